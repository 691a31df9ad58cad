// Small working replacement for com.blankj.utilcode (AndroidUtilCode): served only as builds on AndroidX,
// a UI framework this app does not use. Written on the Android framework.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class Utils {
    private static Application app;
    static Activity topActivity;

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { topActivity = activity; }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { topActivity = activity; }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { if (topActivity == activity) topActivity = null; }
        });
    }

    /**
     * Package-private here, unlike the library's public getApp.
     */
    static Application getApp() {
        return app;
    }
}
