/*
 * Holds four strings that Gson reads from the keys vValue, vSourceValue, vLanguageVersion and
 * DefaultLanguage; nothing here compares or parses them.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {

    public String getDefaultLanguage() {
        return DefaultLanguage;
    }

    public String getvLanguageVersion() {
        return vLanguageVersion;
    }

    public String getvSourceValue() {
        return vSourceValue;
    }

    public String getvValue() {
        return vValue;
    }

    /**
     * Assigns without this because the parameter name differs in case from the field
     * DefaultLanguage.
     */
    public void setDefaultLanguage(String defaultLanguage) {
        DefaultLanguage = defaultLanguage;
    }

    public void setvLanguageVersion(String vLanguageVersion) {
        this.vLanguageVersion = vLanguageVersion;
    }

    public void setvSourceValue(String vSourceValue) {
        this.vSourceValue = vSourceValue;
    }

    public void setvValue(String vValue) {
        this.vValue = vValue;
    }

    /**
     * All four values are Strings, so any version comparison is left to the caller; a missing key
     * leaves its field null, and its getter then returns null.
     */
    @SerializedName("vValue")
    @Expose
    private String vValue;
    @SerializedName("vSourceValue")
    @Expose
    private String vSourceValue;
    @SerializedName("vLanguageVersion")
    @Expose
    private String vLanguageVersion;
    @SerializedName("DefaultLanguage")
    @Expose
    private String DefaultLanguage;

}
