/*
 * Holds the two strings, iCarBrandId and vCarBrandName, that Gson reads for one entry of the
 * brand_car list in CarBrandCompany.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarBrandResponse {

    public String getiCarBrandId() {
        return iCarBrandId;
    }

    public String getvCarBrandName() {
        return vCarBrandName;
    }

    public void setiCarBrandId(String iCarBrandId) {
        this.iCarBrandId = iCarBrandId;
    }

    public void setvCarBrandName(String vCarBrandName) {
        this.vCarBrandName = vCarBrandName;
    }

    /**
     * The id is kept as a String, so callers must compare it with equals rather than numerically.
     */
    @SerializedName("iCarBrandId")
    @Expose
    private String iCarBrandId;
    @SerializedName("vCarBrandName")
    @Expose
    private String vCarBrandName;
}
