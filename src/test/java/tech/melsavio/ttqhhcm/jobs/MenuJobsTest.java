/*
 * Drives the main menu: the language switch and the four screens it opens. openFromMenu starts the
 * main screen, opens the menu, taps an entry and returns the intent that entry started. Each
 * screen test then builds the target activity from that same intent, so it receives whatever
 * extras the menu put in it. The checks cover the saved language, how the screens behave, and the
 * downloads and feedback the fake server receives.
 */
package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.karumi.dexter.DexterActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.about_app.AboutAppActivity;
import tech.melsavio.ttqhhcm.new_ui.fqa.view.FAQActivity;
import tech.melsavio.ttqhhcm.new_ui.instruction.view.InstructionActivity;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view.SuggestActivity;

/** The main menu: language and the four screens. */
public class MenuJobsTest extends AppTest {
    /**
     * Blocks until the menu's tap has queued a started activity, so the returned intent is the one
     * the entry produced.
     */
    private Intent openFromMenu(int id) {
        startMain();
        click(main, R.id.btnMainMenu);
        click(main, id);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return started();
    }

    @Test
    public void englishIsSavedAndAppRestarts() {
        startMain();
        // Choosing English stores "en" in the static settings and in the "Setting" preferences
        // under "My_lang", then starts the launcher intent so the app restarts in that language.
        click(main, R.id.english);
        assertEquals("en", AppSettings.language);
        assertEquals("en", main.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("My_lang", ""));
        assertTrue(started().hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void aboutOpensAndSwipesBack() {
        Intent intent = openFromMenu(R.id.layout_intro);
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, intent).setup().get();
        // A click on the toolbar closes the About screen.
        click(about, R.id.toolbar);
        assertTrue(about.isFinishing());
    }

    @Test
    public void instructionPlaysVideoDownloadsGuideAndShares() {
        Intent intent = openFromMenu(R.id.layout_guide);
        InstructionActivity guide = Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
        // A one-element array holds the player, because the lambda below cannot assign to a local
        // variable. Idling the main looper lets the initialize callback run before the video id is
        // read.
        YouTubePlayerView.Player[] player = new YouTubePlayerView.Player[1];
        ((YouTubePlayerView) guide.findViewById(R.id.youtube_player_view)).initialize(p -> player[0] = (YouTubePlayerView.Player) p, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("X1EpJbGrcY4", player[0].videoId);
        // The storage permissions are granted up front. The Dexter activity that the download
        // starts is then built so its permission check can finish and the download can go ahead.
        shadowOf(guide.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(guide, R.id.btn_download);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // One second of looper time lets the download request reach the DownloadManager. Request 0
        // must point at the guide_pdf_url resource.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        DownloadManager downloads = (DownloadManager) guide.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(guide.getString(R.string.guide_pdf_url), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        click(guide, R.id.btn_share);
        Intent chooser = shadowOf(guide).getNextStartedActivity();
        // Sharing goes through a chooser. The inner intent's text must contain a youtube.com link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("youtube.com"));
    }

    @Test
    public void faqShowsAnswersOnTap() {
        Intent intent = openFromMenu(R.id.layout_fqa);
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, intent).setup().get();
        ListView list = faq.findViewById(R.id.lv_faq);
        // The FAQ holds six entries. Tapping the first row's question area shows its answer text,
        // answer_1.
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        click(row.findViewById(R.id.layout_question));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_answer).getVisibility());
        assertEquals(faq.getString(R.string.answer_1), ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
        shadowOf(list).performItemClick(1); // a tap on another row closes the open answer
        shadowOf(Looper.getMainLooper()).idle();
        // The answer stays visible until another row is tapped. Row 0's answer is GONE only after
        // that click and an idle of the looper.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_answer).getVisibility());
    }

    @Test
    public void suggestChecksThenSendsRating() {
        Intent intent = openFromMenu(R.id.layout_feedback);
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class, intent).setup().get();
        // Sending with no rating gives a toast beginning "Vui lòng đánh giá" and sends nothing.
        click(suggest, R.id.btnSuggest);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Vui lòng đánh giá"));
        ((RatingBar) suggest.findViewById(R.id.ratingApp)).setRating(5);
        ((EditText) suggest.findViewById(R.id.edtFullName)).setText("An");
        ((EditText) suggest.findViewById(R.id.edtEmail)).setText("an@example.com");
        // With a rating, a name and an email but no content, the content field gets the "Hãy nhập
        // nội dung." error instead.
        click(suggest, R.id.btnSuggest);
        assertEquals("Hãy nhập nội dung.", ((EditText) suggest.findViewById(R.id.edtInfo)).getError().toString());
        ((EditText) suggest.findViewById(R.id.edtInfo)).setText("Ứng dụng tốt");
        sendRefusedThenTaken(suggest);
        // The server keeps the score as text, so five stars arrive as "5", together with the
        // content typed.
        assertEquals("5", server.feedback.get(0).get("score"));
        assertEquals("Ứng dụng tốt", server.feedback.get(0).get("content"));
    }
}
