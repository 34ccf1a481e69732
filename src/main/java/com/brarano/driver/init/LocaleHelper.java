/*
 * Switches the app's language and removes translation rows for three languages from a list.
 * setLocale changes the JVM default locale and the resources' configuration. clearTranslations
 * passes the codes "en", "ar" and "fa" to clearTranslationsForLanguages, which filters out
 * matching rows and removes them from the caller's list.
 */
package com.brarano.driver.init;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.annimon.stream.Stream;
import com.brarano.driver.data.model.api.dataBase.GetTranslateResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocaleHelper {

    private LocaleHelper(Context context) {
    }

    /**
     * creates a LocaleHelper instance
     */
    public static void init(Context context) {
        new LocaleHelper(context);
    }

    /**
     * sets local language
     */
    public static void setLocale(Context context, String lang) {

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        // The configuration is copied before the locale is changed, then written back with
        // updateConfiguration so later resource lookups use the new language.
        Configuration conf = new Configuration(res.getConfiguration());
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * remove translatable lists
     */
    public static void clearTranslations(List<GetTranslateResponse> getTranslateList) {
        List<String> languages = Arrays.asList("en", "ar", "fa");
        clearTranslationsForLanguages(getTranslateList, languages);
    }

    /**
     * remove translatable lists
     */
    private static void clearTranslationsForLanguages
    (List<GetTranslateResponse> getTranslateList, List<String> languages)
    {
        for (String language : languages) {
            //  getTranslatable lists
            List<GetTranslateResponse> transList = Stream.of(getTranslateList)
                    .filter(row -> row.getLanguageTypeName() != null &&
                            row.getLanguageTypeName().equals(language))
                    .toList();

            Map<String, String> translatableMap =
                    new HashMap<String, String>();
            for (GetTranslateResponse row : transList) {
                translatableMap.put
                        (
                                row.getvKey(),
                                row.getvValue()
                        );
            }
            translatableMap.clear();
            // Matching rows are removed from the caller's list in place, so that list must support
            // removal; rows in other languages remain.
            getTranslateList.removeAll(transList);
            transList.clear();
        }
    }
}
