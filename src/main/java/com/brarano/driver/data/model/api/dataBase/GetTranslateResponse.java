/*
 * Gson-mapped translation entry: a key, its translated value, the language type name and an entry
 * id, each kept as a string with plain getters and setters.
 */
package com.brarano.driver.data.model.api.dataBase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTranslateResponse {
    /**
     * The only key here that starts with a capital letter; it must match LanguageTypeName exactly,
     * case included.
     */
    @SerializedName("LanguageTypeName")
    @Expose
    private String LanguageTypeName;
    @SerializedName("iMultiLanguageId")
    @Expose
    private String iMultiLanguageId;
    /**
     * vKey and vValue are stored independently; no method here checks that either is non-null.
     */
    @SerializedName("vKey")
    @Expose
    private String vKey;
    @SerializedName("vValue")
    @Expose
    private String vValue;

    public String getLanguageTypeName() {
        return LanguageTypeName;
    }

    public void setLanguageTypeName(String LanguageTypeName) {
        this.LanguageTypeName = LanguageTypeName;
    }

    public String getiMultiLanguageId() {
        return iMultiLanguageId;
    }

    public void setiMultiLanguageId(String iMultiLanguageId) {
        this.iMultiLanguageId = iMultiLanguageId;
    }

    public String getvKey() {
        return vKey;
    }

    public void setvKey(String vKey) {
        this.vKey = vKey;
    }

    public String getvValue() {
        return vValue;
    }

    public void setvValue(String vValue) {
        this.vValue = vValue;
    }
}
