/*
 * Callbacks the forget-password view model uses to drive its screen.
 */
package com.brarano.driver.ui.forgetPassword;

public interface ForgetPasswordView {

    void submitRequest();

    void navigateToLogin();

    void onResetSent();

    void showError(String error);

}
