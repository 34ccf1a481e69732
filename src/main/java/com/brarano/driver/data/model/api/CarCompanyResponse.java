/*
 * Holds three strings that Gson reads from the keys ChildItem, iCarsCompanyId and
 * vCarsCompanyName.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarCompanyResponse {

    public String getChildItem() {
        return ChildItem;
    }

    public String getiCarsCompanyId() {
        return iCarsCompanyId;
    }

    public String getvCarsCompanyName() {
        return vCarsCompanyName;
    }

    /**
     * No this qualifier is needed, because the parameter childItem differs in case from the field
     * ChildItem.
     */
    public void setChildItem(String childItem) {
        ChildItem = childItem;
    }

    public void setiCarsCompanyId(String iCarsCompanyId) {
        this.iCarsCompanyId = iCarsCompanyId;
    }

    public void setvCarsCompanyName(String vCarsCompanyName) {
        this.vCarsCompanyName = vCarsCompanyName;
    }

    /**
     * ChildItem is a String, so a JSON object or array under this key makes Gson fail to parse the
     * response.
     */
    @SerializedName("ChildItem")
    @Expose
    private String ChildItem;

    @SerializedName("iCarsCompanyId")
    @Expose
    private String iCarsCompanyId;
    @SerializedName("vCarsCompanyName")
    @Expose
    private String vCarsCompanyName;
}
