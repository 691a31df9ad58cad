/*
 * Hosts a Mapbox map that shows planning and ground-elevation raster tiles and draws the chosen
 * parcel or plan on top of them. onAttach stores the host activity and onCreate registers the
 * fragment with MainContainerActivity. onCreateView binds the views and requests the map, and
 * onMapReady keeps the map in a static field and creates a PlanningMapController with this
 * fragment as its result callback. A tap is routed by AppSettings.foregroundLayer to a controller
 * query, and the controller answers through the PlanningResultCallback methods here, which draw
 * through CoordinateFormatter. The static codes, sketchCount and the last parcel arrays record
 * what is drawn, since layer and source ids are rebuilt from them on removal, and each finished
 * style load calls onMapChanged to re-add the raster layer for the current mode.
 */
package tech.melsavio.ttqhhcm.new_ui.map.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineListener;
import com.mapbox.android.core.location.LocationEnginePriority;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.plugins.locationlayer.LocationLayerPlugin;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.CoordinateFormatter;
import tech.melsavio.ttqhhcm.new_ui.Helper.GeoHelper;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.LandInfoResponse;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.PlanningInfo;
import tech.melsavio.ttqhhcm.new_ui.main_container.a.MainContainerListener;
import tech.melsavio.ttqhhcm.new_ui.main_container.a.MapDrawListener;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanProject;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;
import tech.melsavio.ttqhhcm.new_ui.search.view.AddressSeachFragment;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

/**
 * Acts as the map's click, marker, change and ready listener, the location and permission
 * listener, the host activity's container and draw listener, and the planning controller's result
 * callback, so all of these events land in this one class.
 */
public class MapFragment extends Fragment implements LocationEngineListener, PermissionsListener,
        MapboxMap.OnMapClickListener,
        MapView.OnMapChangedListener, MapboxMap.OnMarkerClickListener, OnMapReadyCallback, MainContainerListener,
        MapDrawListener, PlanningMapController.PlanningResultCallback {

    private String tileUrl = "https://tiles.example/api/tiles/ranh_qhpk_tphcm_v1/{z}/{x}/{y}";
    private String defaultLayerId = "4";
    private PlanningMapController mapPresenter;
    /**
     * Starts as an empty DistrictPlan rather than null and is replaced in showQhpkItem each time a
     * different plan code is selected.
     */
    private DistrictPlan selectedParcel = new DistrictPlan();


    /**
     * Static so the static reset, reload and marker methods can reach it without an instance. It
     * stays null until onMapReady, which is why many entry points check it and show a retry toast
     * instead of drawing.
     */
    private static MapboxMap mapboxMap;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.btn_location)
    ImageButton btnLocation;
    @BindView(R.id.btn_transparent)
    ImageView btnTransparent;

    @BindView(R.id.seek_bar_layer_opacity)
    SeekBar seek_bar_layer_opacity;
    @BindView(R.id.ll_seekbar)
    LinearLayout ll_seekbar;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound views must not be used.
     */
    Unbinder unbinder;

    // Vars for Location
    private boolean locationEnabled = false;
    /**
     * Created only in requestLocationFix, so it is null until the user first enables location.
     * onDestroyView checks it for that reason.
     */
    private LocationEngine locationEngine;
    /**
     * Created by enableLocationLayer in its permission-granted branch. The location button reads
     * it only after that method has run.
     */
    private LocationLayerPlugin locationLayerPlugin;
    private PermissionsManager permissionsManager;

    /**
     * Set in onAttach, which runs before onCreate, so the casts to MainContainerActivity in
     * onCreate see a value.
     */
    private Activity activity;

    // Vars for Seekbar
    private boolean seekBarVisible = false;

    /**
     * Arrays from the last parcel drawn by showPlanningDetail; the sum of their lengths bounds the
     * numbered stroke and fill ids that clearStrokeLayers and the opacity slider visit. Both are
     * null until a parcel has been shown.
     */
    private static JSONArray landCoordinates;
    private static JSONArray landPolygons;

    /**
     * Used by onMapChanged as the layer type for the FG_TTQH_SO mode.
     */
    private static final MapTypes.LandTypeKind defaultLayerType = MapTypes.LandTypeKind.FG_TTQH_SO;
    /**
     * Prefix of the qhpk layer and source ids currently drawn; empty when none is selected.
     * showQhpkItem compares it with the new plan code to skip redrawing the same plan.
     */
    private static String planningCode = "";
    /**
     * Chooses between the qhpk ids built from planningCode and the dccb ids built from dccbCode in
     * reloadMapLayers and removeFullLayers. showLandInfo sets it and the other selection paths
     * clear it.
     */
    private static boolean isDccbMode = false;
    private static String dccbCode = "";
    /**
     * Number of numbered sketch layers drawn for the current qhpk item; clearNumberedSketchLayers
     * removes ids 0 through sketchCount minus 1.
     */
    private static int sketchCount = 0;
    /**
     * Prefix of the cdn crop and full layer ids for the selected plot; emptied by
     * clearCdnCropLayers so the next selectPlot always redraws.
     */
    private static String cdnCode = "";


    /**
     * Runs once the MapView has its map. Stores it, builds the controller, clamps zoom to 10..19,
     * animates to a fixed start point at zoom 14, loads the base style and turns off tilt,
     * rotation, zoom buttons, logo and attribution. Tap, change and marker listeners are
     * registered last.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onMapReady(MapboxMap map) {
        mapboxMap = map;

        // mapPresenter is null until this line, so tap handling and the dialogs depend on the map
        // having been delivered first.
        mapPresenter = new PlanningMapController(this, mapboxMap);

        mapboxMap.setMinZoomPreference(10.0);
        mapboxMap.setMaxZoomPreference(19.0);
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10.7768293, 106.6977843), 14));

        // Loading the style later fires DID_FINISH_LOADING_STYLE, and onMapChanged then adds the
        // foreground raster layer for the current mode.
        mapboxMap.setStyleUrl("mapbox://styles/example-user/cjkt24uy402wg2sqqzopgctxx");

        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.getUiSettings().setTiltGesturesEnabled(false);
        mapboxMap.getUiSettings().setRotateGesturesEnabled(false);

        mapboxMap.getUiSettings().setCompassEnabled(true);
        mapboxMap.getUiSettings().setDeselectMarkersOnTap(true);
        mapboxMap.getUiSettings().setZoomControlsEnabled(false);
        mapboxMap.getUiSettings().setLogoEnabled(false);

        // Registered only after the map is configured, so the first tap already sees the final
        // settings.
        mapboxMap.addOnMapClickListener(this);
        mapView.addOnMapChangedListener(this);

        mapboxMap.setOnMarkerClickListener(this);
    }


    @Override
    public void clearOverlays() {
        // no-op
    }

    /**
     * Clears the layers owned by the current mode plus the single sketch layer; FG_CDN_SO has no
     * branch, so no layers are removed for it. Annotations are cleared only when
     * consumePendingSearch returns false.
     */
    @Override
    public void openMenu() {
        if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_SO) {
            clearStrokeLayers();
            clearSketchLayer();
        } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY) {
            clearSelectionLayers();
            clearSketchLayer();
        } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_CDN_GIAY) {
            clearCdnLayers();
            clearSketchLayer();
        }

        if (!AddressSeachFragment.consumePendingSearch()) {
            mapboxMap.clear();
        }
    }

    /**
     * Dispatches a tap by foreground mode. FG_TTQH_SO clears annotations and strokes, then queries
     * off the UI thread. The two GIAY modes first look at rendered features under the tap and
     * otherwise ask the controller for the plans at that point. FG_CDN_SO passes the view size
     * along, and without a network connection only a toast is shown.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public void onMapClick(LatLng point) {
        if (mapboxMap == null) {
            ToastUtils.showLong(getText(R.string.txt_loi_thu_lai));
            return;
        }

        if (NetworkUtils.isConnected()) {
            switch (AppSettings.foregroundLayer) {
                case FG_TTQH_SO:
                    // Old markers and parcel strokes are removed here on the UI thread before the
                    // worker thread starts, so the new result is not drawn over the previous one.
                    mapboxMap.clear();

                    clearStrokeLayers();

                    new Thread(() -> queryMapPoint(point)).start();
                    break;

                case FG_TTQH_GIAY:
                    PointF pixel = mapboxMap.getProjection().toScreenLocation(point);
                    // The tapped coordinate is projected to screen pixels because rendered
                    // features are queried by screen position; the empty array sets no layer
                    // filter.
                    List<Feature> features = mapboxMap.queryRenderedFeatures(pixel, new String[0]);

                    // A hit on a rendered feature is handed to the controller and the planning
                    // list query is skipped.
                    if (features.size() > 0) {
                        mapPresenter.handleFeatures(features, point);
                        break;
                    }

                    // Leaves dccb mode so a later reload or removal works on the qhpk ids.
                    isDccbMode = false;
                    mapPresenter.queryPlanningList(point);
                    break;

                case FG_CDN_GIAY:
                    PointF pointPixel = mapboxMap.getProjection().toScreenLocation(point);
                    List<Feature> drawFeature = mapboxMap.queryRenderedFeatures(pointPixel, new String[0]);

                    if (drawFeature.size() > 0) {
                        try {
                            for (Feature feature : drawFeature) {
                                // Only a feature whose "diem_cao_do" property equals "1", ignoring
                                // case, triggers the point-elevation drawing with its "qh" and
                                // "hh" properties; the first such feature wins and the method
                                // returns.
                                if (feature.properties() != null
                                        && feature.getStringProperty("diem_cao_do") != null
                                        && feature.getStringProperty("diem_cao_do").equalsIgnoreCase("1")) {
                                    mapPresenter.drawPointElevation(point, feature.getStringProperty("qh"),
                                            feature.getStringProperty("hh"), getContext());
                                    return;
                                }
                            }

                        } catch (NullPointerException e) {
                            // A NullPointerException from a missing property is printed and the
                            // code falls through to loadCaoDoNenInfo.
                            e.printStackTrace();
                        }
                    }

                    mapPresenter.loadCaoDoNenInfo(point);
                    break;

                case FG_CDN_SO:
                    mapPresenter.loadCaoDoNenAt(point, mapView.getWidth(), mapView.getHeight());
                    break;
            }
        } else {
            ToastUtils.showLong(getText(R.string.no_connect_error));
        }
    }

    /**
     * Runs on the worker thread started in onMapClick and passes only the point to the static
     * controller query; results come back through the callback methods.
     */
    private void queryMapPoint(LatLng point) {
        PlanningMapController.queryPlanningInfo(point);
    }

    /**
     * Toggles the location display, but only while the GPS provider is on; otherwise a toast asks
     * the user to turn GPS on. Without fine-location permission, the first tap requests it with
     * code 100 and onRequestPermissionsResult finishes enabling. Turning off hides the location
     * layer but leaves locationEngine active until onDestroyView.
     */
    @OnClick(R.id.btn_location)
    public void onBtnLocationClicked() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (!locationEnabled) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Request code 100 must match the check in onRequestPermissionsResult. On
                        // versions below M no request is made and the tap does nothing.
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                100);
                    }
                } else {
                    // The flag and the coloured icon are set before the layer is built, so the
                    // icon shows as on even when enableLocationLayer falls back to a permission
                    // request.
                    locationEnabled = true;
                    btnLocation.setImageResource(R.drawable.new_bg_location_color);

                    ToastUtils.showLong(getText(R.string.txt_noti_gps));

                    enableLocationLayer();

                    if (!locationLayerPlugin.isLocationLayerEnabled())
                        locationLayerPlugin.setLocationLayerEnabled(true);
                }
            } else {
                locationEnabled = false;
                btnLocation.setImageResource(R.drawable.gps);
                // This branch is reached only when locationEnabled is true, which is set right
                // next to a call to enableLocationLayer that builds the plugin.
                if (locationLayerPlugin.isLocationLayerEnabled())
                    locationLayerPlugin.setLocationLayerEnabled(false);
            }
        } else {
            ToastUtils.showLong(getText(R.string.txt_open_gps));
        }
    }


    @OnClick(R.id.btn_transparent)
    public void onBtnTransparentClicked() {
        // seekBarVisible mirrors the panel's visibility and selects both the icon and the new
        // state.
        if (seekBarVisible) {
            seekBarVisible = false;
            btnTransparent.setImageResource(R.drawable.transparent);
            ll_seekbar.setVisibility(View.GONE);
        } else {
            seekBarVisible = true;
            btnTransparent.setImageResource(R.drawable.ic_transparent_bold);
            ll_seekbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Accepts only the code-100 request from the location button; only one permission was
        // requested, so only grantResults[0] is checked. A denial leaves the button and flag
        // unchanged.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationEnabled = true;
            btnLocation.setImageResource(R.drawable.new_bg_location_color);
            ToastUtils.showLong(getText(R.string.txt_noti_gps));

            enableLocationLayer();

            if (!locationLayerPlugin.isLocationLayerEnabled())
                locationLayerPlugin.setLocationLayerEnabled(true);
        }
    }


    // LocationEngineListener methods
    @Override
    public void onConnected() {
        // The engine reaches here after requestLocationFix registered this listener because it had
        // no last location. Updates are requested only with fine or coarse permission; otherwise
        // it returns.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        locationEngine.requestLocationUpdates();
    }

    // HideShowLayers
    public static void reloadMapLayers() {
        // Redraws the selection layers from the stored codes: qhpk from planningCode, or dccb from
        // dccbCode when in dccb mode and the code is non-empty, or cdn from cdnCode in
        // FG_CDN_GIAY. Other modes reload nothing.
        if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY) {
            if (!isDccbMode) {
                CoordinateFormatter.reloadQhpkLayers(mapboxMap, planningCode);
            } else {
                if (!dccbCode.isEmpty()) {
                    CoordinateFormatter.reloadDccbLayers(mapboxMap, dccbCode);
                }
            }
        } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_CDN_GIAY) {
            CoordinateFormatter.reloadCdnLayers(mapboxMap, cdnCode);
        }
    }

    /**
     * Removes the full-extent layer and source of the current selection. Each layer is removed
     * before its source so the source is no longer in use; for example planningCode "A1" targets
     * "A1-full-qhpk-layer" and "A1-full-qhpk-source". In qhpk mode the qhpk layers are reloaded
     * first.
     */
    public static void removeFullLayers() {
        if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY) {
            if (!isDccbMode) {
                CoordinateFormatter.reloadQhpkLayers(mapboxMap, planningCode);
                mapboxMap.removeLayer(planningCode + "-full-qhpk-layer");
                mapboxMap.removeSource(planningCode + "-full-qhpk-source");
            } else {
                if (!dccbCode.isEmpty()) {
                    mapboxMap.removeLayer(dccbCode + "-full-dccb-layer");
                    mapboxMap.removeSource(dccbCode + "-full-dccb-source");
                }
            }
        } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_CDN_GIAY) {
            mapboxMap.removeLayer(cdnCode + "-cdn-full-layer");
            mapboxMap.removeSource(cdnCode + "-cdn-full-source");
        }
    }

    /**
     * Removes the plot's crop and full layers and resets cdnCode, then removes the per-item sketch
     * layers and deselects markers.
     */
    private static void clearCdnLayers() {
        clearCdnCropLayers();
        clearSketchSources();
    }

    /**
     * Layer and source ids are built from cdnCode, so it is emptied only after they are removed;
     * an empty code also makes selectPlot redraw the next plot even if it is the same one.
     */
    private static void clearCdnCropLayers() {
        mapboxMap.removeLayer(cdnCode + "-cdn-crop-layer");
        mapboxMap.removeSource(cdnCode + "-cdn-crop-source");
        mapboxMap.removeLayer(cdnCode + "-cdn-full-layer");
        mapboxMap.removeSource(cdnCode + "-cdn-full-source");

        cdnCode = "";
    }

    /**
     * Each id in AppSettings.selectedItems names a sketch layer and source pair; the list is
     * emptied once they are removed. Markers are deselected even when the list is empty.
     */
    private static void clearSketchSources() {
        if (AppSettings.selectedItems.size() > 0) {
            for (String item : AppSettings.selectedItems) {
                mapboxMap.removeLayer(item + "-sketch-layer");
                mapboxMap.removeSource(item + "-sketch-source");
            }

            AppSettings.selectedItems.clear();
        }

        mapboxMap.deselectMarkers();
    }

    /**
     * Resets every stored selection code, the sketch count and dccb mode to their starting values
     * without touching the map.
     */
    private static void resetState() {
        sketchCount = 0;
        planningCode = "";
        dccbCode = "";
        cdnCode = "";

        isDccbMode = false;
    }

    /**
     * Order matters: each clearing step builds its ids from the current codes, so resetState runs
     * last. Resetting first would aim the removals at ids such as "-qhpk-layer" and leave the real
     * layers on the map.
     */
    public static void resetAllLayers() {
        clearSelectionLayers();
        clearStrokeLayers();
        clearNumberedSketchLayers();
        clearCdnLayers();

        mapboxMap.deselectMarkers();
        mapboxMap.clear();

        resetState();
    }

    /**
     * Removes the qhpk and dccb layers, regular and full, for both stored codes whatever the mode,
     * then the numbered sketches and the numbered stroke layers. The codes themselves are kept;
     * callers assign new ones.
     */
    private static void clearSelectionLayers() {
        // Static and reachable from outside the fragment, so it may run before onMapReady has
        // stored the map.
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        mapboxMap.removeLayer(planningCode + "-qhpk-layer");
        mapboxMap.removeSource(planningCode + "-qhpk-source");

        mapboxMap.removeLayer(planningCode + "-full-qhpk-layer");
        mapboxMap.removeSource(planningCode + "-full-qhpk-source");

        mapboxMap.removeLayer(dccbCode + "-dccb-layer");
        mapboxMap.removeSource(dccbCode + "-dccb-source");

        mapboxMap.removeLayer(dccbCode + "-full-dccb-layer");
        mapboxMap.removeSource(dccbCode + "-full-dccb-source");

        clearNumberedSketchLayers();
        mapboxMap.deselectMarkers();

        // Clear các layer nổi
        for (int i = 0; i < 10; i++) {
            // Stroke layers are numbered from 1 and removed until the first missing number,
            // checking at most 10; for example strokes 1 to 3 are removed and the loop stops at 4.
            if (mapboxMap.getLayer("qhpksdd-stroke-" + (i + 1)) == null) {
                break;
            }
            mapboxMap.removeLayer("qhpksdd-stroke-" + (i + 1));
        }
    }

    /**
     * Removes the numbered stroke, fill and source ids that showPlanningDetail's parcel drawing
     * can produce, under both the qhpksdd and QHN names, checking each id before removal. If no
     * parcel was drawn yet the arrays are null and only the fixed ochucnang layers are cleared.
     */
    private static void clearStrokeLayers() {
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        if (landCoordinates != null && landPolygons != null) {
            // Ids run from 1 to the combined length; for example 2 coordinate entries and 1
            // polygon give ids 1, 2 and 3.
            for (int i = 0; i < landCoordinates.length() + landPolygons.length(); i++) {
                // clear QHPK border layer
                if (mapboxMap.getLayer("qhpksdd-stroke-" + (i + 1)) != null) {
                    mapboxMap.removeLayer("qhpksdd-stroke-" + (i + 1));
                }

                if (mapboxMap.getLayer("qhpksdd-layer-" + (i + 1)) != null) {
                    mapboxMap.removeLayer("qhpksdd-layer-" + (i + 1));
                }

                if (mapboxMap.getSource("qhpksdd-source-" + (i + 1)) != null) {
                    mapboxMap.removeSource("qhpksdd-source-" + (i + 1));
                }

                // clear QHN fill layer
                if (mapboxMap.getLayer("QHN-layer-" + (i + 1)) != null) {
                    mapboxMap.removeLayer("QHN-layer-" + (i + 1));
                }

                if (mapboxMap.getSource("QHN-source-" + (i + 1)) != null) {
                    mapboxMap.removeSource("QHN-source-" + (i + 1));
                }
            }
        }

        clearOtherLayers();

        mapboxMap.deselectMarkers();
    }

    /**
     * Handles the single unnumbered sketch layer, unlike the numbered and per-item sketch layers
     * cleared elsewhere. The layer goes before its source.
     */
    private void clearSketchLayer() {
        if (mapboxMap.getLayer("sketch-layer") != null)
            mapboxMap.removeLayer("sketch-layer");

        if (mapboxMap.getSource("sketch-source") != null)
            mapboxMap.removeSource("sketch-source");
    }

    /**
     * Numbered from 0; for example sketchCount 3 removes "0-sketch-layer", "1-sketch-layer" and
     * "2-sketch-layer" with their sources.
     */
    private static void clearNumberedSketchLayers() {
        for (int i = 0; i < sketchCount; i++) {
            mapboxMap.removeLayer(i + "-sketch-layer");
            mapboxMap.removeSource(i + "-sketch-source");
        }
    }

    /**
     * Clears the fixed ochucnang stroke and fill layers and then their shared source, each only if
     * it exists.
     */
    private static void clearOtherLayers() {
        if (mapboxMap.getLayer("ochucnang-stroke") != null) {
            mapboxMap.removeLayer("ochucnang-stroke");
        }

        if (mapboxMap.getLayer("ochucnang-layer") != null) {
            mapboxMap.removeLayer("ochucnang-layer");
        }

        if (mapboxMap.getSource("ochucnang-source") != null) {
            mapboxMap.removeSource("ochucnang-source");
        }
    }

    /**
     * Returning true tells the map the click was handled, so its default marker handling does not
     * run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * The index i is the chosen row and matches the list order, since the dialog rows were built
     * from the list in the same order.
     */
    private void onPlotDialogClick(ArrayList<PlanProject> list, DialogInterface dialogInterface, int i) {
        mapPresenter.clearSelection();

        selectPlot(list.get(i));

        dialogInterface.dismiss();
    }

    /**
     * Clears the controller's previous results, then shows one row per plot: "title | subtitle"
     * followed by the project name. The -1 means no row starts checked, and choosing a row selects
     * that plot and closes the dialog.
     */
    private void showPlotChooser(ArrayList<PlanProject> list) {
        mapPresenter.clearResults();

        List<String> planStrings = new ArrayList<>();
        for (PlanProject plan : list) {
            planStrings.add(Html.fromHtml("<font color='#007AFF'>" + plan.getTitle() + " | "
                    + plan.getSubtitle() + "</font>") + "\n"
                    + plan.getProjectName() + "\n");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);

        builder.setTitle(R.string.choose_do_an);
        builder.setSingleChoiceItems(planStrings.toArray(new String[0]), -1,
                (dialogInterface, i) -> onPlotDialogClick(list, dialogInterface, i));
        builder.create().show();
    }

    /**
     * Always shows the plot's info, but when cdnCode already matches the plot code, ignoring case,
     * the drawn layers are kept and the method returns. Otherwise the old cdn layers are removed
     * while cdnCode still holds the old code, then the new code is stored and drawn.
     */
    private void selectPlot(PlanProject plot) {
        mapPresenter.showCaoDoNenInfo(plot);

        if (cdnCode.equalsIgnoreCase(plot.getProjectCode())) {
            return;
        }

        clearCdnLayers();

        cdnCode = plot.getProjectCode();
        isDccbMode = false;

        // Zoom to plot polygon
        if (mapboxMap.getCameraPosition().zoom < 15) {
            try {
                // The boundary is a JSON object whose "coordinates" member is handed on as a
                // string; a parse error is printed and drawing still goes ahead.
                JSONObject jsonObject = new JSONObject(plot.getBoundary());
                String coordinates = jsonObject.getString("coordinates");

                CoordinateFormatter.zoomToCoordinates(coordinates, mapboxMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        CoordinateFormatter.drawCdnLayers(mapboxMap, plot.getProjectCode());
        mapPresenter.drawCaoDoNenInfos(plot, plot.getProjectCode(), activity);
    }

    /**
     * Clears the current selection in the controller before showing the chosen plan, then closes
     * the dialog.
     */
    private void onParcelDialogClick(ArrayList<DistrictPlan> list, DialogInterface dialogInterface, int i) {
        mapPresenter.clearSelection();

        showQhpkItem(list.get(i));

        dialogInterface.dismiss();
    }

    /**
     * Builds one row per plan, "title | subtitle" followed by the project name, and opens a
     * single-choice dialog with no row checked.
     */
    private void showParcelChooser(ArrayList<DistrictPlan> list) {
        mapPresenter.clearResults();

        List<String> planStrings = new ArrayList<>();
        for (DistrictPlan plan : list) {
            String string = plan.getTitle() + " | " + plan.getSubtitle();

            SpannableString spannableString = new SpannableString(string);
            ForegroundColorSpan fco = new ForegroundColorSpan(Color.GREEN);

            spannableString.setSpan(fco, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            planStrings.add(spannableString + "\n" + plan.getProjectName() + "\n");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);

        builder.setTitle(R.string.choose_do_an);
        builder.setSingleChoiceItems(planStrings.toArray(new String[0]), -1,
                (dialogInterface, i) -> onParcelDialogClick(list, dialogInterface, i));
        builder.create().show();
    }

    // Implementation of PlanningResultCallback
    @Override
    public void onLandParcelSelected(PlanningInfo planningInfo) {
        // The same map check as showPlanningDetail, which does the drawing.
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        showPlanningDetail(planningInfo);
    }

    /**
     * Replaces the drawn parcel: annotations and old strokes are cleared while the stored arrays
     * still describe them, then the arrays are replaced and drawn. Afterwards the camera fits the
     * land info's coordinates and a VIEW_LAND event is tracked with the land id. A JSONException
     * skips the remaining steps.
     */
    @Override
    public void showPlanningDetail(PlanningInfo planningInfo) {
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        try {
            mapboxMap.clear();

            clearStrokeLayers();

            // Stored so a later clearStrokeLayers or slider move can address this parcel's
            // numbered layers.
            landCoordinates = new JSONArray(planningInfo.getCoordinates());
            landPolygons = new JSONArray(planningInfo.getPolygons());
            CoordinateFormatter.drawLandParcel(getActivity(), mapboxMap,
                    new JSONArray(planningInfo.getPolygons()), new JSONArray(planningInfo.getCoordinates()));

            // Send tracking event
            LandInfoResponse landInfoResponse = MyApplication.gson.fromJson(planningInfo.getLandInfo(), LandInfoResponse.class);
            zoomToBounds(landInfoResponse.getCoordinates());
            MyApplication.getInstance().trackEvent("VIEW_LAND", MyApplication.clientId, MyApplication.userName + "::" + landInfoResponse.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first ring of the first polygon, which is two levels down; for example
     * "[[[[1,2],[3,4]]]]" becomes [[1,2],[3,4]]. The padding is 110 on the left, top and right and
     * AppSettings.selectedMode at the bottom. Malformed JSON is printed and the camera stays put.
     */
    public void zoomToBounds(String coordinatesString) {
        try {
            JSONArray jsonArray = new JSONArray(coordinatesString);
            jsonArray = jsonArray.getJSONArray(0);
            jsonArray = jsonArray.getJSONArray(0);

            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    GeoHelper.getBoundsFromCoordinates(jsonArray), 110, 110, 110, AppSettings.selectedMode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to dccb mode: qhpk and sketch layers are removed while the old codes still name
     * them, then the project number becomes dccbCode. The camera moves only below zoom 15 before
     * drawing.
     */
    @Override
    public void showLandInfo(String coordinatesString, String projectNumber) {
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        clearSelectionLayers();
        clearNumberedSketchLayers();

        dccbCode = projectNumber;
        isDccbMode = true;

        if (mapboxMap.getCameraPosition().zoom < 15) {
            CoordinateFormatter.zoomToCoordinates(coordinatesString, mapboxMap);
        }

        CoordinateFormatter.drawDccbLayers(mapboxMap, projectNumber);
    }

    /**
     * Draws the geometry first, then zooms to the string in its "coordinates" member; if that
     * member is missing, the drawing stays and the camera does not move.
     */
    @Override
    public void showGeometry(String geometry) {
        CoordinateFormatter.drawGeometry(mapboxMap, geometry);
        try {
            JSONObject jsonObject = new JSONObject(geometry);
            String coordinates = jsonObject.getString("coordinates");

            CoordinateFormatter.zoomToCoordinates(coordinates, mapboxMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the given string to zoomToCoordinates and then removes the ochucnang layers.
     */
    @Override
    public void showError(String string) {
        CoordinateFormatter.zoomToCoordinates(string, mapboxMap);

        clearOtherLayers();
    }

    /**
     * Static so other classes can call it. Adds a marker at the position and animates to it at
     * zoom 18.
     */
    public static void showMarkerAt(LatLng position) {
        mapboxMap.addMarker(new MarkerOptions()
                .position(new LatLng(position.getLatitude(), position.getLongitude())));
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), 18));
    }

    @Override
    public void showQhpkList(ArrayList<DistrictPlan> list) {
        showParcelChooser(list);
    }

    /**
     * Expects at least one plot: more than one opens the chooser, otherwise index 0 is selected
     * directly.
     */
    @Override
    public void showCaoDoNenList(ArrayList<PlanProject> list) {
        if (list.size() > 1) {
            showPlotChooser(list);
        } else {
            selectPlot(list.get(0));
        }
    }

    /**
     * Always forwards the item to the controller, but returns early when its plan code equals
     * planningCode, ignoring case. Otherwise the old selection layers are removed before
     * planningCode changes, since their ids are built from it. sketchCount is set after drawing so
     * the next cleanup removes exactly this item's sketches.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public void showQhpkItem(DistrictPlan item) {
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        mapPresenter.showQhpkItem(item);

        if (planningCode.equalsIgnoreCase(item.getPlanCode())) {
            return;
        }

        clearSelectionLayers();

        selectedParcel = item;
        planningCode = item.getPlanCode();

        if (mapboxMap.getCameraPosition().zoom < 15) {
            CoordinateFormatter.zoomToCoordinates(item.getCoordinates(), mapboxMap);
        }

        CoordinateFormatter.drawQhpkLayers(mapboxMap, planningCode, item);
        sketchCount = item.getSketches().size();
    }

    /**
     * Clears the selection layers before drawing so only the new polygon remains on top.
     */
    @Override
    public void drawPolygon(double[] latArray, double[] lonArray) {
        if (mapboxMap == null) {
            ToastUtils.showLong(R.string.txt_loi_thu_lai);
            return;
        }

        clearSelectionLayers();

        CoordinateFormatter.drawPolygon(getActivity(), mapboxMap, latArray, lonArray);
    }

    /**
     * Picks the satellite style for BG_NEN_VE_TINH and the default style otherwise. The style load
     * ends in onMapChanged, which re-adds the foreground raster layer.
     */
    public void setBaseMapStyle(MapTypes.LandTypeKind bgLayerType) {
        if (mapboxMap == null) {
            ToastUtils.showLong(getText(R.string.no_connect_error));
            return;
        }

        if (bgLayerType == MapTypes.LandTypeKind.BG_NEN_VE_TINH) {
            mapboxMap.setStyleUrl("mapbox://styles/example-user/cjldd4sr1335c2srqbbr8lgko");
        } else {
            mapboxMap.setStyleUrl("mapbox://styles/example-user/cjkt24uy402wg2sqqzopgctxx");
        }
    }

    /**
     * Sets the fit padding used by zoomToBounds to 110 and the slider to full opacity. It then
     * builds the tile layer for the chosen mode: FG_TTQH_SO adds "base-layer-2" itself and
     * returns, the two GIAY modes choose the v1 or v2 tiles by background, and FG_CDN_SO uses a
     * WMTS template. Any other value returns without changes.
     */
    public void loadTileLayer(MapTypes.LandTypeKind foregroundLayerType) {
        if (mapboxMap == null) {
            ToastUtils.showLong(getText(R.string.no_connect_error));
            return;
        }

        AppSettings.selectedMode = 110;
        // When the value actually changes, the slider listener applies opacity 1.0 to the raster
        // layers present.
        seek_bar_layer_opacity.setProgress(100);

        String url;
        String id;

        switch (foregroundLayerType) {
            case FG_TTQH_SO:
                resetAllLayers();

                // Both raster layers go, so no layer still uses source "5" when it is removed.
                mapboxMap.removeLayer("base-layer");
                mapboxMap.removeLayer("base-layer-2");
                id = "5";
                mapboxMap.removeSource(id);

                RasterSource rasterSource = new RasterSource(id,
                        new TileSet("tile", "https://tiles.example/api/tiles/bandoso/{z}/{x}/{y}"), 256);

                mapboxMap.addSource(rasterSource);

                RasterLayer rasterLayer = new RasterLayer("base-layer-2", id);
                // Inserted below the annotation layer so markers stay drawn above the tiles.
                mapboxMap.addLayerBelow(rasterLayer, "com.mapbox.annotations.points");
                return;

            case FG_TTQH_GIAY:
                resetAllLayers();

                if (AppSettings.backgroundLayer == MapTypes.LandTypeKind.BG_NEN_BAN_DO) {
                    url = "https://tiles.example/api/tiles/ranh_qhpk_tphcm_v1/{z}/{x}/{y}";
                } else {
                    url = "https://tiles.example/api/tiles/ranh_qhpk_tphcm_v2/{z}/{x}/{y}";
                }
                id = "4";

                break;
            case FG_CDN_GIAY:
                resetAllLayers();

                if (AppSettings.backgroundLayer == MapTypes.LandTypeKind.BG_NEN_BAN_DO) {
                    url = "https://tiles.example/api/tiles/ranh_caodonen_tphcm_v1/{z}/{x}/{y}";
                } else {
                    url = "https://tiles.example/api/tiles/ranh_caodonen_tphcm_v2/{z}/{x}/{y}";
                }
                id = "2";

                break;
            case FG_CDN_SO:
                // The {z}, {x} and {y} placeholders are filled in by the map for each tile
                // request.
                url = "https://gis.example:8443/geoserver/gwc/service/wmts?" +
                        "layer=caodo%3Acao_do_16_quan&" +
                        "style&" +
                        "tilematrixset=EPSG%3A900913&" +
                        "Service=WMTS&" +
                        "Request=GetTile&" +
                        "Version=1.0.0&" +
                        "Format=image%2Fpng&" +
                        "TileMatrix=EPSG%3A900913%3A{z}&" +
                        "TileCol={x}&" +
                        "TileRow={y}";
                id = "1";
                break;

            default:
                return;
        }

        addRasterTileLayer(url, id);
    }

    /**
     * Clears all selection layers, removes both base raster layers and then the source with this
     * id, and adds a 256-pixel raster source. The new "base-layer" goes below the annotation
     * layer; re-adding an id that is still present is avoided by removing it first.
     */
    public void addRasterTileLayer(String tileUrl, String layerId) {
        if (mapboxMap == null) {
            ToastUtils.showLong(getText(R.string.txt_loi_thu_lai));
            return;
        }

        resetAllLayers();

        mapboxMap.removeLayer("base-layer");
        mapboxMap.removeLayer("base-layer-2");

        mapboxMap.removeSource(layerId);

        // Create a source
        RasterSource rasterSource = new RasterSource(layerId,
                new TileSet("tile", tileUrl), 256);

        // Add the source to the map
        mapboxMap.addSource(rasterSource);

        // Create a layer
        RasterLayer rasterLayer = new RasterLayer("base-layer", layerId);

        // Add the layer to the map
        mapboxMap.addLayerBelow(rasterLayer, "com.mapbox.annotations.points");
    }

    /**
     * One-shot: the first non-null fix moves the camera and the listener is removed, so later
     * fixes do not move it again.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            updateLocation(location);
            locationEngine.removeLocationEngineListener(this);
        }
    }

    /**
     * With permission, gets a location fix, builds the location layer plugin on the current engine
     * and re-applies the 10..19 zoom limits. Without it, PermissionsManager asks, and
     * onPermissionResult calls back here on a grant. CannotAddSourceException is printed.
     */
    private void enableLocationLayer() {
        try {
            if (PermissionsManager.areLocationPermissionsGranted(activity)) {
                // The engine must exist before the plugin is constructed, since the plugin is
                // given locationEngine.
                requestLocationFix();
                locationLayerPlugin = new LocationLayerPlugin(mapView, mapboxMap, locationEngine);
                if (!locationLayerPlugin.isLocationLayerEnabled())
                    locationLayerPlugin.setLocationLayerEnabled(true);

                locationLayerPlugin.setCameraMode(24);
                locationLayerPlugin.setRenderMode(4);

                mapboxMap.setMinZoomPreference(10.0);
                mapboxMap.setMaxZoomPreference(19.0);
            } else {
                permissionsManager = new PermissionsManager(this);
                permissionsManager.requestLocationPermissions(getActivity());
            }
        } catch (CannotAddSourceException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds and activates a new high-accuracy engine on each call. A last known location moves
     * the camera at once; otherwise this fragment listens until onLocationChanged delivers a fix.
     * Without fine or coarse permission it returns after activating.
     */
    private void requestLocationFix() {
        locationEngine = new LocationEngineProvider(activity).obtainBestLocationEngineAvailable();
        locationEngine.setPriority(LocationEnginePriority.HIGH_ACCURACY);
        // Activate locationEngine
        locationEngine.activate();

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Location location = locationEngine.getLastLocation();
        if (location != null) {
            updateLocation(location);
        } else {
            locationEngine.addLocationEngineListener(this);
        }
    }

    /**
     * Animates to the fix at zoom 15 and tracks a LOCATION event whose user name is set to the
     * location's text form.
     */
    private void updateLocation(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));

        // Send tracking event
        MyApplication.userName = location.toString();
        MyApplication.getInstance().trackEvent("LOCATION", MyApplication.clientId, MyApplication.userName);
    }

    // PermissionsListener
    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {

    }

    /**
     * Reached after the PermissionsManager request in enableLocationLayer; a denial leaves the
     * location display off.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            enableLocationLayer();
        }
    }

    //
    // MapView Callbacks
    //
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context must be an Activity; onCreate further requires it to be
        // MainContainerActivity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment as both the container listener and the draw listener of the
        // host, so the host's calls reach the public methods above.
        super.onCreate(savedInstanceState);

        ((MainContainerActivity) activity).setMainContainerListener(this);
        ((MainContainerActivity) activity).setMapDrawListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the slider listener is attached and before getMapAsync,
        // because onMapReady and the listener both use bound views.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        unbinder = ButterKnife.bind(this, view);

        seek_bar_layer_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int changing, boolean fromUser) {
                // Progress of 20 or less is ignored, so the slider cannot make layers more
                // transparent than 0.21. For example progress 50 sets raster and fill opacity to
                // 0.5, while AppSettings.opacity records every value.
                if (changing > 20) {
                    // The layer id comes from CoordinateFormatter, so it can differ from
                    // planningCode and dccbCode.
                    String layerId = CoordinateFormatter.getCurrentLayerId();

                    if (mapboxMap.getLayer("base-layer") != null) {
                        mapboxMap.getLayer("base-layer").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }
                    if (mapboxMap.getLayer("base-layer-2") != null) {
                        mapboxMap.getLayer("base-layer-2").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }
                    if (mapboxMap.getLayer(layerId + "-qhpk-layer") != null) {
                        mapboxMap.getLayer(layerId + "-qhpk-layer").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }
                    if (mapboxMap.getLayer(layerId + "-qhpk-layer") != null) {
                        mapboxMap.getLayer(layerId + "-qhpk-layer").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }
                    if (mapboxMap.getLayer(layerId + "-full-qhpk-layer") != null) {
                        mapboxMap.getLayer(layerId + "-full-qhpk-layer").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }
                    if (mapboxMap.getLayer(layerId + "-dccb-layer") != null) {
                        mapboxMap.getLayer(layerId + "-dccb-layer").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }
                    if (mapboxMap.getLayer(layerId + "-full-dccb-layer") != null) {
                        mapboxMap.getLayer(layerId + "-full-dccb-layer").setProperties(
                                PropertyFactory.rasterOpacity(changing / 100f));
                    }

                    if (landCoordinates != null) {
                        // Applies fill opacity to the numbered parcel fill layers with the same id
                        // range that clearStrokeLayers uses.
                        for (int i = 0; i < landCoordinates.length() + landPolygons.length(); i++) {
                            if (mapboxMap.getLayer("qhpksdd-layer-" + (i + 1)) != null) {
                                mapboxMap.getLayer("qhpksdd-layer-" + (i + 1)).setProperties(
                                        PropertyFactory.fillOpacity(changing / 100f));
                            }
                        }
                    }
                }

                AppSettings.opacity = seek_bar_layer_opacity.getProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The map is delivered later to onMapReady; until then mapboxMap may be null.
        mapView.getMapAsync(this);

        return view;
    }

    /**
     * Each lifecycle callback below forwards to the matching MapView method, which the Mapbox
     * MapView needs in order to manage its rendering and resources.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mapView.onLowMemory();
    }

    @SuppressWarnings({"MissingPermission"})
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map view is destroyed while it is still bound, then the views are unbound and the
        // location engine is released if it was ever created.
        // mapView is checked for null because binding may not have happened before the view was
        // torn down.
        if (mapView != null)
            mapView.onDestroy();

        unbinder.unbind();

        if (locationEngine != null) {
            locationEngine.deactivate();
        }
    }

    /**
     * Runs on every map change but acts only when the style has finished loading. It re-adds the
     * foreground tile layer for the current mode. FG_CDN_SO and any other mode return without
     * reloading anything.
     */
    @Override
    public void onMapChanged(int changeType) {
        // Re-add the foreground tile layer for the current mode
        if (changeType == MapView.DID_FINISH_LOADING_STYLE) {
            MapTypes.LandTypeKind layerType;

            // FG_TTQH_SO maps to defaultLayerType, which holds that same value.
            if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_SO) {
                layerType = defaultLayerType;
            } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_TTQH_GIAY) {
                layerType = MapTypes.LandTypeKind.FG_TTQH_GIAY;
            } else if (AppSettings.foregroundLayer == MapTypes.LandTypeKind.FG_CDN_GIAY) {
                layerType = MapTypes.LandTypeKind.FG_CDN_GIAY;
            } else {
                return;
            }

            // In FG_TTQH_SO and the two GIAY modes loadTileLayer calls resetAllLayers, so a style
            // change also clears the current selection and stored codes.
            loadTileLayer(layerType);
        }
    }
}
