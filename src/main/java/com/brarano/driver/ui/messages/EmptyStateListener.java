/*
 * Callback given to the notification adapter; the messages screen answers it by showing its empty
 * layout.
 */
package com.brarano.driver.ui.messages;

public interface EmptyStateListener {
    void onEmptyState();
}
