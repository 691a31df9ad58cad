// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** A new Marker made from these options. */
    public Marker getMarker() {
        return new Marker(position, title, snippet);
    }
}
