package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Planning info of a parcel. Each value is JSON text: data is "{}" where the point has no
 * planning data; polygons and coordinates are arrays of GeoJSON features (land-use zones and
 * sector plans); landInfo is the parcel itself.
 */
public class PlanningInfo implements Serializable {
    /**
     * The panel reads SoTo, SoThua, Tinh, Quan, Phuong, DienTich, QHPK, QHN, LoGioi and
     * MaOChucNang from this text.
     */
    @SerializedName("Data")
    private String data;
    @SerializedName("XValues")
    private String xValues;
    @SerializedName("YValues")
    private String yValues;
    @SerializedName("Coordinates")
    private String coordinates;
    @SerializedName("Polygons")
    private String polygons;
    /**
     * Parsed into a LandInfoResponse again each time the panel needs it.
     */
    @SerializedName("LandInfo")
    private String landInfo;

    public String getData() {
        return data;
    }

    public String getXValues() {
        return xValues;
    }

    public String getYValues() {
        return yValues;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getPolygons() {
        return polygons;
    }

    public String getLandInfo() {
        return landInfo;
    }
}
