/*
 * Starts the app under Robolectric against the server data from ServerTestBase and checks where
 * the splash screen leads. The first test expects the application object to be App, and expects
 * the splash screen to hand over to LoginActivity and finish. The second edits the stored last
 * driver version before launch, so the splash must stay open with a dialog and start nothing.
 */
package com.brarano.driver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: App, then SplashActivity, which checks the last version and routes. */
public class StartTest extends ServerTestBase {

    @Test
    public void freshStartChecksTheVersionAndOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = launch();
        assertTrue(splash.getViewModel() != null && splash.getBinding() != null);
        follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerKeepsSplashWithTheUpdateDialog() {
        // The edit holds data()'s lock, the same lock that the Home tests take before they read or
        // change this shared JSON.
        synchronized (data()) {
            JsonObject version = data().getAsJsonObject("versions").getAsJsonObject("LAST_VERSION_DRIVER");
            // The value 129 is what the test expects the app to treat as a newer version.
            version.addProperty("vValue", "129");
        }
        SplashActivity splash = launch();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No activity was started, so the dialog keeps the app from routing on to login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }
}
