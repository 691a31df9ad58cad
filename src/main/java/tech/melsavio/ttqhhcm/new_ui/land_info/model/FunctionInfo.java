/*
 * Read-only model filled from JSON through its @SerializedName keys. Every indicator is kept as
 * text, so LandInfoFragment shows it as received without parsing numbers.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import com.google.gson.annotations.SerializedName;

/**
 * A functional zone ("ô chức năng") and its planning indicators; geometry is GeoJSON text.
 */
public class FunctionInfo {
    @SerializedName("MaOChucNang")
    private String code;
    @SerializedName("ChucNang")
    private String function;
    @SerializedName("DanSo")
    private String population;
    @SerializedName("HeSoSDD")
    private String landUseCoefficient;
    @SerializedName("DienTich")
    private String area;
    @SerializedName("MatDo")
    private String density;
    @SerializedName("ChieuCao")
    private String height;
    @SerializedName("TangCao")
    private String storeys;
    /**
     * When this is null, LandInfoFragment skips its onGeometry callback, so the host gets no
     * outline for the zone.
     */
    @SerializedName("Ranh")
    private String geometry;

    public String getCode() {
        return code;
    }

    public String getFunction() {
        return function;
    }

    public String getPopulation() {
        return population;
    }

    public String getLandUseCoefficient() {
        return landUseCoefficient;
    }

    public String getArea() {
        return area;
    }

    public String getDensity() {
        return density;
    }

    public String getHeight() {
        return height;
    }

    public String getStoreys() {
        return storeys;
    }

    public String getGeometry() {
        return geometry;
    }
}
