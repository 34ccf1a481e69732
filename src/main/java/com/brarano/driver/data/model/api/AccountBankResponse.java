/*
 * Maps the JSON string keys vBankName, vCardNumber and vShebaCode onto private fields that Gson
 * fills by reflection and callers read through getters.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBankResponse {

    public String getvBankName() {
        return vBankName;
    }

    public String getvCardNumber() {
        return vCardNumber;
    }

    public String getvShebaCode() {
        return vShebaCode;
    }

    public void setvBankName(String vBankName) {
        this.vBankName = vBankName;
    }

    public void setvCardNumber(String vCardNumber) {
        this.vCardNumber = vCardNumber;
    }

    public void setvShebaCode(String vShebaCode) {
        this.vShebaCode = vShebaCode;
    }

    @SerializedName("vBankName")
    @Expose
    private String vBankName;
    @SerializedName("vCardNumber")
    @Expose
    private String vCardNumber;
    @SerializedName("vShebaCode")
    @Expose
    private String vShebaCode;


}
