/*
 * Holds a list of Google Maps LatLng points under the JSON key points, and declares an inner class
 * Locationss with latitude and longitude strings.
 */
package com.brarano.driver.data.model.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapPathData {
    public ArrayList<LatLng> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<LatLng> points) {
        this.points = points;
    }


    /**
     * Starts as an empty list, so getPoints returns an empty list rather than null when the key is
     * absent; setPoints can still store null.
     */
    @SerializedName("points")
    @Expose
    private ArrayList<LatLng> points = new ArrayList<>();


    /**
     * Locationss is a non-static inner class, so each instance needs an enclosing MapPathData, and
     * Gson cannot create instances of it automatically.
     */
    public class Locationss {

        @SerializedName("latitude")
        @Expose
        String latitude;
        @SerializedName("longitude")
        @Expose
        String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
}
