package com.brarano.driver.data.model.reserve.api;

/**
 * The "error" object of the reserve envelope (Base): a numeric code and a message to show.
 */
public class Error {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
