/*
 * Sends the three charge-balance requests and routes each reply to the screen. Each request method
 * enqueues a call with a RequestCallback tagged with a request code, and onSuccess switches on
 * that code. The prices reply goes to showPaymentPrices, the balance reply to showBalance, and the
 * payment reply opens a browser. setActivity must be called before any request, because the error
 * alerts and the browser launch use the stored activity.
 */
package com.brarano.driver.ui.chargeBalance;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.PaymentPriceResponse;
import com.brarano.driver.data.model.api.ZainResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeBalanceViewModel extends BaseViewModel<ChargeBalanceView> {

    /**
     * Holds the formatted balance text that showBalance writes.
     */
    public final ObservableField<String> balance = new ObservableField<>();
    /**
     * Supplies the context for alerts and for starting the browser; it stays null until
     * setActivity is called.
     */
    Activity activity;

    public ChargeBalanceViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, int typeRequest) {
        // Any exception in the block, such as a wrong cast or an empty data list, ends in the
        // generic problem alert.
        try {
            Response res = (Response) response;
            BaseResponse responseServer = (BaseResponse) res.body();
            switch (typeRequest) {
                case 1054: // payment prices
                    ArrayList<PaymentPriceResponse> paymentPriceResponses = ((BaseResponse) res.body()).getData();
                    getNavigator().showPaymentPrices(paymentPriceResponses);
                    break;
                case 1055: // balance
                    List<PaymentPriceResponse> priceResponses = ((BaseResponse) res.body()).getData();
                    // Only the first entry's vAmount is used as the balance, so an empty list
                    // throws and leads to the problem alert.
                    getNavigator().showBalance(priceResponses.get(0).getvAmount());
                    break;
                case 1056: // payment page
                    List<ZainResponse> responses = responseServer.getData();
                    // The first entry's payment URL is opened with ACTION_VIEW, so the system
                    // picks an app that can show it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(responses.get(0).getPaymentUrl()));
                    activity.startActivity(browserIntent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void requestChangePaymentMethod(ICallApi callApi, ChargeBalanceActivity activity, HashMap<String, String> postParameters) {
        try {
            // Code 1056 is what sends the reply to the browser-opening branch of onSuccess.
            RequestCallback callback = new RequestCallback(activity, false, callApi, getDataManager(), 1056, this);
            Call<BaseResponse<ZainResponse>> paymentMethodCall = callApi.callChangePaymentMethod(postParameters);
            paymentMethodCall.enqueue(callback);
        } catch (Exception e) {
            // The alert uses the stored field rather than the parameter, so setActivity must have
            // run first.
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void requestBalance(ICallApi callApi, ChargeBalanceActivity activity, HashMap<String, String> postParameters) {
        try {
            RequestCallback callback = new RequestCallback(activity, false, callApi, getDataManager(), 1055, this);
            Call<BaseResponse<PaymentPriceResponse>> balanceCall = callApi.getBalance(postParameters);
            balanceCall.enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    public void requestPaymentPrices(ICallApi callApi, ChargeBalanceActivity activity, HashMap<String, String> postParameters) {
        try {
            RequestCallback callback = new RequestCallback(activity, false, callApi, getDataManager(), 1054, this);
            Call<BaseResponse<PaymentPriceResponse>> paymentPricesCall = callApi.getPaymentPrice(postParameters);
            paymentPricesCall.enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Lets a binding trigger submission through the navigator.
     */
    public void submit() {
        getNavigator().submitPayment();
    }
}
