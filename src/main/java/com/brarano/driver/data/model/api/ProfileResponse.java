/*
 * Declares an empty model, so Gson builds an instance and skips every JSON key.
 */
package com.brarano.driver.data.model.api;

public class ProfileResponse {
}
