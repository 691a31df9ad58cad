// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private int topOffsetPixels;

    Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTopOffsetPixels(int topOffsetPixels) {
        // Unused; the SDK offsets info windows by it.
        this.topOffsetPixels = topOffsetPixels;
    }
}
