package tech.melsavio.ttqhhcm.Application;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields from one test to the next, while a phone starts each process
 * anew: the analytics singleton, which may be initialised once, is cleared before each start.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // null is the target for a static field. Clearing it lets super.onCreate initialise
            // the trackers again.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after the field is cleared, so the single-initialisation rule holds for each
        // start.
        super.onCreate();
    }
}
