/*
 * Holds the single string Gson reads from the JSON key "abouts", read and replaced through its
 * getter and setter.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutResponse {



    public String getAbouts() {
        return abouts;
    }

    public void setAbouts(String abouts) {
        this.abouts = abouts;
    }

    @SerializedName("abouts")
    @Expose
    private String abouts;

}
