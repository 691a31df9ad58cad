/*
 * One entry of a features list: its id string and a properties object through which the gray index
 * value is read.
 */
package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElevationFeature implements Serializable {
    @SerializedName("id")
    private String featureId;

    @SerializedName("properties")
    private FeatureProperties properties;

    public String getFeatureId() {
        return featureId;
    }

    public FeatureProperties getProperties() {
        return properties;
    }
}
