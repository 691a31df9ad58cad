/*
 * Gson-mapped planning project with a code, boundary string, name, district, decision number,
 * approving agency, approval date, and the SketchPoint list read from key "DiemCDN". getTitle and
 * getSubtitle expose the district name and the decision number for display in a chooser list.
 * Unlike DistrictPlan and PlanDecision, this class does not implement Serializable, so it cannot
 * be stored where a Serializable is required.
 */
package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlanProject {
    @SerializedName("MaDoAn")
    private String projectCode;

    /**
     * This list is null when the JSON has no "DiemCDN" key.
     */
    @SerializedName("DiemCDN")
    private ArrayList<SketchPoint> points;

    @SerializedName("Ranh")
    private String boundary;

    @SerializedName("TenDoAn")
    private String projectName;

    @SerializedName("TenQH")
    private String districtName;

    @SerializedName("SoQD")
    private String decisionNumber;

    @SerializedName("CoQuanPD")
    private String approvingAgency;

    @SerializedName("NgayDuyet")
    private String approvalDate;

    public String getProjectCode() {
        return projectCode;
    }

    public ArrayList<SketchPoint> getPoints() {
        return points;
    }

    public String getBoundary() {
        return boundary;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDecisionNumber() {
        return decisionNumber;
    }

    public String getApprovingAgency() {
        return approvingAgency;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    /** The chooser's title: the district. */
    public String getTitle() {
        // Returns the same field as getDistrictName, so a null district gives a null title.
        return districtName;
    }

    /** The chooser's subtitle: the decision number. */
    public String getSubtitle() {
        return decisionNumber;
    }
}
