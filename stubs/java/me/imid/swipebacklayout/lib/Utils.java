// Small working replacement for SwipeBackLayout's Utils (me.imid.swipebacklayout): not served here.
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {
    /** Lets the screen below show through while this one is dragged away. */
    public static void convertActivityToTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
