// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> position;
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> new CameraPosition(latLng, zoom);
    }

    /** Fits the bounds into the map view less the padding (Web Mercator, 512-pixel world at zoom 0). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return map -> {
            double west = Projection.mercatorX(bounds.getLonWest()), east = Projection.mercatorX(bounds.getLonEast());
            double north = Projection.mercatorY(bounds.getLatNorth()), south = Projection.mercatorY(bounds.getLatSouth());
            double width = Math.max(1, map.getProjection().getWidth() - left - right);
            double height = Math.max(1, map.getProjection().getHeight() - top - bottom);
            double zoom = Math.log(Math.min(width / Math.max(east - west, 1e-12), height / Math.max(south - north, 1e-12)) / 512) / Math.log(2);
            LatLng center = new LatLng(Projection.latitude((north + south) / 2), bounds.getCenter().getLongitude());
            return new CameraPosition(center, zoom);
        };
    }
}
