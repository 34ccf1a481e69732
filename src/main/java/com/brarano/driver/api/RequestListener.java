/*
 * Receives a RequestCallback's outcome, tagged with its requestType; onSuccess gets the Retrofit
 * Response.
 */
package com.brarano.driver.api;

public interface RequestListener {
    <T> void onSuccess(T response, int requestType);
    void onError(String errorMessage, int errorCode, int requestType);
}
