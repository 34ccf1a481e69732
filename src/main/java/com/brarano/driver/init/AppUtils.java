package com.brarano.driver.init;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brarano.driver.R;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * sets default font for Calligraphy library according to it's locale value
     */
    public static void setupFont(Context context) {
        // An "ar" locale string selects the .otf font, and every other value selects the .ttf
        // font.
        if (context.getResources().getString(R.string.locale).equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/iran_sans.otf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
            );
        } else {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/iran_sans.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
            );
        }
    }

    /**
     * gets corresponding base url by country key
     *
     * @param countryKey :contains country key which is used for server identification
     * @return base url
     */
    public static String getBaseUrl(String countryKey) {
        // Any unmatched key returns this literal text rather than null. A null countryKey throws.
        String baseURL = "no_base_url_error";

        if (countryKey.equals("app_region_iran")) {
            baseURL = "https://region-iran.example:2218/";
        } else if (countryKey.equals("app_region_iraq")) {
            baseURL = "https://region-iraq.example:2218/";
        }

        return baseURL;
    }

    /**
     * gets corresponding country key by it's phone number
     */
    public static String getRegionByPhone(String numberPhone) {
        // "0912..." and "912..." map to Iran. "0770..." and "770..." map to Iraq. Numbers in any
        // other form, such as "+98...", return null.
        if (numberPhone.startsWith("09") || numberPhone.startsWith("9")) {
            return "app_region_iran";
        } else if (numberPhone.startsWith("07") || numberPhone.startsWith("7")) {
            return "app_region_iraq";
        }

        return null;
    }

    /**
     * checks if another app is on top or not
     *
     * @return true, if another app on top, false otherwise
     */
    public static boolean isAnotherAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task. get(0) throws if the list is empty.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        String topApp = taskInfo.get(0).topActivity.getPackageName();

        if (!topApp.equals(context.getPackageName())) {
            return true;
        }

        return false;
    }

    /**
     * checks if specific package installed on device or not
     *
     * @param packageName: name of package
     * @param packageManager: package manager
     * @return true, if package installed, false otherwise
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        // Flags 0 only checks that the package exists. NameNotFoundException means it is not
        // installed.
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
