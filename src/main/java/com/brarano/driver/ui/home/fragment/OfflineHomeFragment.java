/*
 * Offline home screen: it inflates its layout, wires the go-online button and requests the
 * driver's ride statistics when the view is created. Both requests pass this fragment to
 * RequestCallback as listener, and onSuccess tells them apart by request code. Code 1016 fills the
 * ride request and completed ride counts. Code 1014 marks the driver online, starts status
 * tracking, logs an analytics event and asks HomeActivity to open the rides page. Before sending,
 * going online checks the network location provider and, on devices with an auto-start component,
 * shows a dialog first.
 */
package com.brarano.driver.ui.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.data.model.api.DriverRideStaticsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.AutoStartHelper;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.home.HomeActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OfflineHomeFragment extends BaseHomeFragment {

    private View rootView;

    private TextView cashTodayText;
    private TextView currencyText;
    private TextView cashMonthText;
    private TextView currency2Text;
    private TextView rideNumberText;
    private TextView rideRequestText;
    private TextView rateMonthText;

    /**
     * Request code 1016 routes the answer to the statistics branch of onSuccess.
     */
    private void loadRideStatics() {
        try {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("iDriverId", prefs.getDriverId());

            apiService.getDriverRideStatics(parameters).enqueue(new RequestCallback(getContext(), true, apiService, prefs, 1016, this));
        } catch (Exception e) {
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void goOnline() {

        // If the provider is off, nothing is sent and the activity shows the location settings
        // instead.
        if (DialogUtils.isNetworkProviderEnabled(getContext())) {

            try {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("eGoOnline", "true");
                parameters.put("iDriverId", prefs.getDriverId());
                // Position and bearing come from the values last saved in prefs, not from a fresh
                // fix.
                parameters.put("fLatitude", prefs.getLatitude());
                parameters.put("fLongitude", prefs.getLongitude());
                parameters.put("vDirection", prefs.getBearing());

                Log.d("driverLog", "Parking=>call goOnlineApi");

                // Request code 1014 routes the answer to the go-online branch of onSuccess.
                apiService.getGoOnlineDriverRequest(parameters).enqueue(new RequestCallback(getContext(), true, apiService, prefs, 1014, this));
            } catch (Exception e) {
                DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
                e.printStackTrace();
            }


        } else {

            ((BaseActivity) getActivity()).showLocationSettingsOnUi();
        }
    }

    /**
     * Runs right after each inflation, so the fields always point into the current rootView;
     * onSuccess writes only into the two ride count views.
     */
    private void initViews() {


        cashTodayText = rootView.findViewById(R.id.cash_today);
        currencyText = rootView.findViewById(R.id.currency);
        cashMonthText = rootView.findViewById(R.id.cash_month);
        currency2Text = rootView.findViewById(R.id.currency2);
        rideNumberText = rootView.findViewById(R.id.ride_number);
        rideRequestText = rootView.findViewById(R.id.ride_request);
        rateMonthText = rootView.findViewById(R.id.rate_month);

    }

    private void showBatteryMessage() {
        showMessage(getResources().getString(R.string.dialog_battery_message));
    }

    /**
     * Without an auto-start component the request is sent at once; otherwise the dialog is built
     * with goOnline and showBatteryMessage as its two actions and the request waits for it.
     */
    private void onGoOnlineClick(View view) {
        if (!AutoStartHelper.hasAutoStartComponent(getActivity())) {
            goOnline();
        } else {

            AutoStartHelper.showAutoStartDialog(getActivity(), this::goOnline, this::showBatteryMessage).show();
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        try {

            Response res = (Response) response;
            BaseResponse body = (BaseResponse) res.body();

            // 1014: go online request, 1016: ride statistics request
            if (requestCode == 1014) {
                // Stored as the string "true" before tracking starts and the rides page opens; the
                // host must be a HomeActivity for the cast below.
                prefs.setGoOnline("true");
                StatusTracker.startTracking(getContext(), true);
                AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.goOnlineEvent);
                ((HomeActivity) getActivity()).openRidesPage();
            } else if (requestCode == 1016) {
                List<DriverRideStaticsResponse> responseBody = body.getData();
                // An empty list leaves both views with their previous text; only the first element
                // is ever read.
                if (responseBody.size() == 0)
                    return;
                try {
                    // This inner catch shows data_enter_incorrect, so a formatting failure is told
                    // apart from the outer problem alert.
                    rideRequestText.setText(CurrencyFormatter.format(responseBody.get(0).getiRideCount(), getResources()));
                    rideNumberText.setText(CurrencyFormatter.format(responseBody.get(0).getiCompleteRide(), getResources()));
                } catch (Exception e) {
                    DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_enter_incorrect), null, null);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Also reached for a null body or a failed cast of the response.
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A previous rootView is detached from its old parent; a new view is then inflated anyway
        // and its views are looked up again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            // If inflation throws, rootView keeps its earlier value (null the first time) and that
            // is returned.
            rootView = inflater.inflate(R.layout.activity_home_out, container, false);

            initViews();
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        try {
            // Runs after super, so prefs and apiService are set before loadRideStatics; since both
            // calls share this try, a missing button also skips the statistics request.
            rootView.findViewById(R.id.goOnline).setOnClickListener(this::onGoOnlineClick);
            loadRideStatics();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
