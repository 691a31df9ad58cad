/*
 * Asks an Activity to become translucent by calling its non-public convertToTranslucent method
 * through reflection. makeTranslucent picks the variant by platform level: from Lollipop on it
 * passes the activity's current ActivityOptions, read through another reflective call, and before
 * that it uses the one-argument form. Every failure in either path is swallowed, so on a platform
 * without these members the call simply does nothing.
 */
package tech.melsavio.ttqhhcm.new_ui.search.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class ActivityTranslucent {
    private Activity activity;

    public ActivityTranslucent(Activity activity) {
        this.activity = activity;
    }

    // Calls the hidden Activity.convertToTranslucent(listener) through reflection
    private void convertLegacy(Activity activity) {
        try {
            Class translucentConversionListenerClazz = null;
            // The listener type is found by name among Activity's nested classes; if several
            // match, the last one listed wins.
            for (Class clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            convertToTranslucent.setAccessible(true);

            // The null is wrapped in an array so invoke receives one null argument; a bare null
            // would be taken as the varargs array itself, meaning no arguments.
            convertToTranslucent.invoke(activity, new Object[] { null });
        } catch (Throwable t) {
        }
    }

    // Calls the hidden Activity.convertToTranslucent(listener, options) through reflection,
    // passing the activity's current options
    private void convertWithOptions(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class translucentConversionListenerClazz = null;
            for (Class clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    public void makeTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertWithOptions(activity);
        } else {
            convertLegacy(activity);
        }
    }
}
