// Plain stand-in for Mapbox's location layer plugin (com.mapbox.mapboxsdk.plugins.locationlayer), which draws with
// the Maps SDK's renderer. It adds the location layer to the map, keeps its modes, and when enabled moves the
// camera to the engine's last location.
package com.mapbox.mapboxsdk.plugins.locationlayer;

import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

public final class LocationLayerPlugin {
    private final MapboxMap mapboxMap;
    private final LocationEngine locationEngine;
    private boolean enabled;
    private int cameraMode;
    private int renderMode;

    public LocationLayerPlugin(MapView mapView, MapboxMap mapboxMap, LocationEngine locationEngine) {
        this.mapboxMap = mapboxMap;
        this.locationEngine = locationEngine;
        if (mapboxMap.getLayer("mapbox-location-layer") == null) mapboxMap.addLayer(new SymbolLayer("mapbox-location-layer", null));
    }

    public boolean isLocationLayerEnabled() {
        return enabled;
    }

    public void setLocationLayerEnabled(boolean enabled) {
        this.enabled = enabled;
        Location location = locationEngine == null ? null : locationEngine.getLastLocation();
        if (enabled && location != null)
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), -1));
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
