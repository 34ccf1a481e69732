/*
 * Describes one ride as Gson decodes it into fifteen string fields: identifiers, a source address
 * and two destination addresses, two fares, a creation time, a request status and coordinates for
 * three points. Nothing is computed here. The getters return what was decoded, and the setters
 * replace stored values.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRidesResponse {
    @SerializedName("iRideRequestId")
    @Expose
    private String iRideRequestId;
    @SerializedName("vCRNNumber")
    @Expose
    private String vCRNNumber;
    @SerializedName("vSourceAddress")
    @Expose
    private String vSourceAddress;
    @SerializedName("vDestinationAddress")
    @Expose
    private String vDestinationAddress;
    @SerializedName("vDestinationAddress2")
    @Expose
    private String vDestinationAddress2;
    /**
     * fRideFare can only be filled by Gson's reflective decoding, since the class offers a getter
     * for it but no setter.
     */
    @SerializedName("fRideFare")
    @Expose
    private String fRideFare;
    @SerializedName("fTotalFarePayable")
    @Expose
    private String fTotalFarePayable;
    /**
     * dtRequestCreatedAt stays a string, so sorting or comparing rides by it means parsing the
     * text first. A missing key gives null.
     */
    @SerializedName("dtRequestCreatedAt")
    @Expose
    private String dtRequestCreatedAt;
    /**
     * eRequestStatus holds the status as free text. This class imposes no fixed set of values, so
     * callers compare strings.
     */
    @SerializedName("eRequestStatus")
    @Expose
    private String eRequestStatus;
    /**
     * Coordinates also arrive as strings, so a caller building a map position must parse them. For
     * example, Double.parseDouble turns "12.34" into 12.34, throws NullPointerException on null,
     * and throws NumberFormatException on an empty string.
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
    /**
     * The second destination coordinates match vDestinationAddress2 by name only, and nothing in
     * the class ties them together. Either may be null when its key is missing.
     */
    @SerializedName("dDestinationLatitude2")
    @Expose
    private String dDestinationLatitude2;
    @SerializedName("dDestinationLongitude2")
    @Expose
    private String dDestinationLongitude2;

    /**
     * Getter names keep the field's first letter after get, so the method is getdSourceLatitude
     * rather than getDSourceLatitude. Gson reads the fields, not these methods.
     */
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

    public String getfRideFare() {
        return fRideFare;
    }

    public String getfTotalFarePayable() {
        return fTotalFarePayable;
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

    public void setfTotalFarePayable(String fTotalFarePayable) {
        this.fTotalFarePayable = fTotalFarePayable;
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
}
