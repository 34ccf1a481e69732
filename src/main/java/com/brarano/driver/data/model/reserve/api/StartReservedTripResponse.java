/*
 * Maps the JSON keys "iRideRequestId" and "reserve_id" onto two String fields, keeping both ids as
 * text.
 */
package com.brarano.driver.data.model.reserve.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartReservedTripResponse {
    /**
     * The annotation, not the field name, picks the key, so renaming this field keeps parsing
     * intact.
     */
    @SerializedName("iRideRequestId")
    @Expose
    private String rideRequestId;

    @SerializedName("reserve_id")
    @Expose
    private String reserveId;

    public String getReserveId() {
        return reserveId;
    }

    public String getiRideRequestId() {
        return this.rideRequestId;
    }
}
