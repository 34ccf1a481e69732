/*
 * Holds the invoice screen's values as observable strings and fetches the driver's ride summary.
 * fetchRideSummary enqueues the call with request code 1047 through a RequestCallback that reports
 * to onSuccess. For that code, onSuccess clears the stored in-progress ride id and takes the first
 * summary entry. It formats time and distance as numbers, and formats the fares as prices with the
 * locale from R.string.locale. The Activity given to setActivity supplies resources and hosts
 * every alert, so it has to be set before a request goes out.
 */
package com.brarano.driver.ui.invoice;

import android.app.Activity;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.DriverRideSummaryResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class InvoiceActivityVM extends BaseViewModel<InvoiceNavigator> {
    /**
     * Показать предлагаемое время.
     */
    public final ObservableField<String> estimatedTime = new ObservableField<>();
    /**
     * Показать оценочное расстояние.
     */
    public final ObservableField<String> estimatedDistance = new ObservableField<>();
    /**
     * Показать цену.
     */
    public final ObservableField<String> priceFare = new ObservableField<>();
    /**
     * Показать общую стоимость.
     */
    public final ObservableField<String> totalFarePayable = new ObservableField<>();
    public final ObservableField<String> paymentMethod = new ObservableField<>();
    /**
     * Показать скидку.
     */
    public final ObservableField<String> rideDiscount = new ObservableField<>();
    /**
     * Показать общая стоимость.
     */
    public final ObservableField<String> totalFarePaid = new ObservableField<>();
    /**
     * Set through setActivity and used for resource lookups and as the host of every alert dialog
     * in this class.
     */
    Activity activity;
    /**
     * The first entry of the last successful 1047 response.
     */
    private DriverRideSummaryResponse rideSummary;

    public InvoiceActivityVM(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        try {
            // The casts run for every request code, so a response that is not a retrofit Response
            // falls to the outer catch and shows the problem alert.
            BaseResponse baseResponse = (BaseResponse) ((Response) response).body();
            switch (requestCode) {
                case 1047:
                    // The in-progress ride id is cleared as soon as a 1047 response arrives,
                    // before its content is checked, so a failed summary also drops the id.
                    getDataManager().setInProgressRideId("");
                    List<DriverRideSummaryResponse> rideSummaries = baseResponse.getData();

                    try {
                        // Needs both a non-empty data list and a success flag equal to "1",
                        // compared without regard to case. Otherwise the server's message is shown
                        // with an OK button.
                        if (rideSummaries != null && !rideSummaries.isEmpty()
                                && baseResponse.getSettings().getSuccess().equalsIgnoreCase("1")) {
                            // Only the first summary is shown; any further entries are ignored.
                            rideSummary = rideSummaries.get(0);
                            estimatedTime.set(CurrencyFormatter.formatNumber(rideSummary.getiEstimatedTime(),
                                    activity.getResources()));
                            estimatedDistance.set(CurrencyFormatter.formatNumber(rideSummary.getiEstimatedDistance(),
                                    activity.getResources()));
                            // Fares use the locale string from resources, not the app region that
                            // RideAdapter reads from AppDataManager.
                            priceFare.set(CurrencyFormatter.formatPrice(
                                    rideSummary.getfPriceFare(),
                                    activity.getResources(), activity.getResources().getString(R.string.locale)));

                            totalFarePayable.set(CurrencyFormatter.formatPrice(
                                    rideSummary.getfTotalFarePayable(),
                                    activity.getResources(), activity.getResources().getString(R.string.locale)));

                            // Discount and amount paid are optional. When one is null, its field
                            // keeps its previous value, which is null if it was never set.
                            if (rideSummary.getfRideDiscount() != null) {
                                rideDiscount.set(CurrencyFormatter.formatPrice(
                                        rideSummary.getfRideDiscount(),
                                        activity.getResources(), activity.getResources()
                                                .getString(R.string.locale)));
                            }
                            if (rideSummary.getfTotalFarePaid() != null) {
                                totalFarePaid.set(CurrencyFormatter.formatPrice(
                                        rideSummary.getfTotalFarePaid(),
                                        activity.getResources(), activity.getResources().getString(R.string.locale)));
                            }
                        } else {
                            DialogUtils.showAlertDialog(activity, "", baseResponse.getSettings().getMessage(),
                                    activity.getResources()
                                            .getString(R.string.pop_up_ok), null);
                        }
                    } catch (Exception e) {
                        // Failures while reading or formatting the summary show the
                        // data_enter_incorrect alert, not the outer problem alert.
                        DialogUtils.showAlertDialog(activity, activity.getResources()
                                .getString(R.string.text_attention), activity
                                .getResources().getString(R.string.data_enter_incorrect), null, null);
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(activity, activity.getResources()
                    .getString(R.string.text_attention), activity
                    .getResources().getString(R.string.problem), null, null);
            ex.printStackTrace();
        }
    }

    public void fetchRideSummary(ICallApi api, InvoiceActivity activity, HashMap<String, String> requestBody) {
        try {
            // Request code 1047 must match the case label in onSuccess, or the response is dropped
            // by the default branch.
            RequestCallback requestCallback = new RequestCallback(activity, true, api, getDataManager(), 1047, this);
            api.getDriverRideSummary(requestBody).enqueue(requestCallback);
            setLoading(true);
        } catch (Exception e) {
            // This path uses the field set by setActivity, not the activity parameter.
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources()
                    .getString(R.string.text_attention), this.activity
                    .getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the navigator, which InvoiceActivity sets to itself in onCreate.
     */
    public void goHome() {
        getNavigator().goHome();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
