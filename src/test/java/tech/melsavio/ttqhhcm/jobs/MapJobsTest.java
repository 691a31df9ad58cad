/*
 * Exercises the map screen against the fake server: what the screen loads when it starts, the
 * dialogs that depend on the app version data, how late answers are handled after the screen
 * closes, and taps on each of the four planning layers. A tap is followed by a waitFor on a layer,
 * a marker or a panel text, because each of these appears only after the server answers. Most
 * tests pick a layer through a form_* click first. That choice also decides what the next tap asks
 * for and which tile source is shown. The final two tests cover the base-map picker and the
 * planning-layer picker.
 */
package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.sources.RasterSource;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

/** The map screen: start, the four planning layers' taps, and the two pickers. */
public class MapJobsTest extends AppTest {
    @Test
    public void mainScreenLoadsStyleDigitalLayerAndLists() {
        startMain();
        // The camera starts on a fixed target. Its latitude is compared to within 1e-6 degree.
        assertEquals(10.7768293, map.getCameraPosition().target.getLatitude(), 1e-6);
        assertEquals("mapbox://styles/example-user/cjkt24uy402wg2sqqzopgctxx", map.getStyleUrl());
        waitFor(() -> map.getLayer("base-layer-2") != null);
        // The digital planning tiles come from raster source "5", and its URL must contain
        // "bandoso".
        assertTrue(((RasterSource) map.getSource("5")).getUrl().contains("bandoso"));
        // The ward names are a static table, so they can be read without the screen. Row 0 holds
        // "Phường Bến Thành" in its second column.
        assertEquals("Phường Bến Thành", tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity.getWardNames()[0][1]);
    }

    @Test
    public void updateMaintenanceAndRatingDialogs() {
        // Setting a higher Android version and a lock flag in the server's version data makes the
        // screen show at least two dialogs at start.
        server.data.getAsJsonObject("version").addProperty("android", 64);
        server.data.getAsJsonObject("version").addProperty("android_lock", true);
        startMain();
        waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);
        // The rating dialog appears only after more time has passed, so the looper is run two
        // minutes forward before the latest dialog is taken as the rating one.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        // On a phone with a browser and no store app, a touch on the stars opens the store's page once.
        String page = "http://play.google.com/store/apps/details?id=tech.melsavio.ttqhhcm";
        // Only a browser is registered for the store page's VIEW intent. With
        // checkActivities(true), Robolectric checks that every started intent resolves, so the
        // touch must produce an intent that matches this page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(main.getApplication()).checkActivities(true);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) inside the stars is the touch that triggers the store
        // link.
        rating.findViewById(R.id.ratingStore).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(page, started().getDataString());
        assertNull(started());
    }

    @Test
    public void answersAfterLeavingTheScreenAreDropped() {
        server.failing.add("/api/quy-uoc-ranh"); // one legend fails, the other comes
        synchronized (server) { // the servers answer only once the screen is gone
            ActivityController<MainContainerActivity> screen = Robolectric.buildActivity(MainContainerActivity.class).setup();
            ((MapView) screen.get().findViewById(R.id.mapView)).getMapAsync(m -> map = m);
            screen.pause().stop();
            shadowOf(Looper.getMainLooper()).idle();
            map.setStyleUrl(map.getStyleUrl()); // a style the map finishes loading after the screen is gone
            screen.destroy();
        }
        // The wait lasts at least a second and ends only once the failing legend request is in the
        // server log. The screen is destroyed before the lock is released, so the late answers,
        // the failure included, arrive with no screen to take them, and the test passes only if
        // nothing throws while they are handled.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end && server.log.toString().contains("/api/quy-uoc-ranh"));
    }

    @Test
    public void tapOnDigitalMapShowsParcel() {
        startMain();
        tap(new LatLng(10.7774, 106.69825));
        waitFor(() -> text(main, R.id.tvSoThua).equals("45"));
        // The area is shown with a dot for thousands and a comma for decimals, so 1234.5 m² reads
        // "1.234,50 m²".
        assertEquals("1.234,50 m²", text(main, R.id.tvDienTich));
        assertNotNull(map.getLayer("qhpksdd-layer-2"));
        assertNotNull(map.getLayer("QHN-layer-3"));
        // The land-use function and its highlight layer arrive by later requests than the parcel,
        // so each one is waited for on its own.
        waitFor(() -> text(main, R.id.tv_chuc_nang).equals("Đất nhóm nhà ở hiện hữu"));
        waitFor(() -> map.getLayer("ochucnang-layer") != null);
        ((SeekBar) main.findViewById(R.id.seek_bar_layer_opacity)).setProgress(50);
        assertEquals(0.5f, map.getLayer("qhpksdd-layer-1").getPropertyValue("fill-opacity"));
        assertEquals(0.5f, map.getLayer("base-layer-2").getPropertyValue("raster-opacity"));
        // Switching to the paper map removes the digital parcel's layers, the highlight included.
        click(main, R.id.form_ban_do_giay);
        assertNull(map.getLayer("qhpksdd-layer-1"));
        assertNull(map.getLayer("ochucnang-layer"));
    }

    @Test
    public void tapOutsideDigitalDataOffersPaperLayer() {
        startMain();
        tap(new LatLng(10.7750, 106.6960));
        // A tap with no digital data offers a dialog. Accepting it moves the foreground to the
        // paper planning map and loads the plan at that point.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(main, R.id.tv_ten_do_an).startsWith("Quy hoạch phân khu phường Bến Nghé"));
        assertEquals(MapTypes.LandTypeKind.FG_TTQH_GIAY, AppSettings.foregroundLayer);
    }

    @Test
    public void tapOnPaperMapShowsPlanThenItsAdjustment() {
        startMain();
        click(main, R.id.form_ban_do_giay);
        // The paper tap is only made after the paper base layer exists. The plan layer and the
        // numbered sketch layer are then drawn from the same answer.
        waitFor(() -> map.getLayer("base-layer") != null);
        tap(new LatLng(10.7750, 106.6960));
        waitFor(() -> map.getLayer("QHPK-BN-qhpk-layer") != null && map.getLayer("0-sketch-layer") != null);
        assertEquals("Quận 1", text(main, R.id.tv_quan_huyen));
        // A second tap inside the shown plan looks up a local adjustment and draws it as its own
        // layer.
        tap(new LatLng(10.77625, 106.6973));
        waitFor(() -> text(main, R.id.tv_ten_do_an_dccb).equals("Điều chỉnh cục bộ khu A"));
        assertNotNull(map.getLayer("DCCB-01-dccb-layer"));
    }

    @Test
    public void paperMapChooserWhenPlansOverlap() {
        startMain();
        click(main, R.id.form_ban_do_giay);
        tap(new LatLng(10.7770, 106.7000));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Where two plans cover the tapped point, a list dialog with both of them is shown. Item
        // 1, the second one, loads the "QHPK-TT" plan.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getCount());
        shadowOf(list).performItemClick(1);
        waitFor(() -> map.getLayer("QHPK-TT-qhpk-layer") != null);
    }

    @Test
    public void paperElevationMapDrawsPlanAndPointHeights() {
        startMain();
        click(main, R.id.form_cdn_giay);
        tap(new LatLng(10.7760, 106.7000));
        waitFor(() -> map.getLayer("CDN-Q1-cdn-crop-layer") != null && map.getLayer("1-sketch-layer") != null);
        assertEquals("Quy hoạch cao độ nền Quận 1", text(main, R.id.tv_ten_do_an_giay));
        // In elevation mode a tap adds a marker. Its snippet gives the planned height and the
        // current height with two decimals.
        tap(new LatLng(10.7770, 106.6990));
        Marker marker = map.getMarkers().get(0);
        assertEquals("Cao độ quy hoạch: 2.50 m\nCao độ hiện hữu: 2.10 m", marker.getSnippet());
    }

    @Test
    public void digitalElevationMapShowsHeightOrRiver() {
        startMain();
        click(main, R.id.form_cdn_so);
        tap(new LatLng(10.7760, 106.7000));
        waitFor(() -> !map.getMarkers().isEmpty());
        // The digital elevation marker uses a decimal comma, so 2.35 reads "2,35 m".
        assertEquals("2,35 m", map.getMarkers().get(0).getSnippet());
        tap(new LatLng(10.7690, 106.7000));
        // A point on water has no height, so the marker's title names the river class instead.
        waitFor(() -> "Sông kênh rạch".equals(map.getMarkers().get(0).getTitle()));
    }

    @Test
    public void baseMapPickerSwitchesStyle() {
        startMain();
        click(main, R.id.form_nen_ve_tinh);
        assertEquals("mapbox://styles/example-user/cjldd4sr1335c2srqbbr8lgko", map.getStyleUrl());
        click(main, R.id.form_nen_ban_do);
        assertEquals("mapbox://styles/example-user/cjkt24uy402wg2sqqzopgctxx", map.getStyleUrl());
    }

    @Test
    public void planningLayerPickerSwapsTileLayer() {
        startMain();
        click(main, R.id.form_cdn_giay);
        // The paper elevation choice puts its tiles in source "2" and removes the digital base
        // layer. Choosing the digital elevation map then fills source "1" with the height tiles.
        assertTrue(((RasterSource) map.getSource("2")).getUrl().contains("ranh_caodonen_tphcm_v1"));
        assertNull(map.getLayer("base-layer-2"));
        click(main, R.id.form_cdn_so);
        assertTrue(((RasterSource) map.getSource("1")).getUrl().contains("caodo"));
    }
}
