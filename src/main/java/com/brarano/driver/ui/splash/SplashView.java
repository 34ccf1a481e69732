/*
 * Callbacks that SplashViewModel uses to drive the splash activity.
 */
package com.brarano.driver.ui.splash;

public interface SplashView {
    void performLogin();

    void loadLanguages();

    void openLogin();

    void checkLastVersion(boolean status);

    void openUrl(String url);

    void routeToNextScreen();

}
