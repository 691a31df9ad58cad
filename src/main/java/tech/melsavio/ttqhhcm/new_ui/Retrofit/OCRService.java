/*
 * Declares two Retrofit calls to a text-recognition service: uploadImage posts an image as a
 * base64 form field with method as a query parameter, and getOCRResult fetches a result by file
 * name, file ID and method; both return untyped Gson-parsed bodies.
 */
package tech.melsavio.ttqhhcm.new_ui.Retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OCRService {
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache",
            "Postman-Token: b6bd7915-3e4d-413e-892f-59917bda5a32"
    })
    @FormUrlEncoded
    @POST("/api/v1/file/image")
    Call<Object> uploadImage(@Query("method") String method,
                        @Field("base64") String fileBase64);

    @GET("/api/v1/vision/ocr")
    Call<Object> getOCRResult(@Query("fileName") String fileName,
                                       @Query("fileID") String fileID,
                                       @Query("method") String method);


}
