package tech.melsavio.ttqhhcm;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.PlanningServer;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

/** Runs the app as the start does: stand-in servers up, the main screen built from its intent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected PlanningServer server;
    protected MainContainerActivity main;
    protected MapboxMap map;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so its log, failing paths and stored feedback start out
        // empty.
        server = PlanningServer.start();
        // Static settings survive from test to test under Robolectric, so each test sets them
        // again after others have changed them.
        AppSettings.language = "vi";
        AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_TTQH_SO;
        AppSettings.backgroundLayer = MapTypes.LandTypeKind.BG_NEN_BAN_DO;
    }

    protected MainContainerActivity startMain(Intent intent) {
        main = Robolectric.buildActivity(MainContainerActivity.class, intent).setup().get();
        MapView mapView = main.findViewById(R.id.mapView);
        // The callback runs later on the main looper, so map stays null until waitFor idles it.
        mapView.getMapAsync(m -> map = m);
        // Taps need the projection and searches need the district lists, so all three must be
        // ready.
        waitFor(() -> map != null && map.getStyleUrl() != null && MainContainerActivity.getDistrictNames() != null);
        return main;
    }

    protected MainContainerActivity startMain() {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainContainerActivity.class));
    }

    /** Runs the main looper until the condition holds, letting the servers answer in between. */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            // At most 300 rounds with 20 ms sleeps, about 6 s plus idle time, before it fails.
            for (int i = 0; i < 300; i++) {
                // Idles before checking, so work already posted counts on the first round.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test instead of being retried.
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached");
    }

    /** A finger down and up on the map view at the place. */
    protected void tap(LatLng place) {
        MapView mapView = main.findViewById(R.id.mapView);
        // Needs map set by startMain, since the screen point comes from its projection.
        PointF p = map.getProjection().toScreenLocation(place);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart reads as a tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * ButterKnife lets one click through until its re-enable post runs; a view whose window is
     * gone never runs it, and Robolectric keeps the flag from test to test, so it is set first.
     */
    protected static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // null is the target because "enabled" is a static field.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs whatever the click posted, ButterKnife's re-enable among it, before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's fragment of that kind, a search page inside the search panel too. */
    protected <T extends Fragment> T fragment(Class<T> kind) {
        // Looks at the top fragments and one level of their children only. The first match wins,
        // and no match fails with the class name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(page)) return kind.cast(page);
            }
        }
        throw new AssertionError(kind.getName());
    }

    /** The store refuses the first send, told as an error with the screen left open; the second is stored. */
    protected void sendRefusedThenTaken(Activity screen) {
        // Requests to that path fail until the set is cleared.
        server.failing.add("/api/store-feedback");
        click(screen, R.id.btnSuggest);
        // String.valueOf turns a missing toast into "null", so the comparison never throws.
        waitFor(() -> screen.getString(R.string.send_suggest_error).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        server.failing.clear();
        click(screen, R.id.btnSuggest);
        // Exactly one is stored, which shows the refused send was not kept.
        waitFor(() -> server.feedback.size() == 1);
    }

    protected static Intent started() {
        // Each call takes the next started intent off the queue, and returns null once none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
