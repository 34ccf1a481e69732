// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging), which the
// registry serves only in androidx-based versions. There is no messaging host here: a data message
// is delivered either by starting the service with a MESSAGING_EVENT intent whose string extras are
// the payload, or by handing a RemoteMessage to onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /**
     * Called for each data message. Subclasses handle it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Called when a new registration token is issued. Subclasses handle it.
     */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value != null) {
                        data.put(key, value.toString());
                    }
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
