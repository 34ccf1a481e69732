/*
 * Shows a finished ride's fare, discount and total, and closes the ride according to its payment
 * type by returning a result code to the caller. onCreate reads the ride details from the
 * launching intent, fills the view model's observable texts and wires the finish button to one of
 * four click handlers. Cash, Credit and Organization ask the driver to confirm, then finish with
 * their own code. MPOS asks the server for a card session through the view model, which then
 * launches an external payment app with request 1033. onActivityResult parses that app's JSON
 * result and either posts it to the server as request 1034 or offers a retry or a cash fallback.
 */
package com.brarano.driver.ui.payandfinish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.binding.PayAndFinishBinding;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.mpos.PaymentResult;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.inject.Inject;

public class PayAndFinishActivity extends BaseActivity<PayAndFinishBinding, PayAndFinishViewModel> {
    @Inject
    PayAndFinishViewModel viewModel;

    /**
     * Kept from getBinding in onCreate and used to set the finish button's text and listener and
     * the title colour.
     */
    PayAndFinishBinding binding;

    /**
     * Set once in onCreate from the "rideDetails" extra. If the intent has no extras bundle,
     * getExtras returns null and onCreate throws.
     */
    RideDetailsResponse rideDetails;

    /**
     * Result codes passed to finishWithResult, each marking a different way the ride was closed.
     * 1040 is used when a card payment fails and the driver switches to cash. The view model adds
     * 1020 after a card result has been posted.
     */
    final int cashResultCode = 1030;
    final int cashPayResultCode = 1040;
    final int creditResultCode = 1050;
    final int organizationResultCode = 1060;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payandfinish;
    }

    @Override
    public PayAndFinishViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // The view model uses the activity to finish the screen and to launch the payment app, so
        // both setters must run before any click or server callback reaches it.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        rideDetails = (RideDetailsResponse) getIntent().getExtras().get("rideDetails");

        // The fare is formatted as received. Discount and total first map an empty string to "0",
        // so a discount of "" is shown as a formatted zero instead of being passed on blank.
        getViewModel().fareText.set(CurrencyFormatter.format(rideDetails.getfRideFare(), getResources(), getViewModel().region.get()));
        getViewModel().discountText.set(CurrencyFormatter.format(rideDetails.getfRideDiscount().contentEquals("") ? "0" : rideDetails.getfRideDiscount(), getResources(), getViewModel().region.get()));
        getViewModel().totalText.set(CurrencyFormatter.format(rideDetails.getfTotalFarePayable().contentEquals("") ? "0" : rideDetails.getfTotalFarePayable(), getResources(), getViewModel().region.get()));

        // The payment type must match exactly, case included. Any other value gets no listener
        // here, and the button keeps its layout text.
        if (rideDetails.getePaymentType().contentEquals("MPOS")) {
            binding.finishButton.setText(getResources().getString(R.string.MPOS_PAY));
            viewModel.descriptionText.set(getResources().getString(R.string.MPOS_PAYMENT_DESCRIPTION));

            // Card payment opens no confirm dialog; the click goes straight to asking the server
            // for a session.
            binding.finishButton.setOnClickListener(this::onMposPayClick);
        } else if (rideDetails.getePaymentType().contentEquals("Cash")) {
            binding.finishButton.setText(getResources().getString(R.string.end_ride));
            binding.titleText.setTextColor(getResources().getColor(R.color.green_800));
            viewModel.descriptionText.set(getResources().getString(R.string.CASH_PAY_DESCRIPTION));

            binding.finishButton.setOnClickListener(this::onCashPayClick);
        } else if (rideDetails.getePaymentType().contentEquals("Credit")) {
            binding.titleText.setTextColor(getResources().getColor(R.color.orange_900));
            binding.finishButton.setText(getResources().getString(R.string.end_ride));
            viewModel.descriptionText.set(getResources().getString(R.string.CREDITE_PAY_DESCRIPTION));

            binding.finishButton.setOnClickListener(this::onCreditPayClick);
        } else if (rideDetails.getePaymentType().contentEquals("Organization")) {
            binding.finishButton.setText(getResources().getString(R.string.end_ride));
            // Organization reuses the credit description text and leaves the title in its layout
            // colour.
            viewModel.descriptionText.set(getResources().getString(R.string.CREDITE_PAY_DESCRIPTION));

            binding.finishButton.setOnClickListener(this::onOrganizationPayClick);
        }
    }

    private void onMposPayClick(View v) {
        startPayment();
    }

    /**
     * Only OK ends the ride with 1030. Cancel closes the dialog and leaves the screen open for
     * another try.
     */
    private void onCashPayClick(View v) {
        DialogUtils.showTwoButtonDialog(this,
                getResources().getString(R.string.END_RIDE_QUESTION),
                getResources().getString(R.string.btn_ok),
                getResources().getString(R.string.btn_cancel),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        getViewModel().finishWithResult(cashResultCode);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same confirm flow as cash, but it finishes with 1050.
     */
    private void onCreditPayClick(View v) {
        DialogUtils.showTwoButtonDialog(this,
                getResources().getString(R.string.END_RIDE_QUESTION),
                getResources().getString(R.string.btn_ok),
                getResources().getString(R.string.btn_cancel),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        getViewModel().finishWithResult(creditResultCode);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same confirm flow again, finishing with 1060.
     */
    private void onOrganizationPayClick(View v) {
        DialogUtils.showTwoButtonDialog(this,
                getResources().getString(R.string.END_RIDE_QUESTION),
                getResources().getString(R.string.btn_ok),
                getResources().getString(R.string.btn_cancel),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        getViewModel().finishWithResult(organizationResultCode);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Reacts only to 1033, the request code the view model uses to launch the payment app. Other
     * request codes, and results other than RESULT_OK, leave the screen open with nothing done.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1033) {
            if (resultCode == Activity.RESULT_OK) {
                // With no data, result is null. Gson returns null for a null string, so that case
                // ends up in the failure branch.
                String result = data != null ? data.getStringExtra("PaymentResult") : null;
                PaymentResult paymentResult = new Gson().fromJson(result, PaymentResult.class);
                // A result code of 0 counts as success. Any other code, or a result that could not
                // be read, offers a retry or cash.
                if (paymentResult != null && paymentResult.getResultCode() == 0) {
                    sendPaymentResult(paymentResult);

                    // The dialog buttons do nothing. The screen closes only when the server
                    // answers request 1034, which the view model handles by finishing with 1020.
                    DialogUtils.showAlertDialog(this,
                            getResources().getString(R.string.mpos_result_title),
                            paymentResult.getResultCode() == 0 ? getResources().getString(R.string.mpos_payment_success) : getResources().getString(R.string.mpos_payment_failure),
                            getResources().getString(R.string.pop_up_ok),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Retry asks the server for a new session through startPayment. The second
                    // button gives up on the card and closes the ride as cash with 1040.
                    DialogUtils.showTwoButtonDialog(this,
                            getResources().getString(R.string.mpos_payment_failure),
                            getResources().getString(R.string.RETRY),
                            getResources().getString(R.string.CASH_PAY),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    startPayment();
                                }

                                @Override
                                public void onCancel() {
                                    getViewModel().finishWithResult(cashPayResultCode);
                                }
                            });
                }
            }
        }
    }

    /**
     * Builds the server form from the payment result. The session id bytes are read back as a
     * big-endian int, mirroring how startBpMellatPayment wrote them. For example, 1234 stored as
     * 00 00 04 D2 followed by padding reads back as 1234. A null session array, or one shorter
     * than four bytes, throws; the catch then shows the data-incorrect alert and nothing is sent.
     */
    private void sendPaymentResult(PaymentResult paymentResult) {
        try {
            ByteBuffer wrapped = ByteBuffer.wrap(paymentResult.getSessionId()); // big-endian by default
            int num = wrapped.getInt();
            HashMap<String, String> map = new HashMap();
            map.put("iDriverId", viewModel.getDataManager().getDriverId());
            map.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            // Concatenating with "" turns a null field into the text "null" instead of a missing
            // value. Fields passed through String.valueOf behave the same way when they are
            // objects.
            map.put("acquirerMessage", paymentResult.getAcquirerMessage() + "");
            map.put("resultCode", String.valueOf(paymentResult.getResultCode()));
            map.put("resultDescription", paymentResult.getResultDescription());
            map.put("sessionId", String.valueOf(num));
            map.put("dateOfTransaction", paymentResult.getDateOfTransaction() + "");
            map.put("acquirerDiscountAmount", String.valueOf(paymentResult.getAcquirerDiscountAmount()));
            map.put("terminalID", paymentResult.getTerminalID() + "");
            map.put("timeOfTransaction", paymentResult.getTimeOfTransaction() + "");
            map.put("transactionAmount", String.valueOf(paymentResult.getTransactionAmount()));
            map.put("maskedCardNumber", paymentResult.getMaskedCardNumber() + "");
            map.put("retrievalReferencedNumber", String.valueOf(paymentResult.getRetrievalReferencedNumber()));
            map.put("BIN", paymentResult.getBIN() + "");
            map.put("referenceID", String.valueOf(paymentResult.getReferenceID()));

            // Posted as request 1034. On success, the view model's onSuccess finishes the activity
            // with 1020.
            postMposResult(api, this, map);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect),
                    null,
                    null);
        }
    }

    /**
     * The callback routes the server reply to the view model with request id 1034. If building or
     * enqueuing the call throws, the not-can-call alert appears and the screen stays open.
     */
    public void postMposResult(ICallApi api, PayAndFinishActivity activity, HashMap<String, String> map) {
        try {
            RequestCallback callback = new RequestCallback(activity, true, api, getViewModel().getDataManager(), 1034, getViewModel());
            api.sendMposResult(map).enqueue(callback);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.not_can_call),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    /**
     * Sends only the driver and ride ids. The view model posts them as request 1035, and a
     * successful reply launches the payment app. If reading the ids throws, the data-incorrect
     * alert appears instead.
     */
    public void startPayment() {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("iDriverId", viewModel.getDataManager().getDriverId());
            map.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            viewModel.startPosPayment(api, this, map);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning without calling super means the default back handling never runs. The driver
        // can leave only through the finish button flows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
