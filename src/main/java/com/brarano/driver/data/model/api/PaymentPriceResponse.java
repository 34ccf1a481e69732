/*
 * Holds a single vAmount string decoded by Gson. The amount is kept as text and never parsed or
 * checked here.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPriceResponse {
    @SerializedName("vAmount")
    @Expose
    private String vAmount;

    public String getvAmount() {
        return vAmount;
    }

    public void setvAmount(String vAmount) {
        this.vAmount = vAmount;
    }
}
