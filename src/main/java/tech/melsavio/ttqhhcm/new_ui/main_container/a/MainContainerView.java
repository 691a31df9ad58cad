/*
 * Contract the main container's screen implements so it can be given results to display: a land
 * record as separate strings, a plan project, a district plan, a parcel's planning info, a title
 * and a loading state.
 */
package tech.melsavio.ttqhhcm.new_ui.main_container.a;

import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanProject;

public interface MainContainerView {
    /**
     * The parameters match the name, district, decision number, agency, date and boundary fields
     * of the plan models in map.a.
     */
    void showLandInfo(String planName, String district, String adjustmentName, String decisionNumber, String agency,
                      String date, String adjustmentCode, String boundary);

    void showPlanProject(PlanProject planProject);

    void showDistrictPlan(DistrictPlan districtPlan);

    void setLoading(boolean loading);

    void hideLoading();

    void showTitle(String title);

    void showLandParcel(PlanningInfo planningInfo);
}
