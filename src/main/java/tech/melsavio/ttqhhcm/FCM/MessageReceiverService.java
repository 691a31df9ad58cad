/*
 * Turns incoming Firebase Cloud Messaging notification payloads into a system notification that
 * opens MainContainerActivity when tapped. onMessageReceived passes only messages that carry a
 * notification part to showNotification. showNotification builds a high-priority, auto-cancelling
 * notification with the default sound and a big-text body. On Android O and later it first
 * registers the channel that the builder names, because notifications there need an existing
 * channel.
 */
package tech.melsavio.ttqhhcm.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.main_container.view.MainContainerActivity;

public class MessageReceiverService extends FirebaseMessagingService {
    private void showNotification(String title, String body){
        Intent intent = new Intent(getApplicationContext(), MainContainerActivity.class);
        // CLEAR_TOP removes any activities above an existing MainContainerActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;
        // This channel id must match the one created below for Android O and later.
        notificationBuilder = new NotificationCompat.Builder(this, "123213")
                .setSmallIcon(R.drawable.noti_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setTicker(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        assert notificationManager != null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel id does not add a second channel, so calling this
            // for every message is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel("123213", getString(R.string.txt_notification), NotificationManager.IMPORTANCE_HIGH));
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and are dropped.
        if(remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());
        }
    }

}
