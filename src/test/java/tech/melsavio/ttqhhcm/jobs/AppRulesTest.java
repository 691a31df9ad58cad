/*
 * Robolectric tests that start the main screen through AppTest and drive it by clicks, map taps
 * and direct calls to adapters and loaders. They then check toasts, popups, map layers, panel
 * visibility and what the planning server logged or stored. Each test starts the main screen
 * itself, after AppTest.startServer has reset the layer settings.
 */
package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.Coordinate;
import tech.melsavio.ttqhhcm.new_ui.land_info.viewholders.CoordinateVH;
import tech.melsavio.ttqhhcm.new_ui.land_info.network.LandInfoLoader;
import tech.melsavio.ttqhhcm.new_ui.land_info.view.LandInfoFragment;
import tech.melsavio.ttqhhcm.new_ui.map.view.MapFragment;
import tech.melsavio.ttqhhcm.new_ui.search.adapter.CoordinateAdapter;
import tech.melsavio.ttqhhcm.new_ui.search.util.CoordinateConverter;
import tech.melsavio.ttqhhcm.new_ui.search.util.PlanningInfoLoader;
import tech.melsavio.ttqhhcm.new_ui.search.view.CoorSearchFragment;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.settings.MapTypes;

/** The rules, branches and error paths the jobs rest on. */
public class AppRulesTest extends AppTest {
    @Test
    public void converterRejectsNegativeResultsAndClosesTheRing() throws Exception {
        startMain();
        // Opening the search panel creates CoorSearchFragment, which fragment() needs to find.
        click(main, R.id.fbtnSearch);
        CoordinateConverter converter = new CoordinateConverter(fragment(CoorSearchFragment.class));
        // A negative X must give the coordinate_error toast and no drawn sketch layer.
        converter.convert(main, Collections.singletonList("-1191974"), Collections.singletonList("603480"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.coordinate_error), ShadowToast.getTextOfLatestToast());
        assertNull(map.getLayer("sketch-layer"));
        JSONArray ring = converter.toJsonArray(Arrays.asList("1", "2", ""), Arrays.asList("5", "6", ""));
        // Two points plus a blank pair give a ring closed by repeating the first point; the values
        // come out as doubles, hence the removal of ".0".
        assertEquals("[[1,5],[2,6],[1,5]]", ring.toString().replace(".0", ""));
        // Two equal points stay two: no third point is appended.
        assertEquals(2, converter.toJsonArray(Arrays.asList("1", "1"), Arrays.asList("5", "5")).length());
        // A single blank pair yields null rather than an empty array.
        assertNull(converter.toJsonArray(Collections.singletonList(""), Collections.singletonList("")));
    }

    /**
     * findViewHolderForAdapterPosition only finds holders that are laid out, so callers lay the
     * list out first.
     */
    private static EditText field(RecyclerView rows, int position, int id) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void coordinateRowsEditTheirOwnValues() {
        startMain();
        click(main, R.id.fbtnSearch);
        RecyclerView rows = main.findViewById(R.id.recycler_view_coordinate);
        // A fixed 320 by 300 pixel layout puts the first rows on screen so their holders exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 300);
        field(rows, 0, R.id.edtXCoordinate).setText("1191974");
        // Inserting above row 0 adds a row that shows "0" and pushes the typed row to position 1;
        // the next layout rebinds both.
        click(rows.getChildAt(0).findViewById(R.id.ic_insert_above));
        rows.layout(0, 0, 320, 300);
        assertEquals("0", field(rows, 0, R.id.edtXCoordinate).getText().toString());
        assertEquals("1191974", field(rows, 1, R.id.edtXCoordinate).getText().toString());
        field(rows, 1, R.id.edtYCoordinate).setText("603480"); // the row moved down, then a blank row is added
        CoordinateAdapter adapter = (CoordinateAdapter) rows.getAdapter();
        List<Coordinate> data = adapter.getCoordinates();
        assertEquals("0", data.get(0).getY());
        assertEquals("603480", data.get(1).getY());

        // Binding one holder at 1 and then at 2 acts as a recycle. The asserts require that typing
        // afterwards writes only row 2 and leaves row 1's X alone, so the watcher from the first
        // bind must not stay on the field.
        CoordinateVH recycled = adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(recycled, 1);
        adapter.onBindViewHolder(recycled, 2);
        assertEquals("", recycled.edtXCoordinate.getText().toString());
        recycled.edtXCoordinate.setText("5");
        assertEquals("5", data.get(2).getX());
        assertEquals("1191974", data.get(1).getX());

        rows.layout(0, 0, 320, 300);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        // The second click comes from a holder whose position is now 0 but which has not been
        // rebound; deleting must use that current position, leaving only the row whose X is 5.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_delete).performClick();
        second.findViewById(R.id.ic_delete).performClick(); // before the rows are laid out again
        assertEquals(1, data.size());
        assertEquals("5", data.get(0).getX());
    }

    @Test
    public void loadersReportNoDataAndFailures() {
        startMain();
        // A null callback is passed, and an id the server has no data for must raise the error
        // popup with txt_error_search_by_id.
        new PlanningInfoLoader(null).loadByLandId("26734-99-99");
        waitFor(() -> lastPopupText() != null);
        assertEquals(main.getString(R.string.txt_error_search_by_id), lastPopupText());

        AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_TTQH_GIAY;
        new PlanningInfoLoader(null).loadByLandId("26734-A1");
        // On a paper layer, a lot id leads to a planning-area query at latitude 10.7773; (?s) lets
        // the pattern span the log's lines.
        waitFor(() -> server.log.toString().matches("(?s).*GET /api/quy-hoach-phan-khu\\?[^ ]*Lat=10\\.7773.*"));

        // For code X.9 the two loaders must each report failure with their own toast; the
        // indicators' message is a literal Vietnamese string, not a resource.
        new LandInfoLoader(fragment(LandInfoFragment.class)).loadFunctionInfo("X.9");
        waitFor(() -> main.getString(R.string.txt_loi_thu_lai).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        new LandInfoLoader(fragment(LandInfoFragment.class)).loadIndicators("X.9");
        waitFor(() -> "Gặp lỗi khi lấy thông tin. Vui lòng thử lại.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private String lastPopupText() {
        // Returns null until some popup has been shown.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        return popup == null ? null : ((TextView) popup.getContentView().findViewById(R.id.tv_error_popup)).getText().toString();
    }

    @Test
    public void feedbackNeedsAPlace() {
        startMain();
        tap(new LatLng(10.7774, 106.69825)); // a parcel first, then no data
        waitFor(() -> text(main, R.id.tvSoThua).equals("45"));
        // A tap where there is no data brings up the no-data popup, whose feedback icon opens the
        // form for that place.
        tap(new LatLng(10.7600, 106.6000));
        waitFor(() -> lastPopupText() != null);
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_feedback));
        assertEquals(main.getString(R.string.txt_gpd), text(main, R.id.vitri));
        ((RatingBar) main.findViewById(R.id.ratingInfo)).setRating(3);
        click(main, R.id.disagree);
        ((EditText) main.findViewById(R.id.edtInfo)).setText("Sai ranh");
        ((EditText) main.findViewById(R.id.edtFullName)).setText("An");
        ((EditText) main.findViewById(R.id.edtEmail)).setText("an@example.com");
        // Even with rating, disagreement, text, name and email filled in, a send for a place with
        // no data is refused with txt_vitri_phan_anh, and nothing reaches the server.
        click(main, R.id.btnSuggest);
        assertEquals(main.getString(R.string.txt_vitri_phan_anh), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void eachButtonShowsItsOwnPanel() {
        startMain();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(main.findViewById(R.id.containerBottomSheet));
        // Each panel button must close the others. The base-map button collapses the bottom sheet
        // and shows its frame; the legend then shows the paper legend for FG_CDN_GIAY and hides
        // the base-map frame; and the style button hides the legend.
        click(main, R.id.btn_background_map);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_frameShowChoosenStyleBaseMap).getVisibility());
        AppSettings.foregroundLayer = MapTypes.LandTypeKind.FG_CDN_GIAY;
        click(main, R.id.fbtnLegend);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_frameShowLegendBDG).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_frameShowLegendBDS).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_frameShowChoosenStyleBaseMap).getVisibility());
        click(main, R.id.fbtnChooseStyle);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_frameShowChoosenStyleMap).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_frameShowLegendBDG).getVisibility());
    }

    @Test
    public void grantingLocationTurnsTheLocationLayerOn() {
        startMain();
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Robolectric shows no permission dialog, so the test reads the request code back and
        // delivers the grant itself; before that, no location layer exists.
        click(main, R.id.btn_location);
        assertNull(map.getLayer("mapbox-location-layer"));
        int request = shadowOf(main).getLastRequestedPermission().requestCode;
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(map.getLayer("mapbox-location-layer"));
    }
}
