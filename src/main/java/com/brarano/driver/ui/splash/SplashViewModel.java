/*
 * Holds the splash screen's network flow and its route decision. requestLastVersion,
 * loadLanguageList and login enqueue calls whose replies come back to onSuccess or onError tagged
 * with ids 1042, 1048 and 1001. Each success either starts the next request through the SplashView
 * navigator or sets routeState, which SplashActivity polls. The chain runs version check, then an
 * optional language reload, then automatic login unless the stored mode is logged out, then
 * routeToNextScreen; setActivity must be called before any reply arrives.
 */
package com.brarano.driver.ui.splash;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.preferences.DriverPreferenceStore;
import com.brarano.driver.data.model.api.CheckVersionResponse;
import com.brarano.driver.data.model.api.LoginResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.LocaleHelper;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

@SuppressWarnings("ALL")
public class SplashViewModel extends BaseViewModel<SplashView> {
    /**
     * Route codes polled by SplashActivity; routeState starts at 0, meaning no decision yet.
     */
    int routeLogin = 2;
    int routeLoggedOutHome = 3;
    int routeHome = 4;
    int routeDriverEnroute = 5;
    int routeReadyForPickup = 6;
    int routePassengerOnBoard = 7;
    /**
     * Last translation version applied, 1000 unless a stored value replaces it in the constructor.
     */
    private int languageVersion = 1000;
    private Activity activity;
    private PackageInfo packageInfo;
    private int currentVersionCode;
    private int routeState = 0;

    public SplashViewModel(DataManager dataManager) {
        super(dataManager);
        if (getDataManager().getVersionLanguage() != null) {
            // A stored value that is not a number makes parseInt throw from the constructor.
            if (!getDataManager().getVersionLanguage().isEmpty()) languageVersion = Integer.parseInt(getDataManager().getVersionLanguage());
        }
    }

    @Override
    public void onSuccess(Object object, int id) {
        try {
            // Each reply is a Retrofit Response whose body is a BaseResponse; a failed cast, parse
            // or lookup anywhere below reaches the outer catch and shows the generic problem
            // alert.
            BaseResponse baseResponse = (BaseResponse) ((Response) object).body();
            switch (id) {
                case 1042:
                    try {
                        packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        // The installed build number, compared below with the server's vValue.
                        currentVersionCode = packageInfo.versionCode;
                        List<CheckVersionResponse> versions = (List<CheckVersionResponse>) baseResponse.getData();


                        // Only the first entry of the server's list is used, here and in every
                        // check below.
                        if (getDataManager().getDefaultLanguage().equalsIgnoreCase("") || getDataManager().getDefaultLanguage() == null) {
                            getDataManager().setDefaultLanguage(versions.get(0).getDefaultLanguage());
                        }


                        // A newer app build forces an update; a newer language version reloads translations.
                        if (Integer.parseInt(versions.get(0).getvValue()) > currentVersionCode) {
                            // Confirming and cancelling both open the download link; neither goes
                            // on to login.
                            DialogUtils.showMessageDialog(activity, activity.getString(R.string.title_new_apk), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    getNavigator().openUrl(versions.get(0).getvSourceValue());
                                }

                                @Override
                                public void onCancel() {
                                    getNavigator().openUrl(versions.get(0).getvSourceValue());
                                }
                            });

                        } else if (Integer.parseInt(versions.get(0).getvLanguageVersion()) > languageVersion) {
                            getNavigator().loadLanguages();
                            languageVersion = Integer.valueOf(versions.get(0).getvLanguageVersion());
                        } else {

                            // With nothing to update, a logged-out driver gets the login route and
                            // anyone else is logged in automatically.
                            if (getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
                                setRouteState(routeLogin);
                            } else {
                                getNavigator().performLogin();
                            }
                        }

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1001:
                    setLoading(false);
                    DriverPreferenceStore driverPreferenceStore = getDataManager();
                    // Marks the session as server-authenticated, then stores the driver, ride and
                    // config fields from the first login entry; the password and mobile number
                    // come from storage, not the reply.
                    driverPreferenceStore.setLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                    LoginResponse loginResponse = ((List<LoginResponse>) baseResponse.getData()).get(0);
                    getDataManager().setDriverDetails(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER, loginResponse.geteConfirmRules(),
                            loginResponse.geteRideStatus(), loginResponse.getiDriverId(), getDataManager().getPassword(),
                            loginResponse.getvFirstName(), loginResponse.getvLastName(), loginResponse.getvProfilePicture(),
                            loginResponse.geteGoOnline(), loginResponse.getiInprogressRideId(), loginResponse.getSecurityKey(), getDataManager().getMobileNumber(),
                            loginResponse.getvVehicleMakeModel(), loginResponse.getvVehicleRegistrationNumber(),
                            loginResponse.getvCompanyName(),
                            loginResponse.getvReagentCode(),
                            baseResponse.getConfig().getSUPPORT_EMAIL(),
                            baseResponse.getConfig().getSUPPORT_NUMBER(),
                            baseResponse.getConfig().getTIME_DRIVER_UPDATE_LOCATION(),
                            baseResponse.getConfig().getTIME_UPDATE_RIDE_PATH(),
                            baseResponse.getConfig().getWAITING_TIME_TO_RIDE_PASSENGER(),
                            baseResponse.getConfig().getCALL_CENTER(),
                            baseResponse.getConfig().getDRIVER_REJECT_RIDE(),
                            loginResponse.geteSetName());
                    // routeToNextScreen reads the login mode, go-online flag and ride status just
                    // saved, so it must come after setDriverDetails.
                    getNavigator().routeToNextScreen();
                    break;
                case 1048:
                    try {
                        // Hands the new translations to LocaleHelper, then saves languageVersion,
                        // which the 1042 case already raised to the server's value.
                        LocaleHelper.clearTranslations(baseResponse.getData());
                        getDataManager().setVersionLanguage(String.valueOf(languageVersion));
                        if (getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
                            setRouteState(routeLogin);
                        } else {
                            getNavigator().performLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 1057:
                    // A reply under id 1057 also leads straight to an automatic login.
                    getNavigator().performLogin();
                    break;
            }
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(String message, int status, int id) {
        // Login failures with status 3 or 0 open the login screen, a failed version check is sent
        // again through checkLastVersion(true), and everything else goes to the base handling.
        setLoading(false);
        if (id == 1001 && status == 3) {
            getNavigator().openLogin();
        } else if (id == 1001 && status == 0) {
            getNavigator().openLogin();
        } else if (id == 1042) {
            getNavigator().checkLastVersion(true);
        } else {
            super.onError(message, status, id);
        }
    }

    public int getRouteState() {
        return routeState;
    }

    public void loadLanguageList(ICallApi callApi, BaseActivity activity, HashMap<String, String> params) {
        try {
            // Each request method builds a RequestCallback with its reply id and this view model
            // as listener, enqueues the call and turns loading on. If building or enqueuing
            // throws, the alert uses the activity from setActivity, not the parameter.
            RequestCallback requestCallback = new RequestCallback(activity, false, callApi, getDataManager(), 1048, this);
            callApi.getLanguageList(params).enqueue(requestCallback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void requestLastVersion(ICallApi callApi, BaseActivity activity, HashMap<String, String> params) {

        try {
            RequestCallback requestCallback = new RequestCallback(activity, false, callApi, getDataManager(), 1042, this);
            callApi.getLastVersion(params).enqueue(requestCallback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }

    }

    public void login(ICallApi callApi, BaseActivity activity, HashMap<String, String> params) {

        try {
            RequestCallback requestCallback = new RequestCallback(activity, false, callApi, getDataManager(), 1001, this);
            callApi.login(params).enqueue(requestCallback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }

    }

    public void setActivity(Activity activity) {
        // onSuccess and the error alerts read this field, so it must be set before any reply
        // arrives.
        this.activity = activity;
    }

    public void setRouteState(int routeState) {
        this.routeState = routeState;
    }
}
