/*
 * Single callback the view model uses to ask the screen to send its message.
 */
package com.brarano.driver.ui.sendToMessageSupport;

public interface SendToMessageSupportView {
    void sendMessage();
}
