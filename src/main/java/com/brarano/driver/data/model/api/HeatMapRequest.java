package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One heat-map point of driver_hitmap. The screen reads it back through Gson as the numbers
 * "lat" and "lng".
 */
public class HeatMapRequest {

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;
}
