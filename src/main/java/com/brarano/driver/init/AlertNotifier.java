/*
 * Raises a driver alert by waking the screen over the lock screen, vibrating and playing one of
 * three preloaded sounds picked by the current alert type. One instance is shared through a static
 * field: the first getInstance or getInstanceWithType call fixes its Context, and later calls can
 * only change the type. alert() runs the three effects in that order, and each one catches its own
 * exceptions. A stored Intent can be set, and setting it to null cancels notification 100.
 */
package com.brarano.driver.init;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brarano.driver.R;

import java.util.HashMap;

public class AlertNotifier {

    /**
     * Created lazily without locking; the first caller's Context is kept from then on.
     */
    private static AlertNotifier instance;
    /**
     * Only "RideRequest" and "Cancelled" are special. Any other value, including the empty string
     * from getInstance, gets the default sound and a 500 ms vibration. A null type throws inside
     * the try blocks and is only printed.
     */
    private String alertType;
    private boolean enabled = true;
    private Context context;
    private SoundPool soundPool;
    /**
     * Maps the keys "1", "2" and "3" to the sample ids returned by SoundPool.load.
     */
    private HashMap soundIds;
    private String rideRequestSoundKey = "1";
    private String cancelledSoundKey = "2";
    private String defaultSoundKey = "3";
    private Intent intent;

    private AlertNotifier(Context context, String alertType) {
        this.context = context;
        this.alertType = alertType;

        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);

        soundIds = new HashMap(3);
        // load returns a sample id at once but decodes asynchronously, so a play call made too
        // early returns 0; playSound handles that case.
        soundIds.put(rideRequestSoundKey, soundPool.load(context, R.raw.cabin, 1));
        soundIds.put(cancelledSoundKey, soundPool.load(context, R.raw.negative, 2));
        soundIds.put(defaultSoundKey, soundPool.load(context, R.raw.change, 2));
    }

    /**
     * cancels current notification
     */
    private void cancelAlertNotification() {
        cancelNotification(100);
    }

    public static AlertNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new AlertNotifier(context, "");
        }
        return instance;
    }

    public static AlertNotifier getInstanceWithType(Context context, String type) {
        if (instance == null) {
            instance = new AlertNotifier(context, type);
        } else {
            instance.setType(type);
        }
        return instance;
    }

    /**
     * plays notification sound once its sample has been loaded
     */
    private void playWhenLoaded(String key, SoundPool soundPool, int sampleId, int status) {
        // The listener fires for each finished load and plays only when the finished sample id
        // equals the key's number; for example, key "2" plays when sample 2 completes.
        if (sampleId == Integer.parseInt(key)) {
            soundPool.play((int) soundIds.get(sampleId + ""),
                    1, 1, 1, 0, 1
            );
        }
    }

    private AlertNotifier playSound() {
        try {
            AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The media stream is set to its maximum before playing, so the alert is heard even if
            // media volume was low; flag 0 shows no volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

            String soundKey;

            if (this.alertType.equals("RideRequest")) {
                soundKey = rideRequestSoundKey;
            } else if (this.alertType.equals("Cancelled")) {
                soundKey = cancelledSoundKey;
            } else {
                soundKey = defaultSoundKey;
            }

            int isLoaded = this.soundPool.play((int) soundIds.get(soundKey),
                    1, 1, 1, 0, 1
            );

            // A 0 return means the sample isn't ready, so a load listener retries playback; it
            // replaces any earlier listener.
            if (isLoaded == 0) {
                this.soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> playWhenLoaded(soundKey, soundPool1, sampleId, status));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * turns the screen on and shows the window over the lock screen
     */
    private AlertNotifier keepScreenOn() {
        try {
            // This is an instanceof check, so any subclass of AppCompatActivity passes the check.
            if (this.context instanceof AppCompatActivity) {
                ((AppCompatActivity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * cancels notification
     */
    public void cancelNotification(int notifyId) {
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
        // Notification 100 is cancelled in addition to the given id.
        notificationManager.cancel(100);
    }

    /**
     * gets the stored intent
     */
    public Intent getIntent() {
        return this.intent;
    }

    public void alert() {
        try {
            keepScreenOn();
            vibrate();
            playSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * makes vibrate
     */
    public AlertNotifier vibrate() {
        try {
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();

            if (this.alertType.equals("RideRequest")) {
                vibrator.vibrate(800);
            } else {
                vibrator.vibrate(500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public AlertNotifier setIntent(Intent intent) {
        if (intent == null) {
            // Clearing the intent also removes notification 100.
            this.cancelAlertNotification();
        }

        this.intent = intent;
        return this;
    }

    public void setType(String type) {
        this.alertType = type;
    }
}
