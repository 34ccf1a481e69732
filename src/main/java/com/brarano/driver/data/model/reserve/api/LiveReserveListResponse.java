/*
 * Holds the ReserveItem list that Gson fills from the JSON key "items"; getData returns that same
 * list, which stays null when the key is absent.
 */
package com.brarano.driver.data.model.reserve.api;

import com.brarano.driver.data.model.reserve.ReserveItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveReserveListResponse {

    public List<ReserveItem> getData() {
        return items;
    }

    @SerializedName("items")
    @Expose
    private List<ReserveItem> items;
}
