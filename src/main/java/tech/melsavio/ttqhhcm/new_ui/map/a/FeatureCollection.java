/*
 * Gson-mapped root object whose "features" array becomes a list of ElevationFeature; the list is
 * null when the key is missing.
 */
package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeatureCollection implements Serializable {
    @SerializedName("features")
    private ArrayList<ElevationFeature> features;

    public ArrayList<ElevationFeature> getFeatures() {
        return features;
    }
}
