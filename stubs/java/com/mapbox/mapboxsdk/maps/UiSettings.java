// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    public boolean attribution = true, tilt = true, rotate = true, compass = true, deselectOnTap = true, zoomControls, logo = true;

    public void setAttributionEnabled(boolean enabled) { attribution = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setDeselectMarkersOnTap(boolean enabled) { deselectOnTap = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setLogoEnabled(boolean enabled) { logo = enabled; }
}
