/*
 * Callbacks for reporting a chosen land parcel and for drawing a polygon from x and y coordinate
 * arrays.
 */
package tech.melsavio.ttqhhcm.new_ui.main_container.a;

import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;

public interface MapDrawListener {
    void onLandParcelSelected(PlanningInfo planningInfo);

    void drawPolygon(double[] x, double[] y);
}
