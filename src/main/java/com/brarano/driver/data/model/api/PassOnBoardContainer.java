/*
 * Wraps a response carrying a message string and a list of PassengerOnBoardResponse entries under
 * the data key.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassOnBoardContainer {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the data key is absent or null, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<PassengerOnBoardResponse> data = null;

    public List<PassengerOnBoardResponse> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<PassengerOnBoardResponse> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
