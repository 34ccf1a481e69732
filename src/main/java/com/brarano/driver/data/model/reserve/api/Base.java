/*
 * Generic wrapper pairing a payload of type T with a result flag and an error, all exposed only
 * through getters.
 */
package com.brarano.driver.data.model.reserve.api;

public class Base<T> {
    private T data;
    private boolean result;
    private Error error;


    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public boolean isResult() {
        return result;
    }

}
