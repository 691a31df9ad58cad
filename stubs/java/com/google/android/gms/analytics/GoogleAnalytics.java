// Stand-in for Google Analytics (com.google.android.gms.analytics): the implementation is not served here.
// It keeps a client id and the hits it is given; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    final String clientId = UUID.randomUUID().toString();
    /** Hits sent to a tracker and not dispatched yet, and the hits dispatched so far. */
    public final List<Map<String, String>> pendingHits = new ArrayList<>();
    public final List<Map<String, String>> dispatchedHits = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(int configResId) {
        // The config resource is ignored here; the library reads tracker settings from it.
        return new Tracker(this);
    }

    public synchronized void dispatchLocalHits() {
        dispatchedHits.addAll(pendingHits);
        pendingHits.clear();
    }
}
