/*
 * Gson-mapped reply holding one string, read from the JSON key PaymentUrl, exposed through a
 * getter and a setter.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZainResponse {
    @SerializedName("PaymentUrl")
    @Expose
    private String PaymentUrl;

    public String getPaymentUrl() {
        return PaymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        PaymentUrl = paymentUrl;
    }
}
