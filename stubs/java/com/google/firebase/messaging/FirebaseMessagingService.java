// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging): not served here.
// A plain Service whose onMessageReceived hook the app overrides; messages are handed to it directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
