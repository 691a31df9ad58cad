/*
 * Keeps one process-wide registry of Google Analytics trackers, keyed by target, that are built
 * lazily and cached in a map. initialize must run exactly once before getInstance. getInstance
 * throws if initialize has not run, and a second initialize also throws. Every entry point is
 * synchronized, so concurrent callers share one instance and one tracker per target.
 */
package tech.melsavio.ttqhhcm.Application;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import tech.melsavio.ttqhhcm.R;

public final class AnalyticsTrackers {
    public enum Target{
        APP,
    }
    private static AnalyticsTrackers instance;
    public static synchronized void initialize(Context context){
        if(instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance(){
        if(instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private final Map<Target, Tracker> trackers = new HashMap<Target, Tracker>();
    private final Context context;

    private AnalyticsTrackers(Context context){
        // Holding the application context rather than the caller's keeps the singleton from
        // referencing a short-lived activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first call for a target builds its tracker from the app_tracker XML config and caches
     * it. Later calls return that same Tracker.
     */
    public synchronized Tracker getTracker(Target target) {
        if(!trackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
                    trackers.put(target, tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }
        return trackers.get(target);
    }
}
