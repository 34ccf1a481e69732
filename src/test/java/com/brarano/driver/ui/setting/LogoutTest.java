/*
 * Logs in, opens Settings from the navigation drawer, taps log out and confirms, then checks the
 * state left on both sides. Login opens with the EXIT extra and the phone filled in, Settings is
 * finishing, the session is in logged-out mode and the server has cleared the driver's security
 * key.
 */
package com.brarano.driver.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Logout: Settings, the confirm dialog, driver_logout, logged-out mode and Login. */
public class LogoutTest extends ServerTestBase {

    @Test
    public void confirmedLogoutEndsTheSessionAndOpensLogin() {
        logIn("09120000001", "123456");
        HomeActivity home = follow(HomeActivity.class);
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.settings, 0);
        SettingActivity settings = follow(SettingActivity.class);
        tapText(settings.getWindow().getDecorView(), text(R.string.log_out));
        waitForDialog(text(R.string.exiting_message));
        tapInDialog(R.id.btnOk);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("EXIT", false));
        assertEquals("09120000001", ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        assertTrue(settings.isFinishing());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(),
                AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getLoggedInMode());
        synchronized (data()) {
            // An empty key on the server record lets a later login from any device through without
            // the in-use refusal.
            assertEquals("", data().getAsJsonArray("drivers").get(0).getAsJsonObject().get("security_key").getAsString());
        }
    }
}
