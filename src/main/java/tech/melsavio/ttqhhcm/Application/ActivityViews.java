/*
 * Stores an activity with a varargs group of views in private fields that nothing here reads.
 */
package tech.melsavio.ttqhhcm.Application;

import android.app.Activity;
import android.view.View;

public class ActivityViews {
    private View[] views;
    private Activity activity;

    public ActivityViews(Activity activity, View... views)
    {
        this.activity = activity;
        this.views = views;
    }
}
