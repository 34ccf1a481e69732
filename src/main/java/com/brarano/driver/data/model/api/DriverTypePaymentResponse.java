/*
 * Holds two strings that Gson reads from the keys vPaymentTitle and ePaymentType.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverTypePaymentResponse {

    public String getePaymentType() {
        return ePaymentType;
    }

    public String getvPaymentTitle() {
        return vPaymentTitle;
    }

    public void setePaymentType(String ePaymentType) {
        this.ePaymentType = ePaymentType;
    }

    public void setvPaymentTitle(String vPaymentTitle) {
        this.vPaymentTitle = vPaymentTitle;
    }

    @SerializedName("vPaymentTitle")
    @Expose
    private String vPaymentTitle;
    /**
     * ePaymentType is a plain String, not an enum, so any value the server sends is accepted, and
     * callers must compare it with equals.
     */
    @SerializedName("ePaymentType")
    @Expose
    private String ePaymentType;
}
