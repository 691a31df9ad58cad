package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

/**
 * An elevation point of a plan: planned and current heights and its "[lng,lat]" text.
 */
public class SketchPoint {
    /**
     * Gson keeps all three values as the text sent. A field stays null when its key is absent, so
     * callers parse and check it themselves.
     */
    @SerializedName("CaoDoQH")
    private String plannedElevation;
    @SerializedName("CaoDoHH")
    private String currentElevation;
    @SerializedName("ToaDo")
    private String coordinates;

    public String getPlannedElevation() {
        return plannedElevation;
    }

    public String getCurrentElevation() {
        return currentElevation;
    }

    public String getCoordinates() {
        return coordinates;
    }
}
