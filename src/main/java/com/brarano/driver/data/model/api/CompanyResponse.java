/*
 * Holds one entry of the company list in CarBrandCompany, with the strings Gson reads from
 * iCompanyId, vCompanyName and vNumberPhone.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyResponse {


    public String getiCompanyId() {
        return iCompanyId;
    }

    public String getvCompanyName() {
        return vCompanyName;
    }

    public String getvNumberPhone() {
        return vNumberPhone;
    }

    public void setiCompanyId(String iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public void setvCompanyName(String vCompanyName) {
        this.vCompanyName = vCompanyName;
    }

    public void setvNumberPhone(String vNumberPhone) {
        this.vNumberPhone = vNumberPhone;
    }

    @SerializedName("iCompanyId")
    @Expose
    private String iCompanyId;
    @SerializedName("vCompanyName")
    @Expose
    private String vCompanyName;
    /**
     * vNumberPhone is a String, so leading zeros or a plus sign survive parsing; the value is
     * neither checked nor normalised here.
     */
    @SerializedName("vNumberPhone")
    @Expose
    private String vNumberPhone;

}
