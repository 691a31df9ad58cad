// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) instance = new Mapbox(accessToken);
        return instance;
    }

    public static String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
