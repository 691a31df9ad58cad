/*
 * A Gson-mapped legend entry that pairs a land-use function name with a colour string. The no-arg
 * constructor sets both to empty, so a key absent from the JSON gives "" rather than null.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LegendItem implements Serializable {
    @SerializedName("ChucNangSDD")
    private String functionName;
    /**
     * Kept as the server's text; nothing here parses it into a colour.
     */
    @SerializedName("RGBColor")
    private String rgbColor;

    public LegendItem() {
        this.functionName = "";
        this.rgbColor = "";
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getRgbColor() {
        return rgbColor;
    }
}
