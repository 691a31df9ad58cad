/*
 * Nested Gson model of a geocoding answer: a list of results, each holding a geometry whose
 * coordinates list is read by position.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Geocoder answer; the coordinates of a result are [longitude, latitude].
 */
public class GeocodeResponse {
    /**
     * Gson leaves this null when the answer has no "results" key.
     */
    @SerializedName("results")
    private List<GeocodeResult> results;

    public List<GeocodeResult> getResults() {
        return results;
    }

    public static class GeocodeResult {
        @SerializedName("geometry")
        private Geometry geometry;

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry {
        @SerializedName("coordinates")
        private List<Double> coordinates;

        public List<Double> getCoordinates() {
            return coordinates;
        }
    }
}
