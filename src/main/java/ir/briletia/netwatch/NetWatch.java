/*
 * Keeps one watch per activity in a static map: register drops any earlier watch, then start
 * registers a receiver for the connectivity broadcast and checks the state at once. Each check
 * compares the active network with the last state and acts only on a change, so repeated
 * broadcasts do not stack overlays or notifications. Going offline adds the listener's view over
 * android.R.id.content and posts an ongoing notification, each as enabled; coming back online or
 * unregistering removes both. The map and the receiver hold the activity until unregister is
 * called.
 */
package ir.briletia.netwatch;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.ViewGroup;

import ir.briletia.netwatch.listener.NetWatchListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches the connectivity broadcast for one activity. While the device has no network it lays
 * the listener's offline view over the activity's content and posts a notification with the
 * given icon; both go away when the network is back. The listener hears every change.
 * Needs the ACCESS_NETWORK_STATE permission.
 */
public final class NetWatch {
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTED = 1;
    private static final String CHANNEL_ID = "netwatch";
    private static final int NOTIFICATION_ID = 0x4e57;

    /**
     * Keyed by activity instance, so registering again for the same activity replaces its watch
     * rather than adding one.
     */
    private static final Map<Activity, NetWatch> watches = new HashMap<>();

    private final Activity activity;
    private final int icon;
    private final NetWatchListener listener;
    private final boolean notificationEnabled;
    private final boolean overlayEnabled;
    /**
     * -1 matches neither state, so the first check always acts and the listener hears the starting
     * state, even when connected.
     */
    private int state = -1;
    private View offlineView;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    private NetWatch(Builder builder) {
        activity = builder.activity;
        icon = builder.icon;
        listener = builder.listener;
        notificationEnabled = builder.notificationEnabled;
        overlayEnabled = builder.overlayEnabled;
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Stops watching for the activity and removes what the watch showed.
     */
    public static void unregister(Activity activity) {
        // Removing from the map before stopping means a second unregister for the same activity
        // finds nothing and leaves the receiver alone.
        NetWatch watch = watches.remove(activity);
        if (watch != null) watch.stop();
    }

    private void start() {
        // update runs right away so the current state is acted on without waiting for the next
        // broadcast.
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    private void stop() {
        // hideOffline after unregistering leaves no overlay or notification once the watch is
        // gone.
        activity.unregisterReceiver(receiver);
        hideOffline();
    }

    private void update() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as disconnected.
        int newState = info != null && info.isConnected() ? STATE_CONNECTED : STATE_DISCONNECTED;
        if (newState == state) return;
        state = newState;
        if (state == STATE_DISCONNECTED) showOffline();
        else hideOffline();
        listener.onStateChanged(state);
    }

    private void showOffline() {
        // offlineView stays set until hideOffline, so the null check keeps a second copy from
        // being added; the listener is asked for a view on each offline spell.
        if (overlayEnabled && offlineView == null) {
            offlineView = listener.getOfflineView();
            // Takes the touches so the screen below can't be used while offline.
            offlineView.setClickable(true);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(offlineView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (notificationEnabled) {
            NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
            // Notification channels exist only from Android O, where a notification must name one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
            }
            // The fixed id lets hideOffline cancel this notification and lets a later post replace
            // it; ongoing keeps it from being swiped away.
            nm.notify(NOTIFICATION_ID, new NotificationCompat.Builder(activity, CHANNEL_ID)
                    .setSmallIcon(icon)
                    .setContentTitle(label)
                    .setOngoing(true)
                    .build());
        }
    }

    private void hideOffline() {
        if (offlineView != null) {
            ((ViewGroup) offlineView.getParent()).removeView(offlineView);
            // Clearing the field lets the next offline spell add a view again.
            offlineView = null;
        }
        // Cancelling whenever notifications are on lets stop also clear one posted while offline.
        if (notificationEnabled) {
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Nothing starts until register; the overlay and the notification are off unless enabled, and
     * setCallback must come first, since every state change calls the listener.
     */
    public static final class Builder {
        private final Activity activity;
        private int icon;
        private NetWatchListener listener;
        private boolean notificationEnabled;
        private boolean overlayEnabled;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Small icon of the offline notification.
         */
        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCallback(NetWatchListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNotificationEnabled(boolean enabled) {
            this.notificationEnabled = enabled;
            return this;
        }

        public Builder setOverlayEnabled(boolean enabled) {
            this.overlayEnabled = enabled;
            return this;
        }

        /**
         * Starts watching; a watch already running for the activity is replaced.
         */
        public void register() {
            // Unregistering first keeps two receivers from running for one activity.
            unregister(activity);
            NetWatch watch = new NetWatch(this);
            watches.put(activity, watch);
            watch.start();
        }
    }
}
