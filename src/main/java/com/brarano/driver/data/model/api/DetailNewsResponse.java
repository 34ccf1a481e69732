/*
 * Holds four strings that Gson reads from the keys tBody, dtAdd, vNewsImage and vTitle.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailNewsResponse {
    public String getDtAdd() {
        return dtAdd;
    }

    public String gettBody() {
        return tBody;
    }

    public String getvNewsImage() {
        return vNewsImage;
    }

    public String getvTitle() {
        return vTitle;
    }

    public void setDtAdd(String dtAdd) {
        this.dtAdd = dtAdd;
    }

    public void settBody(String tBody) {
        this.tBody = tBody;
    }

    public void setvNewsImage(String vNewsImage) {
        this.vNewsImage = vNewsImage;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    @SerializedName("tBody")
    @Expose
    private String tBody;
    /**
     * dtAdd stays unparsed text; any date parsing or formatting happens outside this class, and an
     * absent key leaves it null.
     */
    @SerializedName("dtAdd")
    @Expose
    private String dtAdd;
    /**
     * vNewsImage is stored exactly as received, with no check on its form.
     */
    @SerializedName("vNewsImage")
    @Expose
    private String vNewsImage;
    @SerializedName("vTitle")
    @Expose
    private String vTitle;
}
