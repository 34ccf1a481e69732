/*
 * Holds one message entry with three strings that Gson reads from the keys vMessage, iMessageId
 * and ePersonType.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageListResponse {

    public String getePersonType() {
        return ePersonType;
    }

    public String getiMessageId() {
        return iMessageId;
    }

    public String getvMessage() {
        return vMessage;
    }

    public void setePersonType(String ePersonType) {
        this.ePersonType = ePersonType;
    }

    public void setiMessageId(String iMessageId) {
        this.iMessageId = iMessageId;
    }

    public void setvMessage(String vMessage) {
        this.vMessage = vMessage;
    }

    @SerializedName("vMessage")
    @Expose
    private String vMessage;

    @SerializedName("iMessageId")
    @Expose
    private String iMessageId;
    /**
     * ePersonType is free text rather than an enum, so code that branches on it must compare exact
     * strings and handle null when the key is missing.
     */
    @SerializedName("ePersonType")
    @Expose
    private String ePersonType;
}
