/*
 * Holds one income summary that Gson decodes from a JSON object into seven string fields, each
 * bound to its key through @SerializedName. Gson fills the fields directly by reflection. The
 * getters and setters only read and replace them, without checking or converting anything.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyIncomeResponse {
    /**
     * The JSON key comes from the annotation, not the field name. Renaming a field therefore keeps
     * decoding intact, while changing the annotation string breaks the match and leaves the field
     * null.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("iDriverId")
    @Expose
    private String iDriverId;
    @SerializedName("iEstimatetime")
    @Expose
    private String iEstimatetime;
    @SerializedName("iCompleteRide")
    @Expose
    private String iCompleteRide;
    @SerializedName("iTotaldistance")
    @Expose
    private String iTotaldistance;
    @SerializedName("iSumDriverShare")
    @Expose
    private String iSumDriverShare;
    @SerializedName("iSumTotalPayable")
    @Expose
    private String iSumTotalPayable;

    /**
     * Each getter returns the raw string, or null when the key was absent. Any numeric use has to
     * parse the value at the caller.
     */
    public String getTitle() {
        return title;
    }

    public String getiCompleteRide() {
        return iCompleteRide;
    }

    public String getiDriverId() {
        return iDriverId;
    }

    public String getiEstimatetime() {
        return iEstimatetime;
    }

    public String getiSumDriverShare() {
        return iSumDriverShare;
    }

    public String getiSumTotalPayable() {
        return iSumTotalPayable;
    }

    public String getiTotaldistance() {
        return iTotaldistance;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setiCompleteRide(String iCompleteRide) {
        this.iCompleteRide = iCompleteRide;
    }

    public void setiDriverId(String iDriverId) {
        this.iDriverId = iDriverId;
    }

    public void setiEstimatetime(String iEstimatetime) {
        this.iEstimatetime = iEstimatetime;
    }

    public void setiSumDriverShare(String iSumDriverShare) {
        this.iSumDriverShare = iSumDriverShare;
    }

    public void setiSumTotalPayable(String iSumTotalPayable) {
        this.iSumTotalPayable = iSumTotalPayable;
    }

    public void setiTotaldistance(String iTotaldistance) {
        this.iTotaldistance = iTotaldistance;
    }
}
