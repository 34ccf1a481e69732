/*
 * Shows the driver's balance and a list of preset top-up amounts, and checks a typed amount before
 * asking for a payment page. onCreate registers this activity with the view model, then starts the
 * price-list and balance requests. The view model's onSuccess calls back into showPaymentPrices
 * and showBalance. The Done key or the view model's submit calls submitPayment, which sends the
 * amount; its response is handled in the view model. paymentPrices holds the last list received
 * and is what isPriceListed checks against.
 */
package com.brarano.driver.ui.chargeBalance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.ChargeBalanceBinding;
import com.brarano.driver.data.model.api.PaymentPriceResponse;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ChargeBalanceActivity extends BaseActivity<ChargeBalanceBinding, ChargeBalanceViewModel> implements ChargeBalanceView {
    /**
     * onCreate calls this directly, so it must already be set when onCreate runs; getViewModel
     * returns this same instance.
     */
    @Inject
    ChargeBalanceViewModel viewModel;
    private static final String TAG = ChargeBalanceActivity.class.getSimpleName();
    ChargeBalanceBinding binding;
    private RadioGroup radioGroup;
    private ViewGroup radioContainer;
    /**
     * Stays null until the price-list response arrives, and while it is null isPriceListed reports
     * false.
     */
    private List<PaymentPriceResponse> paymentPrices;

    @Override
    public void showBalance(String balance) {
        // Formats the raw balance for the view model's current region and stores it in the
        // observable balance field.
        getViewModel().balance.set(CurrencyFormatter.formatPrice(balance, getResources(), getViewModel().region.get()));
    }

    @Override
    public void showPaymentPrices(List<PaymentPriceResponse> paymentPriceResponses) {
        paymentPrices = paymentPriceResponses;
        // Each call builds a new vertical RadioGroup and adds it to this container.
        radioContainer = findViewById(R.id.my_radio_group);
        radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        RadioButton rb;
        for (int i = 0; i < paymentPriceResponses.size(); i++) {
            rb = new RadioButton(this);
            // The id equals the list index, so ids run from 0 to size minus 1; check(0) and
            // onPriceSelected both rely on this numbering.
            rb.setId(i);
            // The label is the formatted price, and onPriceSelected later copies back only the
            // text before its first space.
            rb.setText(CurrencyFormatter.formatPrice(paymentPriceResponses.get(i).getvAmount(), getResources(), getViewModel().region.get()));
            radioGroup.addView(rb);
        }
        radioContainer.addView(radioGroup);
        // The listener is attached before check(0), so selecting the first button already fills
        // the amount field with the first price.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onPriceSelected(group, checkedId));
        radioGroup.check(0);
    }

    @Override
    public void submitPayment() {
        // If the field is empty, an alert is shown and no request is sent.
        if (binding.amountInput.getText().toString().isEmpty()) {
            DialogUtils.showAlertDialog(ChargeBalanceActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            return;
        }
        String value = CurrencyFormatter.normalizeNumber(binding.amountInput.getText().toString());
        // A normalized text that is not a whole number gets the same alert.
        // For example, 30000 passes the check below and 25000 is refused unless it is listed.
        Long price;
        try {
            price = Long.valueOf(value);
        } catch (NumberFormatException e) {
            DialogUtils.showAlertDialog(ChargeBalanceActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            return;
        }
        // an amount that is not one of the listed prices must be a multiple of 10000
        if (!isPriceListed(value) && price % 10000 != 0) {
            DialogUtils.showToast(this, getResources().getString(R.string.zain_constrain_price));
            return;
        }
        try {
            // The request carries the driver id and the normalized amount, and the view model
            // handles its response under request code 1056.
            HashMap<String, String> postParameters = new HashMap<>();
            postParameters.put("iDriverId", viewModel.getDataManager().getDriverId());
            postParameters.put("vAmount", value);
            viewModel.requestChangePaymentMethod(api, ChargeBalanceActivity.this, postParameters);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(ChargeBalanceActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public ChargeBalanceViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // The navigator and activity are set before the two loads because both the callbacks and
        // the view model's error alerts go through them.
        viewModel.setNavigator(this);
        viewModel.setActivity(ChargeBalanceActivity.this);

        // Pressing Done on the keyboard submits the amount.
        binding.amountInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // A tap selects the whole amount, so typing replaces it instead of adding to it.
        binding.amountInput.setOnClickListener(view -> ((EditText) view).selectAll());
        loadPaymentPrices();
        loadBalance();
    }

    /**
     * Returns false after Done, which leaves the action unconsumed so the default handling can
     * still run, and returns true for every other action, which consumes it.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPayment();
        } else return true;
        return false;
    }

    private void loadPaymentPrices() {
        try {
            HashMap<String, String> postParameters = new HashMap<>();
            // The price list is requested with the device token and the person type "Driver".
            postParameters.put("vDeviceToken", viewModel.getDataManager().getDeviceToken());
            postParameters.put("ePersonType", "Driver");
            viewModel.requestPaymentPrices(api, ChargeBalanceActivity.this, postParameters);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(ChargeBalanceActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void loadBalance() {
        try {
            HashMap<String, String> postParameters = new HashMap<>();
            postParameters.put("vDeviceToken", viewModel.getDataManager().getDeviceToken());
            // The balance request sends both the device token and the driver id.
            postParameters.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.requestBalance(api, ChargeBalanceActivity.this, postParameters);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(ChargeBalanceActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void onPriceSelected(RadioGroup group, int checkedId) {
        // The checked button is found by its index-based id, and the first space-separated token
        // of its label becomes the amount text.
        RadioButton rb = findViewById(group.getCheckedRadioButtonId());
        binding.amountInput.setText(rb.getText().toString().split(" ")[0]);
    }

    /**
     * Looks for an exact string match between the normalized input and each raw vAmount, so
     * "25000" matches only a vAmount of exactly "25000", not a differently formatted one.
     */
    private boolean isPriceListed(String value) {
        if (paymentPrices == null) {
            return false;
        }
        for (int i = 0; i < paymentPrices.size(); i++) {
            if (paymentPrices.get(i).getvAmount().contentEquals(value)) {
                return true;
            }
        }
        return false;
    }
}
