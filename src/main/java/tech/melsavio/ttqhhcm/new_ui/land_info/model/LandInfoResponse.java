package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import com.google.gson.annotations.SerializedName;

/**
 * The parcel: its id and its MultiPolygon coordinates as JSON text.
 */
public class LandInfoResponse {
    /**
     * The panel uses this id for the parcel's PDF and for its share link.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Coordinates")
    private String coordinates;

    public String getId() {
        return id;
    }

    public String getCoordinates() {
        return coordinates;
    }
}
