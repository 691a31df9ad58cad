/*
 * Gson-mapped entry of a district plan's decision list. It carries the project name, a boundary
 * string with its code, the district name, decision number, approving agency and approval date,
 * all as raw strings with getters only.
 */
package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDecision implements Serializable {
    @SerializedName("TenDoAn")
    private String projectName;

    /**
     * The boundary is kept as an unparsed string, and any interpretation of it happens outside
     * this class.
     */
    @SerializedName("Ranh")
    private String boundary;

    @SerializedName("MaDCCBRanh")
    private String boundaryCode;

    @SerializedName("TenQH")
    private String districtName;

    @SerializedName("SoQD")
    private String decisionNumber;

    @SerializedName("CoQuanPD")
    private String approvingAgency;

    @SerializedName("NgayDuyet")
    private String approvalDate;

    public String getBoundary() {
        return boundary;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBoundaryCode() {
        return boundaryCode;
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
}
