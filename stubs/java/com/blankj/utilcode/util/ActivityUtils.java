// Small working replacement for com.blankj.utilcode (AndroidUtilCode): served only as builds on AndroidX,
// a UI framework this app does not use. Written on the Android framework.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    /** Starts from the top activity, or from the application as a new task when there is none. */
    public static boolean startActivity(Intent intent) {
        Context context = Utils.topActivity;
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
