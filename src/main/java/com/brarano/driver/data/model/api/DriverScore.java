/*
 * Holds two strings that Gson reads from the keys DriverAvgRaiting and vRatingReason.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverScore {

    @SerializedName("DriverAvgRaiting")
    @Expose
    private String DriverAvgRaiting;

    public String getDriverAvgRaiting() {
        return DriverAvgRaiting;
    }

    public String getvRatingReason() {
        return vRatingReason;
    }

    public void setDriverAvgRaiting(String driverAvgRaiting) {
        DriverAvgRaiting = driverAvgRaiting;
    }

    public void setvRatingReason(String vRatingReason) {
        this.vRatingReason = vRatingReason;
    }

    @SerializedName("vRatingReason")
    @Expose
    private String vRatingReason;
}
