/*
 * Callbacks the charge-balance view model uses to update the screen and to trigger submission.
 */
package com.brarano.driver.ui.chargeBalance;

import com.brarano.driver.data.model.api.PaymentPriceResponse;

import java.util.List;

public interface ChargeBalanceView {
    void showBalance(String balance);

    void showPaymentPrices(List<PaymentPriceResponse> paymentPriceResponses);

    void submitPayment();
}
