package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import com.google.gson.annotations.SerializedName;

/**
 * A shared shape: MultiPolygon coordinates as JSON text.
 */
public class ShareCoordinate {
    /**
     * Kept as text and not parsed or checked here.
     */
    @SerializedName("Coordinates")
    private String coordinates;

    public String getCoordinates() {
        return coordinates;
    }
}
