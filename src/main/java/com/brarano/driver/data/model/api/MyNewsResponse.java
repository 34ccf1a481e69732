/*
 * Carries one news entry parsed by Gson: four string fields keyed by annotation, with plain
 * accessors and no logic.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyNewsResponse {
    @SerializedName("dtAdd")
    @Expose
    private String dtAdd;
    @SerializedName("iNewsId")
    @Expose
    private String iNewsId;
    @SerializedName("vTitle")
    @Expose
    private String vTitle;
    @SerializedName("vSummary")
    @Expose
    private String vSummary;

    /**
     * dtAdd is returned exactly as the server sent it, with no date parsing or formatting here.
     * Callers get null when the key is missing.
     */
    public String getDtAdd() {
        return dtAdd;
    }

    public String getiNewsId() {
        return iNewsId;
    }

    public String getvSummary() {
        return vSummary;
    }

    public String getvTitle() {
        return vTitle;
    }

    public void setDtAdd(String dtAdd) {
        this.dtAdd = dtAdd;
    }

    public void setiNewsId(String iNewsId) {
        this.iNewsId = iNewsId;
    }

    public void setvSummary(String vSummary) {
        this.vSummary = vSummary;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }
}
