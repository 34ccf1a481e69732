/*
 * Exercises driver login against the test server: the typed phone and password go out, and the
 * reply decides the dialog, the stored session and the next screen. Tests read or change the
 * server's driver records through driver(index) while holding the lock on data(). The cases cover
 * a normal login, the app's own field checks, a wrong password, an account held by another device
 * and an online driver with a ride in progress, plus the password eye.
 */
package com.brarano.driver.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.preferences.DriverPreferences;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login: typed phone and password, driver_login, the stored session and Home; its checks and refusals. */
public class LoginTest extends ServerTestBase {

    /**
     * Reads the server's driver record by position; callers hold the lock on data() around it.
     */
    private JsonObject driver(int index) {
        return data().getAsJsonArray("drivers").get(index).getAsJsonObject();
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() {
        logIn("07700000001", "123456");
        follow(HomeActivity.class);
        // The session records server mode and the id, region and number of the driver whose phone
        // matched, here the second record. The password it keeps is the hex digest, not the typed
        // digits.
        AppDataManager session = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), session.getLoggedInMode());
        assertEquals("2", session.getDriverId());
        assertEquals("app_region_iraq", session.getAppRegion());
        assertEquals("07700000001", session.getMobileNumber());
        assertEquals("e14fcd72fc01736928c70c08a0328de5", session.getPassword());
        synchronized (data()) {
            assertEquals(driver(1).get("security_key").getAsString(), DriverPreferences.getInstance(RuntimeEnvironment.getApplication()).getSecurityKey());
        }
    }

    @Test
    public void checksComeInOrderBeforeAnyCall() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        EditText user = login.findViewById(R.id.etUsername);
        EditText password = login.findViewById(R.id.etPassword);
        // With both fields empty the phone-or-email check fires first; each later step fixes the
        // previous field to reach the next check.
        login.getBinding().submitButton.performClick();
        waitForDialog(text(R.string.validation_phonenumber_or_email));
        // Ten digits are not a valid phone number, so the phone check fires even with a password
        // present.
        user.setText("0912000000");
        password.setText("123456");
        login.getBinding().submitButton.performClick();
        waitForDialog(text(R.string.validation_phonenumber));
        user.setText("09120000001");
        password.setText("");
        login.getBinding().submitButton.performClick();
        waitForDialog(text(R.string.validation_password));
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndStaysLoggedOut() {
        LoginActivity login = logIn("09120000001", "654321");
        waitForDialog("Wrong mobile number or password");
        assertTrue(!login.isFinishing());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(),
                AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getLoggedInMode());
    }

    @Test
    public void accountInUseElsewhereOffersTheForcedLogin() {
        synchronized (data()) {
            // A key and a different device id on the record make the server answer code 3, account
            // in use elsewhere, because the app's first attempt is not forced.
            driver(0).addProperty("security_key", "key-of-the-other-device");
            driver(0).addProperty("vUuid", "other-device");
        }
        logIn("09120000001", "123456");
        waitForDialog(text(R.string.login_error_3_title));
        tapInDialog(R.id.btnOk);
        follow(HomeActivity.class);
        synchronized (data()) {
            // The server copies the sending device's id onto the record, so device-1 here shows
            // that the forced retry came from this device.
            assertEquals("device-1", driver(0).get("vUuid").getAsString());
        }
    }

    @Test
    public void onlineDriverOnARideIsWelcomedAndSentToTheRide() {
        synchronized (data()) {
            // An online driver whose ride at index 2 is at ReadyForPickup gets that ride's status
            // and id in the login reply.
            driver(0).addProperty("eGoOnline", "true");
            data().getAsJsonArray("rides").get(2).getAsJsonObject().addProperty("eRideStatus", "ReadyForPickup");
        }
        logIn("09120000001", "123456");
        waitForDialog(text(R.string.welcome));
        tapInDialog(R.id.btn_alert_ok);
        waitForStart(ReadyForPickupActivity.class);
        assertEquals("101", AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getInProgressRideId());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        EditText password = login.findViewById(R.id.etPassword);
        View eye = login.findViewById(R.id.show);
        // Each touch-down on the eye flips the field: the first to plain text, the second back to
        // a password field.
        eye.performClick();
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }
}
