/*
 * Settings screen with an about page, password change, logout and a language picker. onCreate
 * wires the view model back to this activity and at once requests the language list. The view
 * model's replies come back through onLanguagesLoaded, onLogoutSuccess, openAboutPage and
 * showAboutError. Button handlers receive the tapped NormalButton as their View, and several of
 * them call hideLoading on it once their work ends.
 */
package com.brarano.driver.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brarano.driver.R;
import com.brarano.driver.adapters.LanguageTypeAdapter;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.binding.SettingBinding;
import com.brarano.driver.data.model.api.AboutResponse;
import com.brarano.driver.data.model.api.dataBase.TypeLanguageResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.newPassword.NewPasswordActivity;

import ir.briletia.loadingbutton.NormalButton;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity<SettingBinding, SettingViewModel> implements SettingView {

    @Inject
    SettingViewModel viewModel;

    SettingBinding binding;

    private LanguageTypeAdapter languageAdapter;
    // the spinner fires once when its adapter is set; that first call is ignored
    private boolean isFirstSelection = true;

    @Override
    public SettingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();

        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        // The spinner gets its adapter only after the server replies, so until then it is empty.
        loadLanguageList();
    }

    /**
     * The reply lands in openAboutPage or showAboutError, and both of them stop the About button's
     * spinner.
     */
    public void callAbouts(View view) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("ePersonType", "Driver");
            getViewModel().requestAbout(api, this, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openAboutPage(AboutResponse aboutResponse) {
        // The button is looked up by id because this runs from the view model's callback, which
        // has no click argument.
        stopAboutLoading();
        // The first entry's getAbouts value is parsed as a URI and handed to whatever app handles
        // ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(aboutResponse.getAbouts())));
    }

    public void showAboutError(String error) {
        stopAboutLoading();
        showMessage(snackbarCode, error);
    }

    public void changePassword(View view) {
        // The cast requires this handler to be bound to a NormalButton; any other view throws
        // ClassCastException.
        NormalButton button = (NormalButton) view;
        button.hideLoading();
        startActivity(NewPasswordActivity.createIntent(this));

    }

    public void logout(View view) {
        // Both dialog outcomes call hideLoading() on the tapped button, but logout runs only on confirm.
        DialogUtils.showTwoButtonDialog(this,
                getResources().getString(R.string.exiting_message),
                getResources().getString(R.string.exiting),
                getResources().getString(R.string.dont_exiting),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        logoutUser();
                        NormalButton button = (NormalButton) view;
                        button.hideLoading();
                    }

                    @Override
                    public void onCancel() {
                        NormalButton button = (NormalButton) view;
                        button.hideLoading();
                    }
                });
    }

    private void stopAboutLoading() {
        NormalButton button = findViewById(R.id.aboutUs);
        button.hideLoading();
    }

    /**
     * Sends an empty form map. The list comes back through the view model's 1049 case, which
     * either calls onLanguagesLoaded or shows the server's message.
     */
    public void loadLanguageList() {
        try {
            HashMap<String, String> map = new HashMap<>();
            viewModel.requestLanguages(api, this, map);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onLanguagesLoaded(List<TypeLanguageResponse> languages) {
        try {
            languageAdapter = new LanguageTypeAdapter(this, R.layout.item_language_types_view, R.id.tv_item_language_types_title, languages);
            // The listener goes on before setAdapter and setSelection below, so the selection
            // event they cause is caught and swallowed by the isFirstSelection check. Later picks
            // are treated as real user changes.
            binding.languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (isFirstSelection) {
                        isFirstSelection = false;
                    } else {
                        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.languageChangeEvent);
                        // Saves the picked language type as the default, then calls
                        // restartActivity(true) and sets RESULT_OK for whoever started this
                        // screen.
                        TypeLanguageResponse selectedItemPosition = (TypeLanguageResponse) binding.languageSpinner.getSelectedItem();
                        viewModel.getDataManager().setDefaultLanguage(selectedItemPosition.getvLanguageType());
                        restartActivity(true);
                        setResult(RESULT_OK);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            binding.languageSpinner.setAdapter(languageAdapter);
            // Preselects the saved default by matching getvLanguageType. With no match the spinner
            // stays on its first item; with duplicate matches the last one wins.
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getvLanguageType().equals(viewModel.getDataManager().getDefaultLanguage())) {
                    binding.languageSpinner.setSelection(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the driver id with the logout call and logs the analytics event as soon as the request
     * is queued, before any reply arrives.
     */
    private void logoutUser() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("iDriverId", getViewModel().getDataManager().getCurrentUserId());
            getViewModel().requestLogout(api, this, map);
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.goLogoutEvent);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Runs after the logout reply. It stops tracking, marks the user logged out and blanks the
        // security key, then opens login with an EXIT extra and finishes this screen.
        StatusTracker.stopTracking(this, true);
        getViewModel().getDataManager().setLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
        getViewModel().getDataManager().setSecurityKey("");
        Intent intent = LoginActivity.createIntent(this);
        intent.putExtra("EXIT", true);
        startActivity(intent);
        finish();
    }
}
