/*
 * Connects a Mapbox map and its hosting screen to the planning web services. Static query methods
 * send coordinates to the services, and their asynchronous callbacks route results to two static
 * receivers: one cast from the fragment and one from the fragment's context. The constructor must
 * run before most static methods, since they dereference those receivers, and each new
 * construction replaces them for every caller. Instance methods use the stored map to draw
 * elevation markers and sketch-point symbol layers. handleFeatures falls back to the
 * coordinate-based plan query when the tapped features carry no land code.
 */
package tech.melsavio.ttqhhcm.new_ui.map.planning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.PlanningInfoService;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.RetrofitProvider;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.a.ElevationFeature;
import tech.melsavio.ttqhhcm.new_ui.map.a.FeatureCollection;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanProject;
import tech.melsavio.ttqhhcm.new_ui.map.a.SketchPoint;

/**
 * The map and fragment are per instance, but the two receivers are static, so every static helper
 * talks to whichever screen constructed an instance last.
 */
public class PlanningMapController extends AppCompatActivity {

    private Fragment fragment;
    private MapboxMap mapboxMap;
    /**
     * Records the point passed to the latest loadCaoDoNenInfo call.
     */
    private LatLng lastLocation;

    /**
     * Set by fetchPlanningInfo when the point yields no planning data or the request fails. It is
     * not cleared here, so it keeps the last such point.
     */
    private static LatLng pendingLocation;
    private static PlanningResultCallback listener;
    private static MapUiCallback uiCallback;

    public static LatLng getPendingLocation() {
        return pendingLocation;
    }

    public PlanningMapController(Fragment fragment, MapboxMap mapboxMap) {
        this.fragment = fragment;
        this.mapboxMap = mapboxMap;
        // Both casts throw ClassCastException at construction if the fragment does not implement
        // PlanningResultCallback or its context does not implement MapUiCallback.
        listener = (PlanningResultCallback) fragment;
        uiCallback = (MapUiCallback) fragment.getContext();
    }

    /**
     * Outcome depends on the result count. More than one plan goes to listener as a list. Exactly
     * one goes to both receivers as a single item. Zero plans, a non-200 code or a network failure
     * hides loading and clears overlays. This method hides loading only on those last paths.
     */
    public static void queryPlanningListByCoordinates(double lat, double lng) {
        uiCallback.showLoading();
        Map<String, Double> map = new HashMap<>();
        map.put("Lat", lat);
        map.put("Lon", lng);
        Call<ArrayList<DistrictPlan>> call;
        // AppSettings.language must be non-null or equals throws. Any value other than "vi",
        // including "en", selects the English endpoint.
        if(AppSettings.language.equals("vi")){
            call = ApiServiceFactory.getPlanningInfoServiceAlt().getQHPK(map);
        } else {
            call = ApiServiceFactory.getPlanningInfoServiceAlt().getQHPKEnglish(map);
        }
        call.enqueue(new Callback<ArrayList<DistrictPlan>>() {
            @Override
            public void onResponse(Call<ArrayList<DistrictPlan>> call, Response<ArrayList<DistrictPlan>> response) {
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    if (response.body().size() > 1) {
                        listener.showQhpkList(response.body());
                    } else {
                        uiCallback.showQhpkItem(response.body().get(0));
                        listener.showQhpkItem(response.body().get(0));
                    }
                } else {
                    uiCallback.hideLoading();
                    listener.clearOverlays();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DistrictPlan>> call, Throwable t) {
                uiCallback.hideLoading();
                listener.clearOverlays();
            }
        });
    }

    /**
     * Same request and branching as queryPlanningListByCoordinates, except that a single result
     * goes only to listener and uiCallback.showQhpkItem is not called.
     */
    public static void queryPlanningList(LatLng location) {
        uiCallback.showLoading();
        Map<String, Double> map = new HashMap<>();
        map.put("Lat", location.getLatitude());
        map.put("Lon", location.getLongitude());

        Call<ArrayList<DistrictPlan>> call;
        if(AppSettings.language.equals("vi")){
            call = ApiServiceFactory.getPlanningInfoServiceAlt().getQHPK(map);
        } else {
            call = ApiServiceFactory.getPlanningInfoServiceAlt().getQHPKEnglish(map);
        }

        call.enqueue(new Callback<ArrayList<DistrictPlan>>() {
            @Override
            public void onResponse(Call<ArrayList<DistrictPlan>> call, Response<ArrayList<DistrictPlan>> response) {
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {

                    if (response.body().size() > 1) {
                        listener.showQhpkList(response.body());
                    } else {
                        listener.showQhpkItem(response.body().get(0));
                    }
                } else {
                    uiCallback.hideLoading();
                    listener.clearOverlays();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DistrictPlan>> call, Throwable t) {
                uiCallback.hideLoading();
                listener.clearOverlays();
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void drawHeightMarker(LatLng location, double altitude, boolean isRiver) {
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        String text;
        if (!isRiver) {
            String value;
            // An altitude of exactly 0 is shown as the no-data text. This includes the case where
            // loadCaoDoNenAt found no positive grayIndex. Otherwise 12.345 becomes "12.35 m", with
            // the decimal separator taken from the default locale.
            if (altitude == 0) {
                value = fragment.getString(R.string.txt_no_data);
            } else value = String.format("%.2f m", altitude);
            markerOptions.snippet(value);
            text = "Cao độ hiện trạng";
        } else {
            text = "Sông kênh rạch";
        }
        markerOptions.title(text);
        mapboxMap.clear();
        CameraPosition position = new CameraPosition.Builder().target(location).build();
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        mapboxMap.addMarker(markerOptions);

        //Show marker
        Marker marker = markerOptions.getMarker();
        // Shifts the selected marker's info window relative to the pin before it is selected.
        marker.setTopOffsetPixels(-64);
        mapboxMap.selectMarker(marker);

    }

    public static void showMessage(String message) {
        uiCallback.showMessage(message);
    }

    public static void showLandInfo(String coordinates, String boundaryCode) {
        listener.showLandInfo(coordinates, boundaryCode);
    }

    /**
     * Shows loading and the info sheet, passes the same object to listener, then clears the map
     * through uiCallback.
     */
    public static void showPlanningInfo(PlanningInfo planningInfo) {
        uiCallback.showLoading();
        uiCallback.showPlanningInfo(planningInfo);

        listener.showPlanningDetail(planningInfo);
        clearMap();
    }

    public static void showCaoDoNenInfo(PlanProject project) {
        uiCallback.showCaoDoNenInfo(project);
    }

    public static void showQhpkItem(DistrictPlan plan) {
        uiCallback.showQhpkItem(plan);
    }

    public static void showPolyline(double[] lats, double[] lngs) {
        listener.drawPolygon(lats, lngs);
    }

    public static void showErrorMessage(String s) {
        uiCallback.showMessageResource(1);

    }

    /**
     * Shows loading before the request. fetchPlanningInfo itself does not, so calling it directly
     * skips the indicator.
     */
    public static void queryPlanningInfo(LatLng latLng) {
        uiCallback.showLoading();
        //Get planning information
        fetchPlanningInfo(latLng);
    }

    public static void sendDeviceUuid(String uid) {
        // The caller gets no result. A non-200 code and a failure both end without any UI change.
        ApiServiceFactory.getPlanningInfoService().sendUuid(uid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    response.body();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /** While a chooser is open the sheet is out of the way. */
    public void clearResults() {
        uiCallback.showLegend();
    }

    /** The chosen item's info shows in the expanded sheet. */
    public void clearSelection() {
        uiCallback.hideLegend();
    }

    public static void showEmptyState() {
        uiCallback.showEmptyState();
    }

    /**
     * Picks the Vietnamese or English endpoint by AppSettings.language. A usable response goes to
     * both receivers; anything else records the point and reports it as out of area.
     */
    public static void fetchPlanningInfo(LatLng latLng) {
        Call<PlanningInfo> call;
        if(AppSettings.language.equals("vi")){
            call = ApiServiceFactory.getPlanningInfoService().getPlanningInfoByLatLng(latLng.getLatitude(), latLng.getLongitude());
        }else {
            call = ApiServiceFactory.getPlanningInfoService().getPlanningInfoByLatLngEnglish(latLng.getLatitude(), latLng.getLongitude());
        }

        call.enqueue(new Callback<PlanningInfo>() {
            @Override
            public void onResponse(Call<PlanningInfo> call, Response<PlanningInfo> response) {
                // A content of "{}" means the point has no planning data, which is treated the
                // same as a failed request. getData() must not be null, or this line throws.
                if (response.code() == 200 && response.body() != null && !response.body().getData().equals("{}")) {
                    uiCallback.showPlanningInfo(response.body());
                    listener.showPlanningDetail(response.body());
                } else {
                    //Out of area
                    pendingLocation = latLng;
                    uiCallback.showOutOfArea();
                }
            }

            @Override
            public void onFailure(Call<PlanningInfo> call, Throwable t) {
                pendingLocation = latLng;
                uiCallback.showOutOfArea();
            }
        });
    }

    public static void hideLoading() {
        uiCallback.hideLoading();
    }

    public static void showLegend() {
        uiCallback.showLegend();
    }

    public static void hideLegend() {
        uiCallback.hideLegend();
    }

    public static void clearMap() {
        uiCallback.clearMap();
    }

    @SuppressLint("LogNotTimber")
    public void loadCaoDoNenAt(LatLng latLng, int mapWidth, int mapHeight) {
        PointF point = mapboxMap.getProjection().toScreenLocation(latLng);
        int x = (int) point.x;
        int y = (int) point.y;

        LatLng boundaryStart = mapboxMap.getProjection().fromScreenLocation(new PointF(0, mapHeight));
        LatLng boundaryEnd = mapboxMap.getProjection().fromScreenLocation(new PointF(mapWidth, 0));
        // Order is left longitude, bottom latitude, right longitude, top latitude, joined by
        // commas without spaces.
        String boundary = boundaryStart.getLongitude() + "," + boundaryStart.getLatitude() + "," + boundaryEnd.getLongitude() + "," + boundaryEnd.getLatitude();

        // Arguments must follow the placeholder order of MapTypes.caoDoNenFormat: pixel x, pixel
        // y, width, height, then the box string.
        String queryUrl = String.format(MapTypes.caoDoNenFormat, x, y, mapWidth, mapHeight, boundary);
        String baseUrl = "https://gis.mapdata.example:8443/geoserver/caodo/";
        // A new Retrofit client and service are created for each call, since this host differs
        // from the one ApiServiceFactory serves.
        Retrofit retrofit = RetrofitProvider.createClient(baseUrl);
        PlanningInfoService service = retrofit.create(PlanningInfoService.class);
        service.getCaoDoNenSoInfo(queryUrl).enqueue(new Callback<FeatureCollection>() {
            @Override
            public void onResponse(Call<FeatureCollection> call, Response<FeatureCollection> response) {
                if (response.code() == 200) { //OK
                    double altitude = 0;
                    boolean isRiver = false;
                    // A 200 response is assumed to have a body. The highest grayIndex among all
                    // features is taken as the altitude, starting from 0: values 1.2 and 2.5 give
                    // 2.5, and negative values are never chosen. Any feature whose id contains
                    // "song_kenh_rach" marks the point as river.
                    for (ElevationFeature f : response.body().getFeatures()) {
                        if (f.getFeatureId().contains("song_kenh_rach")) {
                            isRiver = true;
                        }
                        if (altitude < f.getProperties().getGrayIndex()) {
                            altitude = f.getProperties().getGrayIndex();
                        }
                    }
                    //Draw marker on map
                    drawHeightMarker(latLng, altitude, isRiver);
                } else {
                    // A non-200 code only shows a short toast. The map is left untouched.
                    ToastUtils.showShort(R.string.txt_no_data);
                }
            }

            @Override
            public void onFailure(Call<FeatureCollection> call, Throwable t) {
                ToastUtils.showShort(fragment.getString(R.string.server_error));
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public void drawPointElevation(LatLng location, String desiredAltitude, String currAltitude, Context context) {
        mapboxMap.clear();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(location);
        markerOptions.snippet("Cao độ quy hoạch: " + desiredAltitude + " m\n" + "Cao độ hiện hữu: " + currAltitude + " m");
        markerOptions.title("Điểm cao độ");

        CameraPosition position = new CameraPosition.Builder().target(location)
                .build();

        mapboxMap.addMarker(markerOptions);

        Marker marker = markerOptions.getMarker();
        mapboxMap.selectMarker(marker);
    }

    /**
     * Only the first feature with a "maDCCB" property is used; the break stops the loop after it.
     * That feature must also carry "tenDCCB", "tenQHPK", "qh", "soqd", "cqpd", "ngayduyet" and
     * "ranhDCCB", since each is read with getAsString without a null check.
     */
    public void handleFeatures(List<Feature> featureList, LatLng clickLocation){

        uiCallback.showLoading();
        boolean hasResult = false;

        for (Feature feature : featureList) {
            if (feature.getProperty("maDCCB") == null) continue;

            hasResult = true;
            String landCode = feature.getProperty("maDCCB").getAsString();
            JSONObject jsonObject;
            JSONArray jsonArray = null;
            String coordinatesString = "";
            try {
                // geometry() must not be null, or requireNonNull throws. A JSON error leaves
                // coordinatesString empty and still shows the land info.
                jsonObject = new JSONObject(Objects.requireNonNull(feature.geometry()).toJson());
                jsonArray = jsonObject.getJSONArray("coordinates");
                coordinatesString = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //Set district plan info
            DistrictPlan districtPlan = new DistrictPlan();
            districtPlan.setProjectName(feature.getProperty("tenDCCB").getAsString());

            //Display land info
            uiCallback.showPlanningDetails(feature.getProperty("tenQHPK").getAsString(), feature.getProperty("qh").getAsString(),
                    feature.getProperty("tenDCCB").getAsString(), feature.getProperty("soqd").getAsString(), feature.getProperty("cqpd").getAsString(),
                    feature.getProperty("ngayduyet").getAsString(), feature.getProperty("maDCCB").getAsString(), feature.getProperty("ranhDCCB").getAsString());
            // Passes the geometry's coordinate array as JSON text, or an empty string if parsing
            // failed, together with the land code.
            showLandInfo(coordinatesString, landCode);
            break;

        }
        // No feature carried a land code, so plans are looked up by the tap location instead. That
        // call shows loading again over the indicator started above.
        if (!hasResult) {
            queryPlanningList(clickLocation);
        }
    }

    /**
     * Draws one elevation point as its own GeoJSON source and symbol layer, with ids prefixed by
     * index. Drawing the same index twice makes the source add fail; that failure is caught and
     * printed. The icon is registered under "marker-icon" on every call, and the index is also
     * appended to AppSettings.selectedItems.
     */
    public void drawSketchPoint(SketchPoint caoDoNenInfo, int index) {
        //Draw on Map
        AppSettings.selectedItems.add(String.valueOf(index));
        //Add marker icon to map
        Bitmap pinBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.marker_circle);
        mapboxMap.addImage("marker-icon", pinBitmap);

        //Create geo-json source
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "Feature");
            JSONObject geometry = new JSONObject();
            geometry.put("type", "Point");

            JSONObject properties = new JSONObject();
            properties.put("diem_cao_do", "1");
            properties.put("qh", caoDoNenInfo.getPlannedElevation());
            properties.put("hh", caoDoNenInfo.getCurrentElevation());

            // Expects text like "[106.7,10.8]". Stripping the brackets and splitting on commas
            // gives lon=106.7 and lat=10.8, longitude first as GeoJSON requires. Fewer than two
            // parts or non-numeric text throws an unchecked exception that the JSONException
            // handler does not catch.
            String cleanCoor = caoDoNenInfo.getCoordinates().replace("[", "").replace("]", "");
            String[] coorArr = cleanCoor.split(",");
            double lon = Double.parseDouble(coorArr[0]);
            double lat = Double.parseDouble(coorArr[1]);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(lon);
            jsonArray.put(lat);

            geometry.put("coordinates", jsonArray);
            jsonObject.put("geometry", geometry);
            jsonObject.put("properties", properties);

            // Source and layer ids share the index prefix, so the layer reads from the source
            // added just before it.
            GeoJsonSource geoJsonSource = new GeoJsonSource(index + "-sketch-source", jsonObject.toString());
            SymbolLayer symbolLayer = new SymbolLayer(index + "-sketch-layer", index + "-sketch-source").withProperties(PropertyFactory.iconImage("marker-icon"));

            try {
                mapboxMap.addSource(geoJsonSource);
            } catch (CannotAddSourceException e) {
                e.printStackTrace();
            }

            // Place below the sketch layer if present, otherwise below the location layer
            try {
                // addLayerBelow expects the named layer to exist; the check picks "sketch-layer"
                // only when the style already holds it.
                if (mapboxMap.getLayer("sketch-layer") != null) {
                    mapboxMap.addLayerBelow(symbolLayer, "sketch-layer");
                } else {
                    mapboxMap.addLayerBelow(symbolLayer, "mapbox-location-layer");
                }
            } catch (CannotAddLayerException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LogNotTimber")
    public void drawCaoDoNenInfos(PlanProject project, String userPhone, Context context) {
        // Each point's list position becomes its index. Drawing a second project therefore reuses
        // ids 0 to n-1, and sources that already exist are rejected.
        for (int i = 0; i < project.getPoints().size(); i++) {
            drawSketchPoint(project.getPoints().get(i), i);
        }
    }

    @SuppressLint("LogNotTimber")
    public void loadCaoDoNenInfo(LatLng latLng) {
        uiCallback.showLoading();
        lastLocation = latLng;
        Call<ArrayList<PlanProject>> call;
        if(AppSettings.language.equals("vi")){
            call = ApiServiceFactory.getPlanningInfoService().getCaoDoNenInfo(latLng.getLatitude(),
                    latLng.getLongitude());
        }else {
            call = ApiServiceFactory.getPlanningInfoService().getCaoDoNenInfoEnglish(latLng.getLatitude(),
                    latLng.getLongitude());
        }

        call.enqueue(new Callback<ArrayList<PlanProject>>() {
            @Override
            public void onResponse(Call<ArrayList<PlanProject>> call, Response<ArrayList<PlanProject>> response) {
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    listener.showCaoDoNenList(response.body());
                } else {
                    uiCallback.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PlanProject>> call, Throwable t) {
                uiCallback.hideLoading();
                ToastUtils.showShort(fragment.getString(R.string.server_error));
            }
        });
    }


    /**
     * Implemented by the fragment given to the constructor. It receives query results and draws or
     * clears map overlays.
     */
    public interface PlanningResultCallback {
        void showQhpkList(ArrayList<DistrictPlan> plans);

        void showQhpkItem(DistrictPlan plan);

        void drawPolygon(double[] lats, double[] lngs);

        void showLandInfo(String coordinates, String boundaryCode);

        void clearOverlays();

        void showCaoDoNenList(ArrayList<PlanProject> caoDoNenInfoList);

        void showPlanningDetail(PlanningInfo planningInfo);
    }

    /**
     * Implemented by the fragment's context, normally the hosting activity. It owns loading,
     * legend, message and detail-sheet display.
     */
    public interface MapUiCallback {
        /**
         * Receives the eight property strings read in handleFeatures, in the order they are passed
         * there.
         */
        void showPlanningDetails(String planName, String district, String adjustmentName, String decisionNumber, String agency, String date, String adjustmentCode, String boundary);

        void showLoading();

        void showEmptyState();

        void showPlanningInfo(PlanningInfo planningInfo);

        void showCaoDoNenInfo(PlanProject info);

        void showQhpkItem(DistrictPlan plan);

        void hideLoading();

        /**
         * showErrorMessage calls this with the fixed value 1 rather than a resource looked up from
         * R.
         */
        void showMessageResource(int resourceId);

        void showMessage(String message);

        void showLegend();

        void clearMap();

        void showOutOfArea();

        void hideLegend();
    }
}
