/*
 * Holds nine statistics that Gson reads as Strings from JSON keys named like the fields, with a
 * getter and setter for each. Only getiRideFareMonth supplies a default: when its field is null it
 * returns "0", so callers can display or parse the value directly. Every other getter can return
 * null.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverRideStaticsResponse {

    public String getiCanceledRide() {
        return iCanceledRide;
    }

    public String getiCompleteRide() {
        return iCompleteRide;
    }

    public String getiDriverScore() {
        return iDriverScore;
    }

    public String getiEstimatetime() {
        return iEstimatetime;
    }

    public String getiRideCount() {
        return iRideCount;
    }

    /**
     * Example: if the response lacks iRideFareMonth, the field stays null and this returns "0"; if
     * the response carries "1500", that string is returned unchanged. An empty string is passed
     * through, not replaced.
     */
    public String getiRideFareMonth() {
        return iRideFareMonth == null ? "0" : iRideFareMonth;
    }

    public String getiSumTotalPayable() {
        return iSumTotalPayable;
    }

    public String getiSumfRideFare() {
        return iSumfRideFare;
    }

    public String getiTotaldistance() {
        return iTotaldistance;
    }

    public void setiCanceledRide(String iCanceledRide) {
        this.iCanceledRide = iCanceledRide;
    }

    public void setiCompleteRide(String iCompleteRide) {
        this.iCompleteRide = iCompleteRide;
    }

    public void setiDriverScore(String iDriverScore) {
        this.iDriverScore = iDriverScore;
    }

    public void setiEstimatetime(String iEstimatetime) {
        this.iEstimatetime = iEstimatetime;
    }

    public void setiRideCount(String iRideCount) {
        this.iRideCount = iRideCount;
    }

    /**
     * Setting null here still makes getiRideFareMonth report "0", because the default is applied
     * on read and not on write.
     */
    public void setiRideFareMonth(String iRideFareMonth) {
        this.iRideFareMonth = iRideFareMonth;
    }

    public void setiSumTotalPayable(String iSumTotalPayable) {
        this.iSumTotalPayable = iSumTotalPayable;
    }

    public void setiSumfRideFare(String iSumfRideFare) {
        this.iSumfRideFare = iSumfRideFare;
    }

    public void setiTotaldistance(String iTotaldistance) {
        this.iTotaldistance = iTotaldistance;
    }

    /**
     * Every value is a String, even where the JSON holds a number, because Gson writes a JSON
     * number into a String field as text. Callers must parse these values and must handle null
     * from every getter except getiRideFareMonth.
     */
    @SerializedName("iEstimatetime")
    @Expose
    private String iEstimatetime;
    @SerializedName("iTotaldistance")
    @Expose
    private String iTotaldistance;
    @SerializedName("iRideCount")
    @Expose
    private String iRideCount;
    @SerializedName("iRideFareMonth")
    @Expose
    private String iRideFareMonth;
    @SerializedName("iSumTotalPayable")
    @Expose
    private String iSumTotalPayable;
    @SerializedName("iCanceledRide")
    @Expose
    private String iCanceledRide;
    @SerializedName("iDriverScore")
    @Expose
    private String iDriverScore;
    @SerializedName("iCompleteRide")
    @Expose
    private String iCompleteRide;
    @SerializedName("iSumfRideFare")
    @Expose
    private String iSumfRideFare;
}
