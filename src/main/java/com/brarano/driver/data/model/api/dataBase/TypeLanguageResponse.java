/*
 * Gson-mapped language option holding a language name and a language type, each stored as received
 * under the keys vLanguageName and vLanguageType.
 */
package com.brarano.driver.data.model.api.dataBase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeLanguageResponse {

    @SerializedName("vLanguageName")
    @Expose
    private String vLanguageName;
    @SerializedName("vLanguageType")
    @Expose
    private String vLanguageType;

    public String getvLanguageName() {
        return vLanguageName;
    }

    public void setvLanguageName(String vLanguageName) {
        this.vLanguageName = vLanguageName;
    }

    /**
     * Returns the raw vLanguageType string with no normalisation or null check.
     */
    public String getvLanguageType() {
        return vLanguageType;
    }

    public void setvLanguageType(String vLanguageType) {
        this.vLanguageType = vLanguageType;
    }
}
