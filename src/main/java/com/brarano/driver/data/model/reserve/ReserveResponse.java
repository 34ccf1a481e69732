/*
 * Gson wrapper for a reserve list: the JSON key items is exposed through getData, which returns
 * null when the key is missing.
 */
package com.brarano.driver.data.model.reserve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReserveResponse {
    @SerializedName("items")
    @Expose
    private List<ReserveItem> items;

    public List<ReserveItem> getData() {
        return items;
    }
}
