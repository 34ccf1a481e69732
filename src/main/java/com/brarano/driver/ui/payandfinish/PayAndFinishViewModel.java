/*
 * Holds the texts the pay screen binds to and runs the card leg of ending a ride. startPosPayment
 * posts to the server as request 1035. onSuccess turns the first returned item into payment data
 * and launches the external app with request 1033, whose result goes back to the activity. Once
 * the activity posts the card result as request 1034, onSuccess finishes the screen with 1020.
 * setActivity must be called before any of this, because finishing and launching both go through
 * the stored activity.
 */
package com.brarano.driver.ui.payandfinish;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.data.model.api.mpos.PaymentData;
import com.brarano.driver.data.model.api.mpos.RequestMPOSResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.HashMap;

import retrofit2.Response;

public class PayAndFinishViewModel extends BaseViewModel {
    /**
     * Set through setActivity. Until then, finishWithResult and startBpMellatPayment would throw
     * on null.
     */
    Activity activity;
    final int closeResultCode = 1020;

    public final ObservableField<String> fareText = new ObservableField<>("0");
    public final ObservableField<String> discountText = new ObservableField<>("0");
    public final ObservableField<String> totalText = new ObservableField<>("0");
    /**
     * These fields show "0" until the activity's onCreate replaces them.
     */
    public final ObservableField<String> descriptionText = new ObservableField<>("0");

    public PayAndFinishViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object response, int requestId) {
        // Expects a Retrofit Response whose body is a BaseResponse. A null body makes the calls
        // below throw.
        BaseResponse responseData = (BaseResponse) (((Response) response).body());

        if (requestId == 1035) {
            // Only the first data item is used; any further items are ignored.
            RequestMPOSResponse requestMPOSResponse = (RequestMPOSResponse) responseData.getData().get(0);
            startBpMellatPayment(requestMPOSResponse);
        } else if (requestId == 1034) {
            // Closes the screen once the server has accepted the card result.
            finishWithResult(closeResultCode);
        }
    }

    @Override
    public void onError(String variable, int errorCode, int requestId) {

    }

    public void finishWithResult(int resultCode) {
        // Hands back the launching intent unchanged, so the caller gets its own extras,
        // rideDetails included, along with the code.
        Intent data = activity.getIntent();
        activity.setResult(resultCode, data);
        activity.finish();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    void startBpMellatPayment(RequestMPOSResponse requestMPOSResponse) {
        try {
            byte[] sessionIdByte = new byte[8];

            // With no session id from the server, sessionIdByte keeps its freshly allocated
            // contents.
            if (requestMPOSResponse.getvMposSessionId() != null) {
                // Writes the parsed id as a 4-byte big-endian int at the start of an 8-byte array.
                // For example, "258" becomes 01 02 after two zero bytes, followed by four padding
                // bytes. sendPaymentResult reads the first four bytes back the same way.
                sessionIdByte = ByteBuffer.allocate(8).putInt(Integer.parseInt(requestMPOSResponse.getvMposSessionId())).array();
            }
            PaymentData paymentData = new PaymentData();
            paymentData.setApplicationId(requestMPOSResponse.getvMposApplicationId());
            paymentData.setSessionId(sessionIdByte);
            paymentData.setAccountId(requestMPOSResponse.getvMposAccountId());
            paymentData.setTransactionType(requestMPOSResponse.getvMposTransactionType());
            paymentData.setTotalAmount(requestMPOSResponse.getvMposTotalAmount());
            paymentData.setVersionName(requestMPOSResponse.getvMposVersionName());

            String jsonObject = new Gson().toJson(paymentData);

            // The app is found by action name only. If no installed app handles it, the catch
            // shows the not-found alert.
            Intent intent = new Intent("com.bpmellat.merchant");
            intent.putExtra("PaymentData", jsonObject);
            activity.startActivityForResult(intent, 1033);
        } catch (ActivityNotFoundException e) {
            DialogUtils.showAlertDialog(activity, "", activity.getResources().getString(R.string.bpmellat_activity_not_found), activity.getResources().getString(R.string.pop_up_ok), null);
        }
    }

    public void startPosPayment(ICallApi api, PayAndFinishActivity activity, HashMap<String, String> map) {
        try {
            RequestCallback callback = new RequestCallback(activity, true, api, getDataManager(), 1035, this);
            api.startPosPayment(map).enqueue(callback);
            setLoading(true);

        } catch (Exception e) {
            // Uses the stored activity field, not the method parameter, to show the not-can-call
            // alert.
            DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.text_attention), this.activity.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }
    }
}
