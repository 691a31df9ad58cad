/*
 * Application subclass that sets up process-wide services in onCreate. It stores itself as the
 * static instance, initializes the analytics tracker registry and records the tracker's client id.
 * It then starts Mapbox with the access token resource and initializes the utility library. Screen
 * and event hits go through the cached APP tracker, so trackScreen and trackEvent work only after
 * onCreate has run.
 */
package tech.melsavio.ttqhhcm.Application;

import android.app.Application;
import android.os.StrictMode;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.mapboxsdk.Mapbox;

import tech.melsavio.ttqhhcm.R;

public class MyApplication extends Application {
    public static final String TAG = "MyApplication";
    private static MyApplication instance;
    public static Gson gson = new GsonBuilder().create();
    /**
     * Stays "NULL" until onCreate overwrites it with the tracker's client id.
     */
    public static String clientId = "NULL";
    public static String userName = "NULL";
    public static String lastError = "";

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public synchronized Tracker getTracker() {
        AnalyticsTrackers analyticTrackers = AnalyticsTrackers.getInstance();
        return analyticTrackers.getTracker(AnalyticsTrackers.Target.APP);
    }

    public void trackScreen(String screenName) {
        Tracker tracker = getTracker();

        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Sends queued hits now instead of waiting for the periodic dispatch.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    public void trackEvent(String category, String action, String label) {
        // Sends the event off the calling thread, starting a new thread for every call. The
        // synchronized getTracker guards the shared tracker map across these threads.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Tracker tracker = getTracker();
                HitBuilders.EventBuilder builder =
                        new HitBuilders.EventBuilder()
                                .setCategory(category)
                                .setAction(action)
                                .setLabel(label);

                tracker.send(builder.build());
            }
        });
        thread.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This must come before any getTracker call, because AnalyticsTrackers.getInstance throws
        // until initialize has run.
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
        Tracker tracker = getTracker();
        // "&cid" is the Analytics parameter key for the client id.
        clientId = tracker.get("&cid");
        Mapbox.getInstance(getApplicationContext(), getString(R.string.access_token));

        // Replaces the VM policy with one built from an empty builder, so no VM checks are
        // enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Utils.init(this);
    }
}
