/*
 * Drives the Settings screen from Home's drawer and checks two outcomes. Picking a different
 * language stores it, restarts Settings in that language and, through Settings' result, restarts
 * Home as well. The about entry opens a web page by a view intent. Both tests log in as the same
 * driver and reach Settings through the drawer's settings item. The first test rebuilds each
 * restarted activity itself from the intent it was started with.
 */
package com.brarano.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.NavigationView;
import android.widget.Spinner;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.data.model.api.dataBase.TypeLanguageResponse;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.setting.SettingActivity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/** Settings from the drawer: the language, with the restart it brings, and the about page. */
public class SettingsTest extends HomeTestBase {

    @Test
    public void anotherLanguageIsStoredAndRestartsSettingsAndHomeInIt() {
        HomeActivity home = logIn("09120000001");
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.settings, 0);
        // The started intent and its request code are kept here, because the end of the test hands
        // Settings' result back to Home under that same request code.
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, forResult.intent).setup().get();
        Spinner languages = settings.findViewById(R.id.sp_setting_language);
        // The spinner's items arrive after setup, so the adapter is awaited before the items are
        // counted or read.
        waitUntil("the languages", () -> languages.getAdapter() != null);
        assertEquals(3, languages.getAdapter().getCount());
        // The spinner shows the language in force, the one the start stored.
        String current = AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getDefaultLanguage();
        assertEquals(current, language(languages, languages.getSelectedItemPosition()));
        // The title in the current language is kept, so that after the restart the test can show
        // that the title text really changed.
        String title = text(settings.getWindow().getDecorView(), R.id.titr);

        // A language other than the one in force; its texts must replace the ones shown.
        int other = language(languages, 0).equals(current) ? 1 : 0;
        String chosen = language(languages, other);
        // Selecting the item is all it takes: the test expects Settings to store the language and
        // finish, with no confirm button.
        languages.setSelection(other);
        waitUntil("the restart", settings::isFinishing);
        assertEquals(chosen, AppDataManager.getInstance(RuntimeEnvironment.getApplication()).getDefaultLanguage());
        // started(...) returns the intent Settings fired for its own restart, and building an
        // activity from it stands in for the system launching that activity.
        SettingActivity restarted = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        // R.string.locale resolves to the chosen code only if the restarted activity's resources
        // really use the new locale.
        assertEquals(chosen, restarted.getString(R.string.locale));
        assertNotEquals(title, text(restarted.getWindow().getDecorView(), R.id.titr));
        assertEquals(in(chosen, R.string.setting), text(restarted.getWindow().getDecorView(), R.id.titr));
        // Arabic takes the .otf font, the others the .ttf one; either must load.
        assertEquals(chosen.equals("ar") ? "fonts/iran_sans.otf" : "fonts/iran_sans.ttf", CalligraphyConfig.get().getFontPath());
        assertNotNull(TypefaceUtils.load(restarted.getAssets(), CalligraphyConfig.get().getFontPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Settings' result goes back to Home under the request code Home started it with.
        shadowOf(home).callOnActivityResult(forResult.requestCode, shadowOf(settings).getResultCode(), null);
        // Home answers the result by being destroyed and recreated, so its text is then read from
        // BaseActivity.currentActivity rather than from the old home reference.
        waitUntil("Home's restart", home::isDestroyed);
        assertEquals(in(chosen, R.string.home), text(BaseActivity.currentActivity.getWindow().getDecorView(), R.id.homeTxt));
    }

    private static String language(Spinner languages, int position) {
        // Each spinner item is a TypeLanguageResponse, and its language code is what both the
        // stored default and in() compare against.
        return ((TypeLanguageResponse) languages.getItemAtPosition(position)).getvLanguageType();
    }

    /** The app's text for this string id in this language. */
    private static String in(String language, int id) {
        // The app's own configuration is copied and only its locale is replaced, so the string
        // lookup differs from the app's in language alone.
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return RuntimeEnvironment.getApplication().createConfigurationContext(config).getString(id);
    }

    @Test
    public void aboutOpensTheServersPage() {
        HomeActivity home = logIn("09120000001");
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.settings, 0);
        SettingActivity settings = follow(SettingActivity.class);
        // Here follow() replaces the manual build of the first test, since nothing is fed back to
        // Home afterwards.
        settings.findViewById(R.id.aboutUs).performClick();
        // startedFor finds the started intent with this action, and its data must be exactly the
        // about page's address.
        assertEquals("https://company.example/about.html", startedFor(Intent.ACTION_VIEW).getDataString());
    }
}
