package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a mixed-use zone's indicators: a name and its value.
 */
public class IndicatorItem {
    /**
     * Both are text, shown as one name/value row in the order received.
     */
    @SerializedName("TenChiTieu")
    private String name;
    @SerializedName("GiaTri")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
