/*
 * Gson-mapped support topic entry holding its own id, its parent topic id, a child count and
 * display text, all kept as strings exactly as received.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportCabResponse {
    /**
     * Read from the JSON key iChildCount, so the Java field name and the wire name differ.
     */
    @SerializedName("iChildCount")
    @Expose
    private String ChildCount;

    public String getChildCount() {
        return ChildCount;
    }

    public void setChildCount(String childCount) {
        ChildCount = childCount;
    }

    public String getFK_SupportTopicId() {
        return FK_SupportTopicId;
    }

    public void setFK_SupportTopicId(String FK_SupportTopicId) {
        this.FK_SupportTopicId = FK_SupportTopicId;
    }

    /**
     * Filled from the key iParentTopicId, not from a key named after the field.
     */
    @SerializedName("iParentTopicId")
    @Expose
    private String FK_SupportTopicId;
    @SerializedName("iSupportTopicId")
    @Expose
    private String iSupportTopicId;
    @SerializedName("vText")
    @Expose
    private String vText;

    public String getiSupportTopicId() {
        return iSupportTopicId;
    }

    public void setiSupportTopicId(String iSupportTopicId) {
        this.iSupportTopicId = iSupportTopicId;
    }

    public String getvText() {
        return vText;
    }

    public void setvText(String vText) {
        this.vText = vText;
    }


}
