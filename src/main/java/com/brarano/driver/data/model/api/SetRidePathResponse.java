/*
 * Reads only the eRideStatus value from a JSON response through Gson, which by default ignores any
 * other keys, and exposes it as a plain string.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetRidePathResponse {

    @SerializedName("eRideStatus")
    @Expose
    private String eRideStatus;

    public String geteRideStatus() {
        return eRideStatus;
    }

    public void seteRideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }
}
