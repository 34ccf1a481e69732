/*
 * Holds seven values that Gson reads as Strings from JSON keys named like the fields, each with a
 * plain getter and setter. No getter applies a default, so each returns null when its key was
 * absent. Unlike getiRideFareMonth in DriverRideStaticsResponse, there is no "0" fallback.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverRideSummaryResponse {

    public String getfPriceFare() {
        return fPriceFare;
    }

    public String getfRideDiscount() {
        return fRideDiscount;
    }

    public String getfTotalFarePaid() {
        return fTotalFarePaid;
    }

    public String getfTotalFarePayable() {
        return fTotalFarePayable;
    }

    public String getfTotalFarePayableDay() {
        return fTotalFarePayableDay;
    }

    public String getiEstimatedDistance() {
        return iEstimatedDistance;
    }

    public String getiEstimatedTime() {
        return iEstimatedTime;
    }

    public void setfPriceFare(String fPriceFare) {
        this.fPriceFare = fPriceFare;
    }

    public void setfRideDiscount(String fRideDiscount) {
        this.fRideDiscount = fRideDiscount;
    }

    public void setfTotalFarePaid(String fTotalFarePaid) {
        this.fTotalFarePaid = fTotalFarePaid;
    }

    public void setfTotalFarePayable(String fTotalFarePayable) {
        this.fTotalFarePayable = fTotalFarePayable;
    }

    public void setfTotalFarePayableDay(String fTotalFarePayableDay) {
        this.fTotalFarePayableDay = fTotalFarePayableDay;
    }

    public void setiEstimatedDistance(String iEstimatedDistance) {
        this.iEstimatedDistance = iEstimatedDistance;
    }

    public void setiEstimatedTime(String iEstimatedTime) {
        this.iEstimatedTime = iEstimatedTime;
    }

    /**
     * Values stay as text even when the JSON carries numbers, because Gson stores a JSON number in
     * a String field as its text form. Parsing and any arithmetic between these values are left to
     * the caller, who must guard against null and non-numeric text.
     */
    @SerializedName("iEstimatedDistance")
    @Expose
    private String iEstimatedDistance;
    @SerializedName("iEstimatedTime")
    @Expose
    private String iEstimatedTime;
    @SerializedName("fRideDiscount")
    @Expose
    private String fRideDiscount;
    /**
     * fTotalFarePayableDay and fTotalFarePayable are separate keys; nothing here derives one from
     * the other or checks that they agree.
     */
    @SerializedName("fTotalFarePayableDay")
    @Expose
    private String fTotalFarePayableDay;
    @SerializedName("fTotalFarePaid")
    @Expose
    private String fTotalFarePaid;
    @SerializedName("fPriceFare")
    @Expose
    private String fPriceFare;
    @SerializedName("fTotalFarePayable")
    @Expose
    private String fTotalFarePayable;
}
