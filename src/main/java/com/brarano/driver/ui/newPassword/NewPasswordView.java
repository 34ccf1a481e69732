package com.brarano.driver.ui.newPassword;

/**
 * Callbacks the new-password view model makes to its screen.
 */
public interface NewPasswordView {

    void onSubmit();

    void onPasswordChanged();
}
