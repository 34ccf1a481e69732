/*
 * Runs the registration screen's network calls and routes their replies. register,
 * loadCarBrandCompanies and loadCityList each enqueue an ICallApi request with a RequestCallback
 * tagged by a request code and pointing back to this view model, then switch loading on. onSuccess
 * switches on that code to hand data to the RegisterView navigator or to keep the city list.
 * cityId and cityName hold the chosen city for the activity to read. Dialogs use the stored
 * activity, so setActivity and the navigator must be set before any request.
 */
package com.brarano.driver.ui.register;

import android.app.Activity;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.CarCompanyResponse;
import com.brarano.driver.data.model.api.EachCity;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class RegisterViewModel extends BaseViewModel<RegisterView> {
    public ObservableField<String> cityName = new ObservableField<>();
    /**
     * Starts as "" so the activity's isEmpty check works before a city is chosen; cityName has no
     * initial value.
     */
    public ObservableField<String> cityId = new ObservableField<>("");
    /**
     * Filled only by the city list reply; getCities returns null before that.
     */
    private List<EachCity> cities;
    /**
     * Hosts dialogs and supplies resources; it is set through setActivity and is separate from the
     * activity passed to each request.
     */
    Activity activity;

    public RegisterViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int reqType) {
        try {
            Response finalResponse = (Response) response;
            BaseResponse baseResponse = (BaseResponse) finalResponse.body();

            if (baseResponse != null) {
                // A reply whose settings do not report success falls through with no dialog.
                if (baseResponse.getSettings().isSuccess()) {
                    switch (reqType) {
                        case 1026:
                            // Code 1026 is the one register sends: it logs success and shows the
                            // server's message, and confirming the dialog goes to login while
                            // cancelling stays here.
                            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.registerSucceedEvent);

                            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.congratulations),
                                    baseResponse.getSettings().getMessage(),
                                    null,
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            getNavigator().navigateToLogin();
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });

                            break;
                        case 1027:
                            ArrayList<CarCompanyResponse> carCompanyResponses = baseResponse.getData();
                            getNavigator().onCompaniesLoaded(carCompanyResponses);
                            // Code 1027 comes from loadCarBrandCompanies; cities are requested
                            // only after the companies are split, which chains the two loads.
                            getNavigator().loadCities();
                            break;
                        case 1024:
                           ArrayList<CarCompanyResponse> brands = baseResponse.getData();
                            getNavigator().setBrands(brands);
                            break;
                        case 1025:
                            ArrayList<CarCompanyResponse> companies = baseResponse.getData();
                            getNavigator().setCompanies(companies);
                            break;
                        case 1060:
                            // Code 1060 comes from loadCityList; the list is stored rather than
                            // pushed, and showCityPicker reads it later.
                            cities = baseResponse.getData();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.registerFailedEvent);
                DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention),
                        baseResponse.getSettings().getMessage(),
                        activity.getResources().getString(R.string.ok),
                        null);
            }
        } catch (Exception e) {
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.registerFailedEvent);
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.problem),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    public void register(ICallApi api, RegisterActivity activity, HashMap<String, String> params) {
        try {
            // RequestCallback gets the activity passed in, but a failure while building or
            // enqueueing shows the not_can_call alert on the stored activity.
            RequestCallback cb = new RequestCallback(activity, true, api, getDataManager()
                    , 1026, RegisterViewModel.this);
            api.register(params).enqueue(cb);
            // Loading turns on only after enqueue returns without throwing.
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention),
                    this.activity.getResources().getString(R.string.not_can_call),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    public void loadCarBrandCompanies(ICallApi api, RegisterActivity activity, HashMap<String, String> params) {
        try {
            // Same pattern as register, tagged 1027 so onSuccess routes the reply to the company
            // split.
            RequestCallback cb = new RequestCallback(activity, true, api, getDataManager()
                    , 1027, RegisterViewModel.this);
            api.getCarBrandCompany(params).enqueue(cb);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention),
                    this.activity.getResources().getString(R.string.not_can_call),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    public void loadCityList(ICallApi api, RegisterActivity activity, HashMap<String, String> params) {
        try {
            // Same pattern, tagged 1060; params carry the "type" chosen by the activity.
            RequestCallback cb = new RequestCallback(activity, true, api, getDataManager()
                    , 1060, RegisterViewModel.this);
            api.getCityList(params).enqueue(cb);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention),
                    this.activity.getResources().getString(R.string.not_can_call),
                    null,
                    null);
            e.printStackTrace();
        }

    }

    public List<EachCity> getCities() {
        return this.cities;
    }

    /**
     * These forwarders pass screen actions to the navigator, which carries them out on the
     * activity.
     */
    public void goToLogin() {
        getNavigator().navigateToLogin();
    }

    public void submitRegistration() {
        getNavigator().submitRegistration();
    }

    public void bindPasswordToggle() {
        getNavigator().bindPasswordToggle();
    }

    public void showBrandPicker() {
        getNavigator().showBrandPicker();
    }

    public void showCompanyPicker() {
        getNavigator().showCompanyPicker();
    }

    public void showCityPicker() {
        getNavigator().showCityPicker();
    }

    /**
     * Must be called before any request or reply, because every dialog in this class uses this
     * activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
