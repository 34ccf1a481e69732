/*
 * Holds one list entry that Gson builds from a JSON object, with every value, coordinates
 * included, kept as a String. It carries a source point and address, a first destination point and
 * address, and a second destination set whose keys end in 2. Each getter returns its field
 * unchanged, so absent keys come back as null, and callers must parse coordinates themselves.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListRideResponse {
    public String getDtRequestCreatedAt() {
        return dtRequestCreatedAt;
    }

    public String getdDestinationLatitude() {
        return dDestinationLatitude;
    }

    public String getdDestinationLatitude2() {
        return dDestinationLatitude2;
    }

    public String getdDestinationLongitude() {
        return dDestinationLongitude;
    }

    public String getdDestinationLongitude2() {
        return dDestinationLongitude2;
    }

    public String getdSourceLatitude() {
        return dSourceLatitude;
    }

    public String getdSourceLongitude() {
        return dSourceLongitude;
    }

    public String geteRequestStatus() {
        return eRequestStatus;
    }

    public String getiRideRequestId() {
        return iRideRequestId;
    }

    public String getvCRNNumber() {
        return vCRNNumber;
    }

    public String getvDestinationAddress() {
        return vDestinationAddress;
    }

    public String getvDestinationAddress2() {
        return vDestinationAddress2;
    }

    public String getvSourceAddress() {
        return vSourceAddress;
    }

    public void setDtRequestCreatedAt(String dtRequestCreatedAt) {
        this.dtRequestCreatedAt = dtRequestCreatedAt;
    }

    public void setdDestinationLatitude(String dDestinationLatitude) {
        this.dDestinationLatitude = dDestinationLatitude;
    }

    public void setdDestinationLatitude2(String dDestinationLatitude2) {
        this.dDestinationLatitude2 = dDestinationLatitude2;
    }

    public void setdDestinationLongitude(String dDestinationLongitude) {
        this.dDestinationLongitude = dDestinationLongitude;
    }

    public void setdDestinationLongitude2(String dDestinationLongitude2) {
        this.dDestinationLongitude2 = dDestinationLongitude2;
    }

    public void setdSourceLatitude(String dSourceLatitude) {
        this.dSourceLatitude = dSourceLatitude;
    }

    public void setdSourceLongitude(String dSourceLongitude) {
        this.dSourceLongitude = dSourceLongitude;
    }

    public void seteRequestStatus(String eRequestStatus) {
        this.eRequestStatus = eRequestStatus;
    }

    public void setiRideRequestId(String iRideRequestId) {
        this.iRideRequestId = iRideRequestId;
    }

    public void setvCRNNumber(String vCRNNumber) {
        this.vCRNNumber = vCRNNumber;
    }

    public void setvDestinationAddress(String vDestinationAddress) {
        this.vDestinationAddress = vDestinationAddress;
    }

    public void setvDestinationAddress2(String vDestinationAddress2) {
        this.vDestinationAddress2 = vDestinationAddress2;
    }

    public void setvSourceAddress(String vSourceAddress) {
        this.vSourceAddress = vSourceAddress;
    }

    @SerializedName("vSourceAddress")
    @Expose
    private String vSourceAddress;
    @SerializedName("iRideRequestId")
    @Expose
    private String iRideRequestId;
    /**
     * vCRNNumber is stored as text exactly as received, with no format check.
     */
    @SerializedName("vCRNNumber")
    @Expose
    private String vCRNNumber;
    /**
     * eRequestStatus is free text; no enum or validation limits which values are stored, so
     * callers must compare exact strings.
     */
    @SerializedName("eRequestStatus")
    @Expose
    private String eRequestStatus;
    /**
     * Coordinates are Strings, so building a map point needs Double.parseDouble on each value,
     * which throws on null or non-numeric text; both latitude and longitude need checking before
     * parsing.
     */
    @SerializedName("dSourceLatitude")
    @Expose
    private String dSourceLatitude;
    @SerializedName("dSourceLongitude")
    @Expose
    private String dSourceLongitude;
    @SerializedName("dDestinationLatitude")
    @Expose
    private String dDestinationLatitude;
    @SerializedName("dDestinationLongitude")
    @Expose
    private String dDestinationLongitude;
    @SerializedName("vDestinationAddress")
    @Expose
    private String vDestinationAddress;
    /**
     * dtRequestCreatedAt keeps the raw text from the response; no date parsing happens here.
     */
    @SerializedName("dtRequestCreatedAt")
    @Expose
    private String dtRequestCreatedAt;

    /**
     * The second destination fields are separate keys with no link to the first; when the response
     * omits them they stay null, so a null check tells whether the second set was sent.
     */
    @SerializedName("vDestinationAddress2")
    @Expose
    private String vDestinationAddress2 ;


    @SerializedName("dDestinationLatitude2")
    @Expose
    private String dDestinationLatitude2;
    @SerializedName("dDestinationLongitude2")
    @Expose
    private String dDestinationLongitude2;

}
