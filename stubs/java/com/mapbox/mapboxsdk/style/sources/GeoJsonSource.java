// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
// The GeoJSON (a Feature, a FeatureCollection or a bare geometry) is parsed with the real geojson library.
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public void setGeoJson(String json) {
        String type = new JsonParser().parse(json).getAsJsonObject().get("type").getAsString();
        if (type.equals("FeatureCollection")) features = new ArrayList<>(FeatureCollection.fromJson(json).features());
        else if (type.equals("Feature")) features = new ArrayList<>(List.of(Feature.fromJson(json)));
        else features = new ArrayList<>(List.of(Feature.fromJson("{\"type\":\"Feature\",\"properties\":{},\"geometry\":" + json + "}")));
    }

    public List<Feature> querySourceFeatures() {
        return new ArrayList<>(features);
    }
}
