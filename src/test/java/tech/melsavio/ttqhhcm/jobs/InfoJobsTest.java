/*
 * Drives the map screen's information features end to end: the legend list, the actions in the
 * download sheet that opens from the land-info panel, and the feedback form for a place. Two of
 * the tests first bring up one parcel through showParcel. The actions in the sheet are reached
 * through sheetClick, which only works once btnDownloadPDF has opened the sheet. Results are
 * checked in three places: the intents the activity starts, files written to external storage, and
 * the requests the fake server records in shares, mails and feedback.
 */
package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.R;

/** Legends, the land-info panel's actions and the feedback on a place. */
public class InfoJobsTest extends AppTest {
    /** A click in the download sheet LandInfoFragment opens. */
    private void sheetClick(int id) {
        // The sheet is found by its fragment tag "download". findFragmentByTag returns null when
        // no fragment has that tag, so calling this before the sheet is shown fails with a
        // NullPointerException.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("download");
        click(sheet.getDialog().findViewById(id));
    }

    /**
     * Shared setup that starts the main screen, taps a point on the digital map and blocks until
     * the panel shows parcel number "45". The parcel code and the "Số tờ 12 - Số thửa 45" text
     * checked later belong to this parcel.
     */
    private void showParcel() {
        startMain();
        tap(new LatLng(10.7774, 106.69825));
        waitFor(() -> text(main, R.id.tvSoThua).equals("45"));
    }

    @Test
    public void legendsLoadFromServer() {
        startMain();
        click(main, R.id.fbtnLegend);
        ListView general = main.findViewById(R.id.fragmentLegendBDS).findViewById(R.id.lv_legend);
        // The legend list fills from the server's answer, so the test waits for its three entries
        // rather than reading them right away.
        waitFor(() -> general.getAdapter().getCount() == 3);
        click(main, R.id.iv_legend);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void parcelActionsReachTheirEnds() throws Exception {
        showParcel();
        click(main, R.id.btnDownloadPDF);
        sheetClick(R.id.btnDownloadFilePDF);
        // The PDF action leaves the app through a started activity, so the test waits until one is
        // queued before reading it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The download address ends in the parcel code, whose last two parts are the sheet number
        // 12 and the parcel number 45 of the shown parcel.
        assertEquals("https://sqhkt-qlqh.tphcm.gov.vn/api/download-pdf/26734-12-45", started().getDataString());

        sheetClick(R.id.btnDownloadFileTXT);
        // The text export lands in a "TTQH-files" folder under external storage. The wait below
        // covers both cases where the folder is not ready yet: listFiles returns null while the
        // folder is missing and an empty array while it has no files.
        File dir = new File(Environment.getExternalStorageDirectory(), "TTQH-files");
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length > 0);
        assertTrue(new String(java.nio.file.Files.readAllBytes(dir.listFiles()[0].toPath())).startsWith("1191974.708 603480.487"));

        sheetClick(R.id.btnShareLink);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = started();
        assertEquals("https://thongtinquyhoach.hochiminhcity.gov.vn/S1",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The share link carries only the short id "S1". The fake server's shares map proves that
        // this id was registered against the parcel's code.
        assertEquals("26734-12-45", server.shares.get("S1"));
    }

    @Test
    public void planRasterAndMailActions() {
        startMain();
        click(main, R.id.form_ban_do_giay);
        tap(new LatLng(10.7750, 106.6960));
        // The plan layer is added only after the server answers the tap. The full-raster buttons
        // are used after that wait, so they have a plan to act on.
        waitFor(() -> map.getLayer("QHPK-BN-qhpk-layer") != null);
        click(main, R.id.btnFullRaster);
        assertTrue(map.getLayer("QHPK-BN-full-qhpk-layer") != null);
        click(main, R.id.btnRemoveFullRaster);
        assertTrue(map.getLayer("QHPK-BN-full-qhpk-layer") == null);

        click(main, R.id.btnDownloadPDF);
        sheetClick(R.id.btnDownloadImageBDG);
        // The image action opens a mail dialog instead of starting an activity, so it is taken as
        // the latest dialog.
        AlertDialog mail = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.edt_email)).setText("an@example.com");
        click(mail.findViewById(R.id.tv_send));
        waitFor(() -> server.mails.size() == 1);
        // The mail request records the plan code and a path ending in "qhpk", matching the
        // "QHPK-BN-qhpk-layer" drawn above.
        assertEquals("QHPK-BN", server.mails.get(0).get("code"));
        assertTrue(server.mails.get(0).get("path").endsWith("qhpk"));
        sheetClick(R.id.btnDownloadQDPD);
        assertEquals("https://sqhkt-qlqh.tphcm.gov.vn/api/bandogiay/download-pdf/QHPK/QHPK-BN", started().getDataString());
    }

    @Test
    public void feedbackOnPlaceIsCheckedThenSent() {
        showParcel();
        click(main, R.id.btnDownloadPDF);
        sheetClick(R.id.btn_feedback);
        assertEquals("Số tờ 12 - Số thửa 45, Phường Bến Nghé", text(main, R.id.vitri));
        // The first send, with no rating set, must be refused with the txt_rating toast.
        click(main, R.id.btnSuggest);
        assertEquals(main.getString(R.string.txt_rating), ShadowToast.getTextOfLatestToast());
        ((RatingBar) main.findViewById(R.id.ratingInfo)).setRating(4);
        click(main, R.id.agree);
        ((EditText) main.findViewById(R.id.edtInfo)).setText("Góp ý");
        ((EditText) main.findViewById(R.id.edtFullName)).setText("An");
        ((EditText) main.findViewById(R.id.edtEmail)).setText("an@example");
        // The address "an@example" has no dot after the "@". The form rejects it by setting the
        // txt_diachi error on the email field instead of sending.
        click(main, R.id.btnSuggest);
        assertEquals(main.getString(R.string.txt_diachi), ((EditText) main.findViewById(R.id.edtEmail)).getError().toString());
        ((EditText) main.findViewById(R.id.edtEmail)).setText("an@example.com");
        sendRefusedThenTaken(main);
        // The fake server stores the score as text, so the four stars set earlier arrive as "4".
        assertEquals("4", server.feedback.get(0).get("score"));
    }
}
