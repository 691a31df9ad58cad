// Stand-in for Google Analytics' Tracker (see GoogleAnalytics): hits go to its GoogleAnalytics' list.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
        params.put("&cid", analytics.clientId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        synchronized (analytics) {
            analytics.pendingHits.add(all);
        }
    }
}
