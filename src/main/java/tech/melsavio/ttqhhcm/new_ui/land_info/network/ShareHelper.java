/*
 * Makes two planning-service calls for a geometry id. loadShareCoordinates fetches a coordinate
 * string, parses it into LatLng points, averages them and hands the average to
 * PlanningMapController.fetchPlanningInfo. shareLink fetches a short code and opens the system
 * share chooser with a link built from it. Each call reports a bad response or a network failure
 * with the same long toast resource.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.network;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.ShareCoordinate;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;

public class ShareHelper {

    public static void loadShareCoordinates(String geoId) {
        Call<ShareCoordinate> call = ApiServiceFactory.getPlanningInfoService().getShareCoordinate(geoId);
        call.enqueue(new Callback<ShareCoordinate>() {
            @Override
            public void onResponse(Call<ShareCoordinate> call, Response<ShareCoordinate> response) {
                if (response.code() == 200 && response.body() != null) {
                    String coordinateString = response.body().getCoordinates();
                    // Reduce the nesting to a plain list of [lng, lat] pairs
                    coordinateString = coordinateString.replace("[[[[", "[[");
                    // Both replacements act on every occurrence, so
                    // "[[[[106.7,10.8],[106.8,10.9]]]]" becomes "[[106.7,10.8],[106.8,10.9]]", an
                    // array whose elements are the pairs the loop reads.
                    coordinateString = coordinateString.replace("]]]]", "]]");
                    List<LatLng> latlngs = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(coordinateString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONArray innerArray = jsonArray.getJSONArray(i);
                            // Each pair is ordered longitude first, so index 1 holds the latitude;
                            // LatLng takes latitude first, which is why the two reads are swapped.
                            double lat = innerArray.getDouble(1);
                            double lng = innerArray.getDouble(0);
                            LatLng coordinate = new LatLng(lat, lng);
                            latlngs.add(coordinate);
                        }
                    } catch (JSONException e) {
                        // A shape that is not a list of pairs has no place to open.
                        e.printStackTrace();
                        ToastUtils.showLong(R.string.txt_loi_thu_lai);
                        // Returning here skips the centroid and the map request, so a parse error
                        // leaves the map unchanged.
                        return;
                    }

                    LatLng centroid = computeCentroid(latlngs);
                    PlanningMapController.fetchPlanningInfo(centroid);

                } else {
                    ToastUtils.showLong(R.string.txt_loi_thu_lai);
                }
            }

            @Override
            public void onFailure(Call<ShareCoordinate> call, Throwable t) {
                ToastUtils.showLong(R.string.txt_loi_thu_lai);
            }
        });

    }

    /**
     * Takes the plain arithmetic mean of the vertices, not an area centroid: for points (10, 106)
     * and (12, 108) it returns (11, 107). A ring that repeats its first point counts that point
     * twice.
     */
    private static LatLng computeCentroid(List<LatLng> points) {
        int nPoints = points.size();

        double sumLat = 0;
        double sumLng = 0;
        for (LatLng point : points) {
            sumLat += point.getLatitude();
            sumLng += point.getLongitude();
        }
        return new LatLng(sumLat / nPoints, sumLng / nPoints);
    }

    public static void shareLink(String geoId, String type) {
        Call<ResponseBody> call = ApiServiceFactory.getPlanningInfoService().getShareLink(geoId, type);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                        // The whole body is read as text and used unchanged as the link path.
                        String code = response.body().string();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://thongtinquyhoach.hochiminhcity.gov.vn/" + code);
                        // The chooser lets the user pick the target app, and the shared text is
                        // the base URL followed by the returned code.
                        ActivityUtils.startActivity(Intent.createChooser(sendIntent, "Chia sẻ liên kết"));
                    } catch(IOException e) {
                        // A read failure is only logged, with no toast, unlike the other failure
                        // paths.
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showLong(R.string.txt_loi_thu_lai);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showLong(R.string.txt_loi_thu_lai);
            }
        });
    }
}
