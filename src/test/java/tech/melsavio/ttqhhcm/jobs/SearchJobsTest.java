/*
 * Drives the three tabs of the search panel: coordinates, land id and address. page opens the
 * panel and returns the root view of the tab's fragment, so the later lookups stay inside that
 * tab. The static click and text overloads take such a view, and choose picks an entry from the
 * latest list dialog. Each search is answered by the fake server. The checks cover the resulting
 * parcel panel, the sketch or marker on the map, and the requests in the server log.
 */
package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.search.view.AddressSeachFragment;
import tech.melsavio.ttqhhcm.new_ui.search.view.CoorSearchFragment;
import tech.melsavio.ttqhhcm.new_ui.search.view.LandIDSearchFragment;

/** The search panel's three tabs. */
public class SearchJobsTest extends AppTest {
    /**
     * Each call clicks the search button again. The land-id test calls it a second time only to
     * reopen the panel and keeps the view from its first call.
     */
    private View page(Class<? extends Fragment> kind) {
        click(main, R.id.fbtnSearch);
        return fragment(kind).getView();
    }

    private static void click(View page, int id) {
        click(page.findViewById(id));
    }

    /**
     * The dialog's list is clicked by position, and the looper is idled so the selection reaches
     * the tab before the next step.
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coordinateSearchImportsRowsDrawsAndShowsParcel() throws Exception {
        startMain();
        View page = page(CoorSearchFragment.class);
        // Searching with no coordinates entered is refused with the coordinate_error toast.
        click(page, R.id.txtSearch);
        assertEquals(main.getString(R.string.coordinate_error), ShadowToast.getTextOfLatestToast());

        // A temporary file with four space-separated coordinate pairs, one per line, is handed
        // back as the result of the picker that the import button starts. Each line becomes one
        // row, which gives four rows.
        File file = File.createTempFile("coordinates", ".txt");
        Files.write(file.toPath(), "1191974.708 603480.487\n1191974.877 603535.172\n1192019.123 603535.035\n1192018.954 603480.35\n".getBytes());
        click(page, R.id.formImportFile);
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        RecyclerView rows = page.findViewById(R.id.recycler_view_coordinate);
        assertEquals(4, rows.getAdapter().getItemCount());

        click(page, R.id.txtSearch);
        waitFor(() -> text(main, R.id.tvSoThua).equals("45"));
        assertNotNull(map.getLayer("sketch-layer"));
        // The sketch source holds the searched polygon. Its first corner, converted from the
        // file's first pair, must lie within 1e-5 degree of the expected point.
        Point corner = ((Polygon) ((GeoJsonSource) map.getSource("sketch-source")).querySourceFeatures().get(0).geometry())
                .coordinates().get(0).get(0);
        assertEquals(10.7772, corner.latitude(), 1e-5); // about a metre
        assertEquals(106.6980, corner.longitude(), 1e-5);
        assertTrue(server.log.toString().contains("/api/thua-dat/toa-do"));
    }

    @Test
    public void landIdSearchNeedsFieldsThenShowsParcel() {
        startMain();
        View page = page(LandIDSearchFragment.class);
        click(page, R.id.txtChooseDistrict);
        // Item 0 in the district dialog is "Quận 1", and item 0 in the ward dialog is its first
        // ward. With only the sheet number filled in, the search is refused with txt_empty_field.
        choose(0);
        assertEquals("Quận 1", text(page, R.id.txtChooseDistrict));
        click(page, R.id.txtChooseWard);
        choose(0);
        ((EditText) page.findViewById(R.id.edtSoTo)).setText("12");
        click(page, R.id.txtSearch);
        assertEquals(main.getString(R.string.txt_empty_field), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edtSoThua)).setText("45");
        click(page, R.id.txtSearch);
        waitFor(() -> text(main, R.id.tvSoThua).equals("45"));
        // With sheet 12 and parcel 45 the lookup goes to a parcel path ending in "-12-45".
        assertTrue(server.log.toString().contains("/api/thua-dat/26734-12-45"));
        click(main, R.id.form_ban_do_giay); // the paper layer asks for the lot code instead
        page(LandIDSearchFragment.class);
        // After the switch to the paper map, the reopened tab shows the lot-code form and hides
        // the sheet-number form. The idle gives the tab time to swap forms before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.formMaOPho).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.formSoTo).getVisibility());
    }

    @Test
    public void addressSearchPutsMarkerOrSaysNotFound() {
        startMain();
        View page = page(AddressSeachFragment.class);
        ((EditText) page.findViewById(R.id.edtAddress)).setText("12 Lê Lợi");
        click(page, R.id.txtSearch);
        waitFor(() -> !map.getMarkers().isEmpty());
        Marker marker = map.getMarkers().get(0);
        // The marker is placed exactly at the point the server returned, hence the 1e-9 tolerance.
        assertEquals(10.7740, marker.getPosition().getLatitude(), 1e-9);
        assertEquals(106.7009, marker.getPosition().getLongitude(), 1e-9);
        ((EditText) page.findViewById(R.id.edtAddress)).setText("Phố Không Có");
        click(page, R.id.txtSearch);
        // An address that is not found yields a toast made of txt_address_not_found followed
        // directly by the typed text.
        waitFor(() -> (main.getString(R.string.txt_address_not_found) + "Phố Không Có").equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Reads the text of a TextView found inside the given view.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
