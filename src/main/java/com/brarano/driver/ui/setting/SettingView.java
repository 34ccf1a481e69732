/*
 * Callbacks SettingViewModel makes into the settings screen when the logout reply or the language
 * list arrives.
 */
package com.brarano.driver.ui.setting;

import com.brarano.driver.data.model.api.dataBase.TypeLanguageResponse;

import java.util.List;

public interface SettingView {
    void onLogoutSuccess();
    void onLanguagesLoaded(List<TypeLanguageResponse> languages);
}
