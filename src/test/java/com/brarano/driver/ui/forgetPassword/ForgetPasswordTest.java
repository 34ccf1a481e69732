/*
 * Runs forgot-password against the test server: from Login the driver asks for a new password by
 * phone, confirms the sent dialog and lands back on Login. The success test reads the SMS the
 * server queued in its outbox and logs in with it. The other test checks the app's phone
 * validation and then the server's refusal of an unknown number.
 */
package com.brarano.driver.ui.forgetPassword;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password: driver_forgot_password from Login, the sent dialog, back to Login; its check and refusal. */
public class ForgetPasswordTest extends ServerTestBase {

    /**
     * Starts the app fresh and reaches the form through Login's forgot link.
     */
    private static ForgetPasswordActivity openForgetPassword() {
        launch();
        follow(LoginActivity.class).getBinding().forgotText.performClick();
        return follow(ForgetPasswordActivity.class);
    }

    private static void send(ForgetPasswordActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.tel_number)).setText(phone);
        screen.getBinding().mSubmitButton.performClick();
    }

    @Test
    public void newPasswordIsSentAndWorksAtLogin() {
        send(openForgetPassword(), "09120000001");
        waitForDialog(text(R.string.text_send_message));
        tapInDialog(R.id.btn_alert_ok);
        LoginActivity login = follow(LoginActivity.class);
        String sms;
        synchronized (data()) {
            // Exactly one message is expected. Its text reads like "Your new password: 482913",
            // and stripping every non-digit leaves just the password to type.
            JsonArray outbox = data().getAsJsonArray("outbox");
            assertEquals(1, outbox.size());
            sms = outbox.get(0).getAsJsonObject().get("text").getAsString();
        }
        ((EditText) login.findViewById(R.id.etUsername)).setText("09120000001");
        ((EditText) login.findViewById(R.id.etPassword)).setText(sms.replaceAll("\\D", ""));
        login.getBinding().submitButton.performClick();
        follow(HomeActivity.class);
    }

    @Test
    public void nonNumericEntryIsRejectedAndAnUnknownNumberShowsTheServerMessage() {
        ForgetPasswordActivity screen = openForgetPassword();
        // Digits alone are not enough: they must make a phone number.
        send(screen, "12345");
        waitForDialog(text(R.string.validation_phonenumber));
        // The first dialog is dismissed, so the identical message expected next must come from a
        // new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        send(screen, "driver one");
        waitForDialog(text(R.string.validation_phonenumber));
        send(screen, "09129999999");
        waitForDialog("No driver is registered with 09129999999");
        synchronized (data()) {
            // No outbox exists at all, so neither the app's checks nor the unknown number led to a
            // password being sent.
            assertEquals(false, data().has("outbox"));
        }
    }
}
