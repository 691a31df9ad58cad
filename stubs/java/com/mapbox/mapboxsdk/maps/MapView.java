// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): its renderer needs native GL libraries that
// cannot load on the JVM. It keeps state so the app's code runs; it draws nothing and fetches no tiles.
// The view hands out its one MapboxMap, reports DID_FINISH_LOADING_STYLE after each style, and turns a tap into
// onMapClick at the tapped place.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public static final int DID_FINISH_LOADING_STYLE = 14;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MapboxMap map = new MapboxMap(this);
    private final List<OnMapChangedListener> changeListeners = new ArrayList<>();
    private float downX, downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        main.post(() -> callback.onMapReady(map));
    }

    public void addOnMapChangedListener(OnMapChangedListener listener) {
        changeListeners.add(listener);
    }

    void styleLoaded() {
        main.post(() -> {
            for (OnMapChangedListener listener : new ArrayList<>(changeListeners)) listener.onMapChanged(DID_FINISH_LOADING_STYLE);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.click(new PointF(event.getX(), event.getY()));
        }
        return true;
    }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onLowMemory() { }

    public void onDestroy() {
        changeListeners.clear();
    }

    public void onSaveInstanceState(Bundle outState) { }

    public interface OnMapChangedListener {
        void onMapChanged(int change);
    }
}
