/*
 * Changes the driver's password from Settings and checks both the app's field checks and the
 * result on the server. openNewPassword logs in, opens Settings from the navigation drawer and
 * taps the change-password entry. submit fills both fields and presses submit.
 */
package com.brarano.driver.ui.newPassword;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.init.HashUtils;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** New password: Settings, change password, its five checks, change_driver_password. */
public class NewPasswordTest extends ServerTestBase {

    private static NewPasswordActivity openNewPassword() {
        logIn("09120000001", "123456");
        HomeActivity home = follow(HomeActivity.class);
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.settings, 0);
        SettingActivity settings = follow(SettingActivity.class);
        tapText(settings.getWindow().getDecorView(), text(R.string.change_password));
        return follow(NewPasswordActivity.class);
    }

    private static void submit(NewPasswordActivity screen, String password, String repeat) {
        ((EditText) screen.findViewById(R.id.new_pass)).setText(password);
        ((EditText) screen.findViewById(R.id.re_new_pass)).setText(repeat);
        screen.getBinding().submitButton.performClick();
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginUses() {
        NewPasswordActivity screen = openNewPassword();
        submit(screen, "654321", "654321");
        waitForDialog("Your password was changed");
        // The app sends the md5 of the new password, and both the session and the server's record
        // hold it. So the fresh launch afterwards logs in with it and reaches Home.
        String md5 = HashUtils.md5("654321");
        assertEquals(md5, AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getPassword());
        synchronized (data()) {
            assertEquals(md5, data().getAsJsonArray("drivers").get(0).getAsJsonObject().get("vPassword").getAsString());
        }
        launch();
        follow(HomeActivity.class);
    }

    @Test
    public void fiveChecksComeInOrder() {
        NewPasswordActivity screen = openNewPassword();
        // Each step fixes what the previous dialog refused: an empty new password, one under six
        // characters, an empty repeat, a five-character repeat that the length check also catches,
        // then a mismatch.
        submit(screen, "", "");
        waitForDialog(text(R.string.new_pass_entered));
        submit(screen, "12345", "");
        waitForDialog(text(R.string.new_pass_six));
        submit(screen, "654321", "");
        waitForDialog(text(R.string.re_new_pass_entered));
        submit(screen, "654321", "65432");
        waitForDialog(text(R.string.new_pass_six));
        submit(screen, "654321", "654322");
        waitForDialog(text(R.string.new_pass_re_new_pass));
        synchronized (data()) {
            // The server record still holds the hash of the original password, since no step got
            // past the checks.
            assertEquals(HashUtils.md5("123456"),
                    data().getAsJsonArray("drivers").get(0).getAsJsonObject().get("vPassword").getAsString());
        }
    }
}
