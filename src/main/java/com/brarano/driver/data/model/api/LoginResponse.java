/*
 * Holds the fields Gson reads from one JSON object, all as Strings, with a getter and setter for
 * each. Only securityKey uses a JSON key that differs from its field name, security_key; every
 * other field's key equals its name. No getter substitutes a default, so any key the response
 * lacks reads back as null.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    public String getSecurityKey() {
        return securityKey;
    }

    public String geteConfirmRules() {
        return eConfirmRules;
    }

    public String geteGoOnline() {
        return eGoOnline;
    }

    public String geteRideStatus() {
        return eRideStatus;
    }

    public String geteSetName() {
        return eSetName;
    }

    public String getiDriverId() {
        return iDriverId;
    }

    public String getiInprogressRideId() {
        return iInprogressRideId;
    }

    public String getvCompanyName() {
        return vCompanyName;
    }

    public String getvFirstName() {
        return vFirstName;
    }

    public String getvLastName() {
        return vLastName;
    }

    public String getvProfilePicture() {
        return vProfilePicture;
    }

    public String getvReagentCode() {
        return vReagentCode;
    }

    public String getvVehicleMakeModel() {
        return vVehicleMakeModel;
    }

    public String getvVehicleRegistrationNumber() {
        return vVehicleRegistrationNumber;
    }

    /**
     * Setters only replace the in-memory value; nothing is sent or stored from here.
     */
    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public void seteConfirmRules(String eConfirmRules) {
        this.eConfirmRules = eConfirmRules;
    }

    public void seteGoOnline(String eGoOnline) {
        this.eGoOnline = eGoOnline;
    }

    public void seteRideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }

    public void seteSetName(String eSetName) {
        this.eSetName = eSetName;
    }

    public void setiDriverId(String iDriverId) {
        this.iDriverId = iDriverId;
    }

    public void setiInprogressRideId(String iInprogressRideId) {
        this.iInprogressRideId = iInprogressRideId;
    }

    public void setvCompanyName(String vCompanyName) {
        this.vCompanyName = vCompanyName;
    }

    public void setvFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public void setvLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public void setvProfilePicture(String vProfilePicture) {
        this.vProfilePicture = vProfilePicture;
    }

    public void setvReagentCode(String vReagentCode) {
        this.vReagentCode = vReagentCode;
    }

    public void setvVehicleMakeModel(String vVehicleMakeModel) {
        this.vVehicleMakeModel = vVehicleMakeModel;
    }

    public void setvVehicleRegistrationNumber(String vVehicleRegistrationNumber) {
        this.vVehicleRegistrationNumber = vVehicleRegistrationNumber;
    }

    /**
     * iInprogressRideId and eRideStatus are independent Strings; nothing here checks that they
     * agree, or that the id is set whenever a status is.
     */
    @SerializedName("iInprogressRideId")
    @Expose
    private String iInprogressRideId;
    @SerializedName("eRideStatus")
    @Expose
    private String eRideStatus;
    /**
     * eGoOnline, eConfirmRules and eSetName are kept as raw text, not booleans, so callers must
     * compare exact strings; case is not normalised.
     */
    @SerializedName("eGoOnline")
    @Expose
    private String eGoOnline;
    @SerializedName("eConfirmRules")
    @Expose
    private String eConfirmRules;
    @SerializedName("eSetName")
    @Expose
    private String eSetName;
    /**
     * Renaming the field does not affect parsing, but the annotation value must stay security_key,
     * or Gson will leave the field null.
     */
    @SerializedName("security_key")
    @Expose
    private String securityKey;
    @SerializedName("vProfilePicture")
    @Expose
    private String vProfilePicture;
    @SerializedName("vCompanyName")
    @Expose
    private String vCompanyName;
    @SerializedName("vLastName")
    @Expose
    private String vLastName;
    @SerializedName("vFirstName")
    @Expose
    private String vFirstName;
    @SerializedName("vVehicleRegistrationNumber")
    @Expose
    private String vVehicleRegistrationNumber;
    @SerializedName("iDriverId")
    @Expose
    private String iDriverId;
    @SerializedName("vVehicleMakeModel")
    @Expose
    private String vVehicleMakeModel;
    @SerializedName("vReagentCode")
    @Expose
    private String vReagentCode;


}
