package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.Spinner;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Settings from the drawer: the language, with the restart it brings, and the about page. */
public class SettingsTest extends HomeTestBase {

    @Test
    public void anotherLanguageIsStoredAndRestartsSettingsAndHome() {
        HomeActivity home = logIn("09120000001");
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.settings, 0);
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, forResult.intent).setup().get();
        Spinner languages = settings.findViewById(R.id.sp_setting_language);
        waitUntil("the languages", () -> languages.getAdapter() != null);
        assertEquals(3, languages.getAdapter().getCount());
        assertEquals(0, languages.getSelectedItemPosition());

        languages.setSelection(2);
        waitUntil("the restart", settings::isFinishing);
        assertEquals("en", AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getDefaultLanguage());
        started(SettingActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Settings' result goes back to Home under the request code Home started it with.
        shadowOf(home).callOnActivityResult(forResult.requestCode, shadowOf(settings).getResultCode(), null);
        waitUntil("Home's restart", home::isDestroyed);
    }

    @Test
    public void aboutOpensTheServersPage() {
        HomeActivity home = logIn("09120000001");
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.settings, 0);
        SettingActivity settings = follow(SettingActivity.class);
        settings.findViewById(R.id.aboutUs).performClick();
        assertEquals("https://company.example/about.html", startedFor(Intent.ACTION_VIEW).getDataString());
    }
}
