package ir.briletia.netwatch.listener;

import android.view.View;

/**
 * Receives the connectivity changes that NetWatch sees.
 */
public interface NetWatchListener {
    /**
     * The view laid over the screen while there is no network.
     */
    View getOfflineView();

    /**
     * Called when the connection state changes: 1 connected, 0 disconnected.
     */
    void onStateChanged(int state);
}
