/*
 * Retrofit declarations for the planning API: parcel lookup by id, by coordinates or by point,
 * plus district plans, elevation plans, share links, mailing, ratings and geocoding. Each method
 * only builds a Call that the caller must enqueue or execute. Paths starting with a slash resolve
 * against the host root of Retrofit's base URL.
 */
package tech.melsavio.ttqhhcm.new_ui.Retrofit;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.DistrictWardResponse;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.GeocodeResponse;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.ShareCoordinate;
import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.a.FeatureCollection;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanProject;

/**
 * Planning queries of the app's API; each "English" variant answers the same query in English.
 */
public interface PlanningInfoService {
    @GET("/api/thua-dat/{landId}")
    Call<PlanningInfo> getPlanningInfoByLandId(@Path("landId") String landId);

    @GET("/api/thua-dat/{landId}/en")
    Call<PlanningInfo> getPlanningInfoByLandIdEnglish(@Path("landId") String landId);

    /**
     * Form-encoded: the coordinate text goes as the "coordinates" field of the POST body.
     */
    @FormUrlEncoded
    @POST("/api/thua-dat/toa-do")
    Call<PlanningInfo> getPlanningInfoByCoordinate(@Field("coordinates") String coordinate);

    @FormUrlEncoded
    @POST("/api/thua-dat/toa-do/en")
    Call<PlanningInfo> getPlanningInfoByCoordinateEnglish(@Field("coordinates") String coordinate);

    /**
     * Point lookup; for example, lat 10.77 and lng 106.7 request
     * "/api/thua-dat?Lat=10.77&Lon=106.7".
     */
    @GET("/api/thua-dat")
    Call<PlanningInfo> getPlanningInfoByLatLng(@Query("Lat") double lat, @Query("Lon") double lng);

    @GET("/api/thua-dat/en")
    Call<PlanningInfo> getPlanningInfoByLatLngEnglish(@Query("Lat") double lat, @Query("Lon") double lng);

    /**
     * Each map entry becomes a query parameter named by its key, so the caller picks the parameter
     * names.
     */
    @GET("/api/quy-hoach-phan-khu")
    Call<ArrayList<DistrictPlan>> getQHPK(@QueryMap Map<String, Double> latLon);

    @GET("/api/quy-hoach-phan-khu/en")
    Call<ArrayList<DistrictPlan>> getQHPKEnglish(@QueryMap Map<String, Double> latLon);

    @GET("/api/cao-do-nen")
    Call<ArrayList<PlanProject>> getCaoDoNenInfo(@Query("Lat") double lat, @Query("Lon") double lng);

    @GET("/api/cao-do-nen/en")
    Call<ArrayList<PlanProject>> getCaoDoNenInfoEnglish(@Query("Lat") double lat, @Query("Lon") double lng);

    @GET
    Call<FeatureCollection> getCaoDoNenSoInfo(@Url String query);

    /**
     * ResponseBody leaves the answer unparsed for the caller to read.
     */
    @FormUrlEncoded
    @POST("/api/toa-do-thua-dat")
    Call<ResponseBody> getCoordinate(@Field("geom") String multiPolygon);

    @GET("/api/chia-se/{geoId}")
    Call<ShareCoordinate> getShareCoordinate(@Path("geoId") String geoId);

    /**
     * Posts the shape with its type; the answer comes back unparsed.
     */
    @FormUrlEncoded
    @POST("/api/chia-se")
    Call<ResponseBody> getShareLink(@Field("geom") String geoId, @Field("type") String type);

    @FormUrlEncoded
    @POST("/api/gui-mail/qhpk")
    Call<ResponseBody> sendMailQHPK(@Field("email") String email, @Field("code") String planCode);

    @FormUrlEncoded
    @POST("/api/gui-mail/dccb")
    Call<ResponseBody> sendMailDCCB(@Field("email") String email, @Field("code") String planCode);

    @GET("/api/quan-phuong")
    Call<DistrictWardResponse> getDistrictWardId();

    @GET("/api/quan-phuong/en")
    Call<DistrictWardResponse> getDistrictWardIdEnglish();

    /**
     * Looks up a client id by path and returns the raw body.
     */
    @GET("/api/danh-gia/{uuid}")
    Call<ResponseBody> checkUuid(@Path("uuid") String clientId);

    @FormUrlEncoded
    @POST("/api/danh-gia")
    Call<ResponseBody> sendUuid(@Field("uuid") String uid);

    /**
     * All five values go into the query as strings, keyed "text", "size", "api_key",
     * "focus.point.lat" and "focus.point.lon".
     */
    @GET("/api/geocode")
    Call<GeocodeResponse> getStreet(@Query("text") String text, @Query("size") String size, @Query("api_key") String apiKey,
                                    @Query("focus.point.lat") String focusLat, @Query("focus.point.lon") String focusLon);
}
