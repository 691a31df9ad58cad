/*
 * Holds a feature's numeric GRAY_INDEX property, which reads 0.0 when the key is absent.
 */
package tech.melsavio.ttqhhcm.new_ui.map.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeatureProperties implements Serializable {
    @SerializedName("GRAY_INDEX")
    private double grayIndex;

    public double getGrayIndex() {
        return grayIndex;
    }
}
