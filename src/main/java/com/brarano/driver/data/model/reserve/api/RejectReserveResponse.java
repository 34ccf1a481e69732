/*
 * Carries the integer reserveId that Gson reads from the JSON key "reserveId"; it stays 0 when the
 * key is missing.
 */
package com.brarano.driver.data.model.reserve.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RejectReserveResponse {

    @SerializedName("reserveId")
    @Expose
    private int reserveId;

    public int getReserveId() {
        return reserveId;
    }

}
