// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
// The map keeps its style URL, zoom limits, camera, sources and layers (bottom to top), images and markers, and
// answers queryRenderedFeatures from the GeoJSON sources that have a layer.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapboxMap {
    /** The layer every style carries for the annotations (markers). */
    private static final String ANNOTATIONS = "com.mapbox.annotations.points";

    private final MapView view;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).build();
    private double minZoom = 0, maxZoom = 22;
    private String styleUrl;
    private Marker selectedMarker;

    MapboxMap(MapView view) {
        this.view = view;
        this.projection = new Projection(this, view);
    }

    /**
     * Replaces the style at once, dropping every source and layer and keeping only the annotations
     * layer. The SDK instead fetches the style from the URL and adds the style's own sources and
     * layers, so a style's own layer ids give null from getLayer here.
     */
    public void setStyleUrl(String url) {
        styleUrl = url;
        sources.clear();
        layers.clear();
        layers.add(new Layer(ANNOTATIONS, null) { });
        view.styleLoaded();
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setMinZoomPreference(double zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(double zoom) {
        maxZoom = zoom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * The camera jumps to its new position within this call, with zoom clamped to the preferences.
     * The SDK animates over time, so its getCameraPosition called right after still reports an
     * earlier position.
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        double zoom = next.zoom < 0 ? camera.zoom : Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition.Builder().target(next.target == null ? camera.target : next.target).zoom(zoom).build();
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        sources.put(source.getId(), source);
    }

    public Source removeSource(String id) {
        return sources.remove(id);
    }

    public List<Source> getSources() {
        return new ArrayList<>(sources.values());
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) if (layer.getId().equals(id)) return layer;
        return null;
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
        layers.add(layer);
    }

    public void addLayerBelow(Layer layer, String below) {
        Layer other = getLayer(below);
        if (getLayer(layer.getId()) != null || other == null)
            throw new CannotAddLayerException("Cannot add layer " + layer.getId() + " below " + below);
        layers.add(layers.indexOf(other), layer);
    }

    public Layer removeLayer(String id) {
        Layer layer = getLayer(id);
        layers.remove(layer);
        return layer;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        selectedMarker = null;
    }

    public void removeAnnotations() {
        clear();
    }

    public void selectMarker(Marker marker) {
        selectedMarker = marker;
    }

    public void deselectMarkers() {
        selectedMarker = null;
    }

    public List<Marker> getSelectedMarkers() {
        return selectedMarker == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(selectedMarker));
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on the view: a marker under it goes to the marker listener first, else the place to the click listeners. */
    void click(PointF point) {
        // A marker within 20 pixels takes the tap only when a marker listener is set and returns
        // true. Otherwise no marker is selected and the tap reaches the map click listeners,
        // unlike the SDK, which selects a tapped marker that the listener does not consume and
        // stops there.
        for (Marker marker : new ArrayList<>(markers)) {
            PointF at = projection.toScreenLocation(marker.getPosition());
            if (markerClickListener != null && Math.hypot(at.x - point.x, at.y - point.y) < 20
                    && markerClickListener.onMarkerClick(marker)) return;
        }
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) listener.onMapClick(latLng);
    }

    /** The features of the GeoJSON sources under the point, topmost layer first; polygons contain it, points and lines lie within a few pixels. */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        LatLng at = projection.fromScreenLocation(point);
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            Source source = layer.getSourceId() == null ? null : sources.get(layer.getSourceId());
            if (!(source instanceof GeoJsonSource) || (layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId()))) continue;
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures()) {
                if (hit(feature.geometry(), at, point)) found.add(feature);
            }
        }
        return found;
    }

    private boolean hit(Geometry geometry, LatLng at, PointF point) {
        if (geometry instanceof Polygon) return inside(((Polygon) geometry).coordinates(), at);
        if (geometry instanceof MultiPolygon) {
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates()) if (inside(polygon, at)) return true;
            return false;
        }
        if (geometry instanceof Point) {
            PointF p = screen((Point) geometry);
            return Math.hypot(p.x - point.x, p.y - point.y) < 12;
        }
        List<List<Point>> lines = geometry instanceof LineString ? Arrays.asList(((LineString) geometry).coordinates())
                : geometry instanceof MultiLineString ? ((MultiLineString) geometry).coordinates() : new ArrayList<>();
        for (List<Point> line : lines) {
            for (int i = 1; i < line.size(); i++) if (distance(point, screen(line.get(i - 1)), screen(line.get(i))) < 6) return true;
        }
        return false;
    }

    private PointF screen(Point p) {
        return projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
    }

    private static double distance(PointF p, PointF a, PointF b) {
        double dx = b.x - a.x, dy = b.y - a.y, length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / length));
        return Math.hypot(p.x - a.x - t * dx, p.y - a.y - t * dy);
    }

    /** Even-odd rule over the outer ring and its holes. */
    private static boolean inside(List<List<Point>> rings, LatLng at) {
        boolean in = false;
        for (List<Point> ring : rings) {
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                Point a = ring.get(i), b = ring.get(j);
                if ((a.latitude() > at.getLatitude()) != (b.latitude() > at.getLatitude())
                        && at.getLongitude() < (b.longitude() - a.longitude()) * (at.getLatitude() - a.latitude()) / (b.latitude() - a.latitude()) + a.longitude())
                    in = !in;
            }
        }
        return in;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
