/*
 * Callback contract that LoginViewModel drives through getNavigator() and LoginActivity
 * implements, covering navigation, login submission, forced re-login and success handling.
 */
package com.brarano.driver.ui.login;

import com.brarano.driver.data.model.api.base.BaseResponse;

public interface LoginView {

    void openPassengerOnBoard();

    void showMessage(String message);

    void openForgetPassword();

    void attemptLogin();

    void openRegister();

    void goHome();

    void loginForced();

    void setupPasswordToggle();

    void onLoginSuccess(BaseResponse liseResult);

    void openDriverInRoute();

    void openReadyForPickup();

    void openPrivacyPolicy();
}
