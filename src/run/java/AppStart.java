/*
 * Starts the app as a launcher would and records the screen it reaches. The planning server is
 * started first, and the splash activity is built from the package's launch intent. The main
 * looper is advanced a second so the splash hands over, and the main activity is built from the
 * intent the splash started. The main looper is then idled until district names appear; the
 * visible texts are printed depth first, and the decor view is drawn into a PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.PlanningServer;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.splash_screen.SplashScreenActivity;

/**
 * The start: the host's part only. Stand-in servers up, the launcher activity from its launcher intent (with
 * -Dlink=URL as its data), the splash run out, the main screen followed until the first answers are in; then the
 * screen's visible texts are printed and target/screen.png is written, at a phone's density (xxhdpi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        PlanningServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (System.getProperty("link") != null) launch.setData(Uri.parse(System.getProperty("link")));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The paused main looper's clock moves forward one second and runs the work posted in that
        // time, so a delayed start from the splash is recorded before it is read below.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainContainerActivity.class, next).setup().get();
        // At most 100 rounds of 50 ms, about five seconds: sleeping lets server replies arrive on
        // other threads, and idle runs what they post to the main thread.
        for (int i = 0; i < 100 && MainContainerActivity.getDistrictNames() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Shown: " + main.getClass().getName());
        print(main.getWindow().getDecorView());
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Districts loaded: " + String.join(", ", MainContainerActivity.getDistrictNames()));
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view) {
        // Hidden views are skipped with their subtrees, except the root, whose parent is not a
        // View.
        if (view.getVisibility() != View.VISIBLE && view.getParent() instanceof View) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
