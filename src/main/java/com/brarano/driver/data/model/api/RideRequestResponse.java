/*
 * Holds one ride request as Gson maps it from JSON. Its content is close to RideDetailsResponse
 * but adds a request id and an isB2b flag, and lacks vArrivedDestination and tRideTime. It
 * implements java.io.Serializable rather than Parcelable, so it moves as a whole object with no
 * hand-written field order to keep in step. Most values are raw Strings returned as stored; only
 * getIsB2b and getvWaitType replace a missing value with a default.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or a Boolean, both serializable, so default Java serialization covers
 * the whole object without a custom writeObject.
 */
public class RideRequestResponse implements Serializable {

    /**
     * Identifies the request. It has no counterpart among the fields of RideDetailsResponse.
     */
    @SerializedName("iRideRequestId")
    @Expose
    private String iRideRequestId;
    @SerializedName("vPassengerMobileNumber")
    @Expose
    private String vPassengerMobileNumber;
    @SerializedName("vCRNNumber")
    @Expose
    private String vCRNNumber;
    @SerializedName("fPerMINPrice")
    @Expose
    private String fPerMINPrice;
    @SerializedName("vSourceAddress")
    @Expose
    private String vSourceAddress;
    @SerializedName("vSweep")
    @Expose
    private String vSweep;
    @SerializedName("vWaitType")
    @Expose
    private String vWaitType;
    @SerializedName("iRideTotalDistance")
    @Expose
    private String iRideTotalDistance;
    @SerializedName("eRideStatus")
    @Expose
    private String eRideStatus;
    @SerializedName("fTotalFarePayable")
    @Expose
    private String fTotalFarePayable;
    /**
     * Key ePaymentStatus maps to field paymentStatus, and keys dDestinationLatitude2 and
     * dDestinationLongitude2 below map to f-prefixed fields. The annotation values, not the field
     * names, must match the JSON.
     */
    @SerializedName("ePaymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("dDestinationLatitude")
    @Expose
    private String dDestinationLatitude;
    @SerializedName("dDestinationLongitude")
    @Expose
    private String dDestinationLongitude;
    @SerializedName("vDestinationAddress2")
    @Expose
    private String vDestinationAddress2;
    @SerializedName("vPassengerName")
    @Expose
    private String vPassengerName;
    @SerializedName("dSourceLongitude")
    @Expose
    private String dSourceLongitude;
    @SerializedName("dDestinationLatitude2")
    @Expose
    private String fDestinationLatitude2;
    @SerializedName("dDestinationLongitude2")
    @Expose
    private String fDestinationLongitude2;
    @SerializedName("iEstimatedTime")
    @Expose
    private String iEstimatedTime;
    @SerializedName("ePaymentType")
    @Expose
    private String ePaymentType;
    @SerializedName("vDestinationAddress")
    @Expose
    private String vDestinationAddress;
    @SerializedName("dSourceLatitude")
    @Expose
    private String dSourceLatitude;
    @SerializedName("eRequestStatus")
    @Expose
    private String eRequestStatus;
    @SerializedName("eRideRequestForm")
    @Expose
    private String eRideRequestForm;
    @SerializedName("dtReserve")
    @Expose
    private String dtReserve;
    @SerializedName("fRideFare")
    @Expose
    private String fRideFare;
    @SerializedName("fRideDiscount")
    @Expose
    private String fRideDiscount;
    @SerializedName("dtRequestAcceptedAt")
    @Expose
    private String dtRequestAcceptedAt;
    @SerializedName("dtRequestCreatedAt")
    @Expose
    private String dtRequestCreatedAt;
    @SerializedName("vVehicleName")
    @Expose
    private String vVehicleName;
    @SerializedName("vWaitTypeTitle")
    @Expose
    private String vWaitTypeTitle;
    /**
     * A boxed Boolean, so a missing key stays null instead of defaulting. It has no setter, so it
     * is filled only when Gson parses the JSON.
     */
    @Expose
    @SerializedName("isB2b")
    private Boolean isB2b;
    /**
     * Timestamps are kept as the raw JSON strings; nothing here parses or validates their format.
     */
    public String getDtRequestAcceptedAt() {
        return dtRequestAcceptedAt;
    }

    public void setDtRequestAcceptedAt(String dtRequestAcceptedAt) {
        this.dtRequestAcceptedAt = dtRequestAcceptedAt;
    }

    public String getDtRequestCreatedAt() {
        return dtRequestCreatedAt;
    }

    public void setDtRequestCreatedAt(String dtRequestCreatedAt) {
        this.dtRequestCreatedAt = dtRequestCreatedAt;
    }


    public String getDtReserve() {
        return dtReserve;
    }

    public void setDtReserve(String dtReserve) {
        this.dtReserve = dtReserve;
    }

    /**
     * Treats an absent isB2b as false, so the result is never null. A missing key gives false,
     * true gives true and false gives false. The return type is still a boxed Boolean.
     */
    public Boolean getIsB2b() {
        return isB2b == null ? false : isB2b;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getdDestinationLatitude() {
        return dDestinationLatitude;
    }

    public void setdDestinationLatitude(String dDestinationLatitude) {
        this.dDestinationLatitude = dDestinationLatitude;
    }

    public String getdDestinationLongitude() {
        return dDestinationLongitude;
    }

    public void setdDestinationLongitude(String dDestinationLongitude) {
        this.dDestinationLongitude = dDestinationLongitude;
    }

    public String getdSourceLatitude() {
        return dSourceLatitude;
    }

    public void setdSourceLatitude(String dSourceLatitude) {
        this.dSourceLatitude = dSourceLatitude;
    }

    public String getdSourceLongitude() {
        return dSourceLongitude;
    }

    public void setdSourceLongitude(String dSourceLongitude) {
        this.dSourceLongitude = dSourceLongitude;
    }

    public String getePaymentType() {
        return ePaymentType;
    }

    public void setePaymentType(String ePaymentType) {
        this.ePaymentType = ePaymentType;
    }

    public String geteRequestStatus() {
        return eRequestStatus;
    }

    public void seteRequestStatus(String eRequestStatus) {
        this.eRequestStatus = eRequestStatus;
    }

    public String geteRideRequestForm() {
        return eRideRequestForm;
    }

    public void seteRideRequestForm(String eRideRequestForm) {
        this.eRideRequestForm = eRideRequestForm;
    }

    public String geteRideStatus() {
        return eRideStatus;
    }

    public void seteRideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }

    public String getfDestinationLatitude2() {
        return fDestinationLatitude2;
    }

    public void setfDestinationLatitude2(String fDestinationLatitude2) {
        this.fDestinationLatitude2 = fDestinationLatitude2;
    }

    public String getfDestinationLongitude2() {
        return fDestinationLongitude2;
    }

    public void setfDestinationLongitude2(String fDestinationLongitude2) {
        this.fDestinationLongitude2 = fDestinationLongitude2;
    }

    public String getfPerMINPrice() {
        return fPerMINPrice;
    }

    public void setfPerMINPrice(String fPerMINPrice) {
        this.fPerMINPrice = fPerMINPrice;
    }

    public String getfRideDiscount() {
        return fRideDiscount;
    }

    public void setfRideDiscount(String fRideDiscount) {
        this.fRideDiscount = fRideDiscount;
    }

    public String getfRideFare() {
        return fRideFare;
    }

    public void setfRideFare(String fRideFare) {
        this.fRideFare = fRideFare;
    }

    /**
     * The fare strings have no computed relation to one another in this class.
     */
    public String getfTotalFarePayable() {
        return fTotalFarePayable;
    }

    public void setfTotalFarePayable(String fTotalFarePayable) {
        this.fTotalFarePayable = fTotalFarePayable;
    }

    public String getiEstimatedTime() {
        return iEstimatedTime;
    }

    public void setiEstimatedTime(String iEstimatedTime) {
        this.iEstimatedTime = iEstimatedTime;
    }

    /**
     * Returned exactly as parsed, or null if the JSON lacked iRideRequestId.
     */
    public String getiRideRequestId() {
        return iRideRequestId;
    }

    public void setiRideRequestId(String iRideRequestId) {
        this.iRideRequestId = iRideRequestId;
    }

    public String getiRideTotalDistance() {
        return iRideTotalDistance;
    }

    public void setiRideTotalDistance(String iRideTotalDistance) {
        this.iRideTotalDistance = iRideTotalDistance;
    }

    public String getvCRNNumber() {
        return vCRNNumber;
    }

    public void setvCRNNumber(String vCRNNumber) {
        this.vCRNNumber = vCRNNumber;
    }

    public String getvDestinationAddress() {
        return vDestinationAddress;
    }

    public void setvDestinationAddress(String vDestinationAddress) {
        this.vDestinationAddress = vDestinationAddress;
    }

    public String getvDestinationAddress2() {
        return vDestinationAddress2;
    }

    public void setvDestinationAddress2(String vDestinationAddress2) {
        this.vDestinationAddress2 = vDestinationAddress2;
    }

    public String getvPassengerMobileNumber() {
        return vPassengerMobileNumber;
    }

    public void setvPassengerMobileNumber(String vPassengerMobileNumber) {
        this.vPassengerMobileNumber = vPassengerMobileNumber;
    }

    public String getvPassengerName() {
        return vPassengerName;
    }

    public void setvPassengerName(String vPassengerName) {
        this.vPassengerName = vPassengerName;
    }

    public String getvSourceAddress() {
        return vSourceAddress;
    }

    public void setvSourceAddress(String vSourceAddress) {
        this.vSourceAddress = vSourceAddress;
    }

    public String getvSweep() {
        return vSweep;
    }

    public void setvSweep(String vSweep) {
        this.vSweep = vSweep;
    }

    public String getvVehicleName() {
        return vVehicleName;
    }

    public void setvVehicleName(String vVehicleName) {
        this.vVehicleName = vVehicleName;
    }

    /**
     * Replaces a missing wait type with the string "0": both null and "" return "0", while any
     * other text, even " ", comes back unchanged. Because the setter stores what it is given,
     * setvWaitType("") followed by this getter yields "0".
     */
    public String getvWaitType() {
        if (vWaitType == null || vWaitType.isEmpty()) {
            return "0";
        } else {
            return vWaitType;
        }
    }

    /**
     * Stores the raw value without applying the "0" default, which exists only on read.
     */
    public void setvWaitType(String vWaitType) {
        this.vWaitType = vWaitType;
    }

    /**
     * Gets no such default, so it may be null even when getvWaitType returns "0".
     */
    public String getvWaitTypeTitle() {
        return vWaitTypeTitle;
    }

    public void setvWaitTypeTitle(String vWaitTypeTitle) {
        this.vWaitTypeTitle = vWaitTypeTitle;
    }
}
