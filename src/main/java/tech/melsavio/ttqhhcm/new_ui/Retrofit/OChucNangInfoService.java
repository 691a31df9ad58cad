/*
 * Retrofit declarations for functional-zone lookups: each call puts the zone code into the path
 * and returns an unexecuted Call, and the "/en" paths are the English counterparts.
 */
package tech.melsavio.ttqhhcm.new_ui.Retrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.FunctionInfo;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.IndicatorItem;

/**
 * Functional zone ("ô chức năng") info and its mixed-use indicators, by zone code.
 */
public interface OChucNangInfoService {
    @GET("/api/o-chuc-nang/{code}")
    Call<FunctionInfo> getOChucNang(@Path("code") String maOchuc);

    @GET("/api/o-chuc-nang/{code}/en")
    Call<FunctionInfo> getOChucNangEnglish(@Path("code") String maOchuc);

    /**
     * The mixed-use indicators come back as a list of name and value rows.
     */
    @GET("/api/o-chuc-nang/{code}/chi-tieu")
    Call<List<IndicatorItem>> getChiTieuHonHop(@Path("code") String maOchuc);

    @GET("/api/o-chuc-nang/{code}/chi-tieu/en")
    Call<List<IndicatorItem>> getChiTieuHonHopEnglish(@Path("code") String maOchuc);
}
