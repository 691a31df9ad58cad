/*
 * Covers what happens around the main screen: the splash start, a shared link opening a parcel, a
 * push message turned into a notification, and analytics hits. The splash test saves a language
 * and a link before launch, then checks what the splash hands on to the main screen. The
 * shared-link test registers a share id on the fake server, so the main screen can resolve the
 * link to a parcel. The push test calls the messaging service directly and inspects the
 * notification manager.
 */
package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.FCM.MessageReceiverService;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;
import tech.melsavio.ttqhhcm.new_ui.settings.AppSettings;
import tech.melsavio.ttqhhcm.new_ui.splash_screen.SplashScreenActivity;

/** The start, a shared link, a push message and the tracking. */
public class StartJobsTest extends AppTest {
    @Test
    public void splashAppliesSavedLanguageAndHandsOnTheLink() {
        Context app = RuntimeEnvironment.getApplication();
        // The language is saved before the splash is built, so setup must read "en" from "Setting"
        // and apply it to the settings.
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("My_lang", "en").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setData(Uri.parse("https://map-portal.example/?share=S7"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertEquals("en", AppSettings.language);
        // The splash hands on only after a delay, so one second of looper time passes before the
        // next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainContainerActivity.class.getName(), next.getComponent().getClassName());
        // The link from the launch intent's data is passed on unchanged in the "deeplink" extra,
        // and the splash finishes itself.
        assertEquals("https://map-portal.example/?share=S7", next.getStringExtra("deeplink"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sharedLinkOpensPlanningInfoAtItsShape() {
        // Share id "S9" resolves to a parcel code on the fake server. The main screen, started
        // with the link in the "deeplink" extra, shows parcel 10 and its ward.
        server.shares.put("S9", "26737-5-10");
        startMain(new Intent(RuntimeEnvironment.getApplication(), MainContainerActivity.class)
                .putExtra("deeplink", "https://map-portal.example/?share=S9"));
        waitFor(() -> text(main, R.id.tvSoThua).equals("10"));
        assertEquals("Phường Bến Thành", text(main, R.id.tvPhuong));
    }

    @Test
    public void pushMessageIsNotifiedOnItsChannel() {
        MessageReceiverService service = Robolectric.setupService(MessageReceiverService.class);
        Bundle data = new Bundle();
        data.putString("title", "Cập nhật");
        data.putString("body", "Đã có quy hoạch mới");
        // A message with a title and a body produces one notification on channel "123213". The
        // channel is named by the txt_notification resource, and tapping the notification opens
        // the main screen.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("123213", notification.getChannelId());
        assertEquals(service.getString(R.string.txt_notification), manager.getNotificationChannel("123213").getName());
        assertEquals(MainContainerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A message with no data adds no notification, so the count stays at one.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void screensAndEventsAreTracked() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Earlier hits are cleared so that only hits from this start are counted. The last hit
        // names the map screen, and the first one carries a client id that is not empty.
        analytics.dispatchedHits.clear();
        startMain();
        assertEquals("(New) Ban Do", analytics.dispatchedHits.get(analytics.dispatchedHits.size() - 1).get("&cd"));
        assertFalse(analytics.dispatchedHits.get(0).get("&cid").isEmpty());
    }
}
