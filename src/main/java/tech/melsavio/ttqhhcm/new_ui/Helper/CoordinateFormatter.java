/*
 * Builds Mapbox overlays from planning data and server tile paths, and fits the camera to shapes.
 * Every draw ends in addShape, which wraps GeoJSON into a GeoJsonSource, or in addRaster, which
 * points a RasterSource at a tile template. Both first call remove with the same ids, so drawing
 * again replaces an overlay instead of adding a second one. The static currentLayerId is shared
 * state: the qhpk and dccb draw and reload methods write it, and callers read it through its
 * getter.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import android.content.Context;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.TileSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import tech.melsavio.ttqhhcm.new_ui.map.a.DistrictPlan;
import tech.melsavio.ttqhhcm.new_ui.map.a.PlanDecision;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;

/**
 * Draws the planning overlays on the map: plan rasters ("code-qhpk", "code-dccb", "code-cdn-crop"
 * and their full versions), the parcel's zones, the functional zone, searched polygons and the
 * local adjustments of a district plan. Layers go just below the annotations.
 */
public class CoordinateFormatter {
    /**
     * Prefix of every tile template. For example, code "ABC" with kind "qhpk" gives
     * ".../qhpk/ABC/{z}/{x}/{y}", and the raster source fills the placeholders for each tile.
     */
    private static final String TILES = "https://tiles.example/api/tiles/";
    /**
     * Anchor id for every addLayerBelow here. Each insert lands directly beneath it, so a layer
     * added later sits above the ones added earlier.
     */
    private static final String BELOW = "com.mapbox.annotations.points";
    /**
     * Empty until a qhpk or dccb overlay is drawn or reloaded; being static, it is shared by every
     * caller.
     */
    private static String currentLayerId = "";

    /** The code of the plan whose rasters were drawn last; the opacity bar fades them. */
    public static String getCurrentLayerId() {
        return currentLayerId;
    }

    /** The mean of the points as "lat,lng"; x values are longitudes, y values latitudes. */
    public static String toPointString(JSONArray xValues, JSONArray yValues) throws JSONException {
        // Sums both arrays over the length of xValues, then divides each sum by its own array's
        // length. For example, x [106, 108] and y [10, 12] give "11.0,107.0"; with no points both
        // divisions are 0/0, giving "NaN,NaN".
        double x = 0, y = 0;
        for (int i = 0; i < xValues.length(); i++) {
            x += xValues.getDouble(i);
            y += yValues.getDouble(i);
        }
        return y / yValues.length() + "," + x / xValues.length();
    }

    /** Fits the camera to a ring, a polygon or a multipolygon given as JSON text. */
    public static void zoomToCoordinates(String coordinatesJson, MapboxMap mapboxMap) {
        // A JSON or bounds failure is printed and leaves the camera where it was.
        try {
            JSONArray coordinates = new JSONArray(coordinatesJson);
            // Unwraps while coordinates[0][0][0] is still an array. A ring [[lng,lat],...] and a
            // polygon [[[lng,lat],...]] pass unchanged, while a multipolygon is cut down to its
            // first polygon, so later polygons do not count toward the bounds.
            while (coordinates.getJSONArray(0).get(0) instanceof JSONArray
                    && coordinates.getJSONArray(0).getJSONArray(0).get(0) instanceof JSONArray) {
                coordinates = coordinates.getJSONArray(0);
            }
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    GeoHelper.getBoundsFromCoordinates(coordinates), 50, 50, 50, 50));
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the plan's crop raster and one orange fill per sketch, with ids "<i>-sketch-source"
     * and "<i>-sketch-layer" taken from list position. Each sketch feature carries the plan and
     * decision fields, plus the raw boundary text, as properties under the server's keys.
     */
    public static void drawQhpkLayers(MapboxMap mapboxMap, String planningCode, DistrictPlan item) {
        currentLayerId = planningCode;
        addRaster(mapboxMap, planningCode + "-qhpk", TILES + "qhpk/" + planningCode + "/{z}/{x}/{y}");
        List<PlanDecision> sketches = item.getSketches();
        for (int i = 0; i < sketches.size(); i++) {
            PlanDecision sketch = sketches.get(i);
            try {
                JSONObject properties = new JSONObject()
                        .put("maDCCB", sketch.getBoundaryCode()).put("tenDCCB", sketch.getProjectName())
                        .put("tenQHPK", item.getProjectName()).put("qh", sketch.getDistrictName())
                        .put("soqd", sketch.getDecisionNumber()).put("cqpd", sketch.getApprovingAgency())
                        .put("ngayduyet", sketch.getApprovalDate()).put("ranhDCCB", sketch.getBoundary());
                // The boundary must parse as a GeoJSON geometry object; a JSONException skips only
                // this sketch and the loop goes on.
                addShape(mapboxMap, i + "-sketch-source", feature(new JSONObject(sketch.getBoundary()), properties),
                        new FillLayer(i + "-sketch-layer", i + "-sketch-source")
                                .withProperties(PropertyFactory.fillColor("#F57C00"), PropertyFactory.fillOpacity(0.4f)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The crop is added only if missing, found through addRaster's naming, code + "-qhpk" +
     * "-layer". The full raster is inserted after it, so it lies on top.
     */
    public static void reloadQhpkLayers(MapboxMap mapboxMap, String planningCode) {
        currentLayerId = planningCode;
        if (mapboxMap.getLayer(planningCode + "-qhpk-layer") == null) {
            addRaster(mapboxMap, planningCode + "-qhpk", TILES + "qhpk/" + planningCode + "/{z}/{x}/{y}");
        }
        addRaster(mapboxMap, planningCode + "-full-qhpk", TILES + "qhpk-full/" + planningCode + "/{z}/{x}/{y}");
    }

    public static void drawDccbLayers(MapboxMap mapboxMap, String dccbCode) {
        currentLayerId = dccbCode;
        addRaster(mapboxMap, dccbCode + "-dccb", TILES + "dccb/" + dccbCode + "/{z}/{x}/{y}");
    }

    /**
     * The full raster has its own id "<code>-full-dccb", so the crop from drawDccbLayers stays
     * beneath it rather than being replaced.
     */
    public static void reloadDccbLayers(MapboxMap mapboxMap, String dccbCode) {
        currentLayerId = dccbCode;
        addRaster(mapboxMap, dccbCode + "-full-dccb", TILES + "dccb-full/" + dccbCode + "/{z}/{x}/{y}");
    }

    /** The plan's crop, and the empty "sketch-layer" its elevation points are placed under. */
    public static void drawCdnLayers(MapboxMap mapboxMap, String cdnCode) {
        // Unlike the qhpk and dccb methods, this leaves currentLayerId unchanged.
        addRaster(mapboxMap, cdnCode + "-cdn-crop", TILES + "cdn/" + cdnCode + "/{z}/{x}/{y}");
        try {
            // An empty FeatureCollection gives "sketch-source" a valid source, so the SymbolLayer
            // can exist before any point is added.
            addShape(mapboxMap, "sketch-source", new JSONObject().put("type", "FeatureCollection").put("features", new JSONArray()),
                    new SymbolLayer("sketch-layer", "sketch-source"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reloadCdnLayers(MapboxMap mapboxMap, String cdnCode) {
        addRaster(mapboxMap, cdnCode + "-cdn-full", TILES + "cdn-full/" + cdnCode + "/{z}/{x}/{y}");
    }

    /**
     * The parcel's land-use zones (polygons) become "qhpksdd-*-N" fills with outlines, then its
     * sector plans (coordinates) "QHN-*-N" fills; N counts on from 1 across both arrays.
     */
    public static void drawLandParcel(Context context, MapboxMap mapboxMap, JSONArray polygons, JSONArray coordinates) throws JSONException {
        // For example, two zones and one sector plan give qhpksdd ids 1 and 2 and QHN id 3.
        int n = 0;
        for (int i = 0; i < polygons.length(); i++) {
            n++;
            JSONObject zone = polygons.getJSONObject(i);
            // A zone without "properties" throws a JSONException out of the method, leaving the
            // earlier zones drawn; a zone without "color" falls back to yellow.
            String color = zone.getJSONObject("properties").optString("color", "#FFEB3B");
            // Fill opacity reads the app setting as a percentage; for example, 60 becomes 0.6.
            addShape(mapboxMap, "qhpksdd-source-" + n, zone, new FillLayer("qhpksdd-layer-" + n, "qhpksdd-source-" + n)
                    .withProperties(PropertyFactory.fillColor(color), PropertyFactory.fillOpacity(AppSettings.opacity / 100f)));
            mapboxMap.addLayerBelow(new LineLayer("qhpksdd-stroke-" + n, "qhpksdd-source-" + n)
                    .withProperties(PropertyFactory.lineColor("#D32F2F"), PropertyFactory.lineWidth(2f)), BELOW);
        }
        for (int i = 0; i < coordinates.length(); i++) {
            n++;
            addShape(mapboxMap, "QHN-source-" + n, coordinates.getJSONObject(i), new FillLayer("QHN-layer-" + n, "QHN-source-" + n)
                    .withProperties(PropertyFactory.fillColor("#7B1FA2"), PropertyFactory.fillOpacity(0.3f)));
        }
    }

    /** The functional zone: "ochucnang-layer" fill and "ochucnang-stroke" outline. */
    public static void drawGeometry(MapboxMap mapboxMap, String geometryJson) {
        // addShape removes only the fill layer and the source, and a source still used by a layer
        // cannot be removed. The outline also reads "ochucnang-source", so it is dropped first.
        remove(mapboxMap, "ochucnang-stroke", null);
        try {
            addShape(mapboxMap, "ochucnang-source", feature(new JSONObject(geometryJson), new JSONObject()),
                    new FillLayer("ochucnang-layer", "ochucnang-source")
                            .withProperties(PropertyFactory.fillColor("#1666A8"), PropertyFactory.fillOpacity(0.3f)));
            mapboxMap.addLayerBelow(new LineLayer("ochucnang-stroke", "ochucnang-source")
                    .withProperties(PropertyFactory.lineColor("#00286A"), PropertyFactory.lineWidth(2f)), BELOW);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** A searched polygon as "sketch-layer", the camera fitted to it. */
    public static void drawPolygon(Context context, MapboxMap mapboxMap, double[] latArray, double[] lonArray) {
        MapLayerHelper.removeSketchLayer(mapboxMap);
        try {
            JSONArray ring = new JSONArray();
            // Runs one step past the last point and wraps the index, so the ring ends on its first
            // point as GeoJSON rings must. For example, 3 points give 4 entries, the fourth being
            // point 0.
            for (int i = 0; i <= latArray.length; i++) {
                int k = i % latArray.length;
                ring.put(new JSONArray().put(lonArray[k]).put(latArray[k]));
            }
            JSONObject polygon = new JSONObject().put("type", "Polygon").put("coordinates", new JSONArray().put(ring));
            addShape(mapboxMap, "sketch-source", feature(polygon, new JSONObject()), new LineLayer("sketch-layer", "sketch-source")
                    .withProperties(PropertyFactory.lineColor("#D32F2F"), PropertyFactory.lineWidth(3f)));
            // The ring is one nesting level above a polygon, which zoomToCoordinates passes
            // unchanged.
            zoomToCoordinates(ring.toString(), mapboxMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static JSONObject feature(JSONObject geometry, JSONObject properties) throws JSONException {
        return new JSONObject().put("type", "Feature").put("geometry", geometry).put("properties", properties);
    }

    private static void addShape(MapboxMap mapboxMap, String sourceId, JSONObject feature, Layer layer) {
        // Clears any layer and source under these ids first, so a repeated call replaces the
        // overlay.
        remove(mapboxMap, layer.getId(), sourceId);
        mapboxMap.addSource(new GeoJsonSource(sourceId, feature.toString()));
        mapboxMap.addLayerBelow(layer, BELOW);
    }

    private static void addRaster(MapboxMap mapboxMap, String id, String url) {
        remove(mapboxMap, id + "-layer", id + "-source");
        mapboxMap.addSource(new RasterSource(id + "-source", new TileSet("tile", url), 256));
        mapboxMap.addLayerBelow(new RasterLayer(id + "-layer", id + "-source"), BELOW);
    }

    private static void remove(MapboxMap mapboxMap, String layerId, String sourceId) {
        // Each removal happens only when the item exists, so missing ids are skipped. A null
        // sourceId removes just the layer, and the layer is removed before the source it depends
        // on.
        if (mapboxMap.getLayer(layerId) != null) mapboxMap.removeLayer(layerId);
        Source source = sourceId == null ? null : mapboxMap.getSource(sourceId);
        if (source != null) mapboxMap.removeSource(sourceId);
    }
}
