/*
 * Gson-mapped reply to a driver location update carrying eGoOnline, eTag and iRideRequestId, all
 * as strings.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDriverLocationResponse {

    /**
     * eGoOnline and eTag have getters but no setters, so deserialization fills them rather than
     * this class's methods.
     */
    @SerializedName("eGoOnline")
    @Expose
    private String eGoOnline;

    @SerializedName("eTag")
    @Expose
    private String eTag;

    @SerializedName("iRideRequestId")
    @Expose
    private String iRideRequestId;

    public String getiRideRequestId() {
        return iRideRequestId;
    }

    public void setiRideRequestId(String iRideRequestId) {
        this.iRideRequestId = iRideRequestId;
    }

    public String geteGoOnline() {
        return eGoOnline;
    }

    public String geteTag() {
        return eTag;
    }

}
