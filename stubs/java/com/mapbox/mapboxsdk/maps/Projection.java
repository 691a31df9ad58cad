// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/** Web Mercator from the camera and the map view's size; the world is 512 pixels wide at zoom 0. */
public class Projection {
    private final MapboxMap map;
    private final View view;

    Projection(MapboxMap map, View view) {
        this.map = map;
        this.view = view;
    }

    public static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    public static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    public int getWidth() {
        return view.getWidth() > 0 ? view.getWidth() : 512;
    }

    public int getHeight() {
        return view.getHeight() > 0 ? view.getHeight() : 512;
    }

    private double scale() {
        return 512 * Math.pow(2, map.getCameraPosition().zoom);
    }

    public PointF toScreenLocation(LatLng latLng) {
        LatLng target = map.getCameraPosition().target;
        return new PointF((float) ((mercatorX(latLng.getLongitude()) - mercatorX(target.getLongitude())) * scale() + getWidth() / 2.0),
                (float) ((mercatorY(latLng.getLatitude()) - mercatorY(target.getLatitude())) * scale() + getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double x = mercatorX(camera.target.getLongitude()) + (point.x - getWidth() / 2.0) / scale();
        double y = mercatorY(camera.target.getLatitude()) + (point.y - getHeight() / 2.0) / scale();
        return new LatLng(latitude(y), x * 360 - 180);
    }
}
