/*
 * Gson-mapped district plan that extends LandBase. It holds district and boundary codes, a
 * boundary string, the project name, decision number, approving agency, approval date and district
 * name. It also holds the list of PlanDecision entries read from key "DCCB". Only projectName has
 * a setter; every other field is fixed once deserialization is done.
 */
package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import tech.melsavio.ttqhhcm.new_ui.land_info.a.LandBase;

public class DistrictPlan extends LandBase implements Serializable {

    @SerializedName("MaQH")
    private String districtCode;

    @SerializedName("DCCB")
    private ArrayList<PlanDecision> landUseDecisions;

    @SerializedName("MaQHPKRanh")
    private String districtBoundaryCode;

    @SerializedName("Ranh")
    private String boundary;

    @SerializedName("TenDoAn")
    private String projectName;

    @SerializedName("SoQD")
    private String decisionNumber;

    @SerializedName("CoQuanPD")
    private String approvingAgency;

    /**
     * The approval date stays as the raw JSON string, with no parsing or format check.
     */
    @SerializedName("NgayDuyet")
    private String approvalDate;

    @SerializedName("TenQH")
    private String districtName;

    public String getProjectName() {
        return projectName;
    }

    public ArrayList<PlanDecision> getLandUseDecisions() {
        return landUseDecisions;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBoundary() {
        return boundary;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictBoundaryCode() {
        return districtBoundaryCode;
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

    public String getDistrictName() {
        return districtName;
    }
}
