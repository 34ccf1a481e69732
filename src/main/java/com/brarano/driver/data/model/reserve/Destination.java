/*
 * Holds one reserve stop as three strings that Gson maps to the latitude, longitude and address
 * keys; there are no setters, so the values change only through the constructor or
 * deserialization.
 */
package com.brarano.driver.data.model.reserve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stop of a reserve: coordinates as strings ("" when absent) and its address.
 */
public class Destination {

    @SerializedName("latitude")
    @Expose
    private String latitude = "";

    @SerializedName("longitude")
    @Expose
    private String longitude = "";

    @SerializedName("address")
    @Expose
    private String address = "";

    /**
     * Field initializers run before this body, so a null argument replaces the empty-string
     * default rather than falling back to it.
     */
    public Destination(String latitude, String longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
