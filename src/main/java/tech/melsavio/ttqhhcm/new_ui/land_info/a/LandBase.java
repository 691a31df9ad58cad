package tech.melsavio.ttqhhcm.new_ui.land_info.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import tech.melsavio.ttqhhcm.new_ui.map.a.PlanDecision;

/**
 * What a plan shown on the map has: the chooser's title and subtitle, the code its layers are
 * named after, its boundary coordinates and the sketches (local adjustments) drawn with it.
 */
public class LandBase implements Serializable {
    /**
     * Gson fills these fields from the JSON keys named here, so renaming a field in Java does not
     * change which key it reads.
     */
    @SerializedName("TieuDe")
    private String title;
    @SerializedName("PhuDe")
    private String subtitle;
    @SerializedName("MaDoAn")
    private String planCode;
    @SerializedName("ToaDo")
    private String coordinates;
    /**
     * Starts empty, so getSketches is never null when the JSON has no "PhacThao" key. An explicit
     * null in the JSON still sets it to null.
     */
    @SerializedName("PhacThao")
    private ArrayList<PlanDecision> sketches = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public ArrayList<PlanDecision> getSketches() {
        return sketches;
    }
}
