/*
 * Declares the Retrofit endpoints the app calls: a JSON GET for version settings, form-encoded
 * POSTs for ratings, suggestions and raster download requests tied to an email, and JSON GETs for
 * legend lists in two kinds and two languages. Retrofit builds the implementation from a client
 * such as one made by RetrofitProvider.createClient. Each method returns an unexecuted Call that
 * the caller runs with execute or enqueue. Paths that start with a slash resolve against the base
 * URL's host and drop any path the base URL carries.
 */
package tech.melsavio.ttqhhcm.new_ui.Retrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import tech.melsavio.ttqhhcm.new_ui.legend.model.LegendItem;
import tech.melsavio.ttqhhcm.new_ui.main_container.AndroidSettings;

public interface HCMAPIService {
    @Headers("Accept: application/json")
    @GET("/api/versions")
    Call<AndroidSettings> getUpdate();

    /**
     * postRating and postRatingApp post to the same endpoint; this one also sends the satisfied
     * and geom fields, which postRatingApp leaves out.
     */
    @FormUrlEncoded
    @POST("/api/store-feedback")
    Call<Object> postRating(@Field("score") int score,
                                   @Field("satisfied ") int satisfied,
                                   @Field("content") String content,
                                   @Field("name") String name,
                                   @Field("email") String email,
                                   @Field("os_type") String osType,
                                   @Field("geom") String pinPos);

    @FormUrlEncoded
    @POST("/api/gop-y")
    Call<Object> postSuggest(@Field("email") String email,
                            @Field("content") String content,
                            @Field("device") String device);

    @FormUrlEncoded
    @POST("/api/store-feedback")
    Call<Object> postRatingApp(@Field("score") int score,
                            @Field("content") String content,
                            @Field("name") String name,
                            @Field("email") String email,
                            @Field("os_type") String osType);

    /**
     * A full URL in the annotation overrides the client's base URL, so the four legend calls reach
     * the same host whichever base URL was used to build the client.
     */
    @Headers("Accept: application/json")
    @GET("https://sqhkt-qlqh.tphcm.gov.vn/api/quy-uoc")
    Call<List<LegendItem>> getLegends();

    @Headers("Accept: application/json")
    @GET("https://sqhkt-qlqh.tphcm.gov.vn/api/quy-uoc-ranh")
    Call<List<LegendItem>> getLegendsBDGiay();

    /**
     * English variant of getLegends; only the path suffix differs.
     */
    @Headers("Accept: application/json")
    @GET("https://sqhkt-qlqh.tphcm.gov.vn/api/quy-uoc/en")
    Call<List<LegendItem>> getLegendsEnglish();

    @Headers("Accept: application/json")
    @GET("https://sqhkt-qlqh.tphcm.gov.vn/api/quy-uoc-ranh/en")
    Call<List<LegendItem>> getLegendsBDGiayEnglish();

    /**
     * Retrofit substitutes rasterId for {id}, URL-encoded, while the email goes in the form body;
     * Call<Void> discards any response body, so only the status code tells success.
     */
    @FormUrlEncoded
    @POST("/api/{id}/tai-ve")
    Call<Void> downloadRasterCDN(@Field("email") String email,
                                 @Path("id") String rasterId);

    @FormUrlEncoded
    @POST("/api/dieu-chinh-cuc-bo/{id}/tai-ve")
    Call<Void> downloadRasterDCCB(@Field("email") String email,
                                 @Path("id") String rasterId);

    @FormUrlEncoded
    @POST("/api/quy-hoach-phan-khu/{id}/tai-ve")
    Call<Void> downloadRasterQHPK(@Field("email") String email,
                               @Path("id") String rasterId);

}
