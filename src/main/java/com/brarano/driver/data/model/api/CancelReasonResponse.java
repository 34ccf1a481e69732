package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cancel reason: only its text is shown and sent back.
 */
public class CancelReasonResponse {

    @SerializedName("vReason")
    @Expose
    private String reason;

    public CancelReasonResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
