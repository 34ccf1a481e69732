/*
 * Close and submit actions that the view model forwards to the activity implementing this
 * interface.
 */
package com.brarano.driver.ui.accountBank;

public interface AccountBankNavigator {
    void onClose();
    void onSubmit();
}
