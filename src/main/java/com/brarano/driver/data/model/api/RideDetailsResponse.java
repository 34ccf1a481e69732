/*
 * Holds one ride's details as Gson maps them from a JSON response. Every value is kept as a
 * String, including coordinates and amounts, so callers must parse numbers themselves. Instances
 * pass between Android components through Parcelable: writeToParcel emits all 32 fields in one
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The copy constructor builds a separate instance field by field through the getters. The
 * remaining methods are plain accessors with no checks or defaults, so a key absent from the JSON
 * stays null.
 */
package com.brarano.driver.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideDetailsResponse implements Parcelable {

    /**
     * Declared first but written and read last in the parcel, after rideTime. Moving it in only
     * one of writeToParcel or the Parcel constructor would shift every later value.
     */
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
    /**
     * Filled from key dDestinationLatitude2 even though the field uses an f prefix; the
     * annotation, not the field name, decides which JSON value lands here.
     */
    @SerializedName("dDestinationLatitude2")
    @Expose
    private String fDestinationLatitude2;
    /**
     * Likewise filled from key dDestinationLongitude2.
     */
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
    @SerializedName("vArrivedDestination")
    @Expose
    private String vArrivedDestination;
    /**
     * Comes from key tRideTime. It is the last field copied by the copy constructor and the second
     * to last in the parcel.
     */
    @SerializedName("tRideTime")
    @Expose
    private String rideTime;

    /**
     * Needed because declaring the other constructors removes Java's implicit no-arg one. Gson
     * uses a no-arg constructor when one exists, and every field starts null.
     */
    public RideDetailsResponse() {
    }

    /**
     * Reads the 32 strings in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so any field added, removed or reordered here must change the same way there. A null
     * written by writeString comes back as null, so absent JSON keys survive the round trip.
     */
    protected RideDetailsResponse(Parcel in) {
        vCRNNumber = in.readString();
        fPerMINPrice = in.readString();
        vSourceAddress = in.readString();
        vSweep = in.readString();
        vWaitType = in.readString();
        iRideTotalDistance = in.readString();
        eRideStatus = in.readString();
        fTotalFarePayable = in.readString();
        paymentStatus = in.readString();
        dDestinationLatitude = in.readString();
        dDestinationLongitude = in.readString();
        vDestinationAddress2 = in.readString();
        vPassengerName = in.readString();
        dSourceLongitude = in.readString();
        fDestinationLatitude2 = in.readString();
        fDestinationLongitude2 = in.readString();
        iEstimatedTime = in.readString();
        ePaymentType = in.readString();
        vDestinationAddress = in.readString();
        dSourceLatitude = in.readString();
        eRequestStatus = in.readString();
        eRideRequestForm = in.readString();
        dtReserve = in.readString();
        fRideFare = in.readString();
        fRideDiscount = in.readString();
        dtRequestAcceptedAt = in.readString();
        dtRequestCreatedAt = in.readString();
        vVehicleName = in.readString();
        vWaitTypeTitle = in.readString();
        vArrivedDestination = in.readString();
        rideTime = in.readString();
        // Read last, matching the final writeString in writeToParcel.
        vPassengerMobileNumber = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public, static and final under that name.
     */
    public static final Creator<RideDetailsResponse> CREATOR = new Creator<RideDetailsResponse>() {
        @Override
        public RideDetailsResponse createFromParcel(Parcel in) {
            return new RideDetailsResponse(in);
        }

        @Override
        public RideDetailsResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill; a size
            // of 0 gives an empty array.
            return new RideDetailsResponse[size];
        }
    };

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

    /**
     * dtReserve and the other dt-prefixed fields are raw strings. Nothing in this class parses a
     * date from them, so their format is whatever the JSON held.
     */
    public String getDtReserve() {
        return dtReserve;
    }

    public void setDtReserve(String dtReserve) {
        this.dtReserve = dtReserve;
    }

    /**
     * Backed by key ePaymentStatus. Setting it changes only this instance and any parcel or copy
     * made from it afterwards.
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getRideTime() {
        return rideTime;
    }

    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }

    /**
     * Returns the raw string from dDestinationLatitude with no parsing or range check. A caller
     * converting it to a number must handle null or non-numeric text first.
     */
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
     * fTotalFarePayable, fRideFare and fRideDiscount are held as separate strings, and this class
     * computes no total from them, so they agree only as far as the parsed JSON did.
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

    public String getiRideTotalDistance() {
        return iRideTotalDistance;
    }

    public void setiRideTotalDistance(String iRideTotalDistance) {
        this.iRideTotalDistance = iRideTotalDistance;
    }

    /**
     * Present only in this class; RideRequestResponse has no vArrivedDestination key.
     */
    public String getvArrivedDestination() {
        return vArrivedDestination;
    }

    public void setvArrivedDestination(String vArrivedDestination) {
        this.vArrivedDestination = vArrivedDestination;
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

    public String getvWaitType() {
        return vWaitType;
    }

    public void setvWaitType(String vWaitType) {
        this.vWaitType = vWaitType;
    }

    public String getvWaitTypeTitle() {
        return vWaitTypeTitle;
    }

    public void setvWaitTypeTitle(String vWaitTypeTitle) {
        this.vWaitTypeTitle = vWaitTypeTitle;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors, which is the case
     * the CONTENTS_FILE_DESCRIPTOR flag is for.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vCRNNumber);
        dest.writeString(fPerMINPrice);
        dest.writeString(vSourceAddress);
        dest.writeString(vSweep);
        dest.writeString(vWaitType);
        dest.writeString(iRideTotalDistance);
        dest.writeString(eRideStatus);
        dest.writeString(fTotalFarePayable);
        dest.writeString(paymentStatus);
        dest.writeString(dDestinationLatitude);
        dest.writeString(dDestinationLongitude);
        dest.writeString(vDestinationAddress2);
        dest.writeString(vPassengerName);
        dest.writeString(dSourceLongitude);
        dest.writeString(fDestinationLatitude2);
        dest.writeString(fDestinationLongitude2);
        dest.writeString(iEstimatedTime);
        dest.writeString(ePaymentType);
        dest.writeString(vDestinationAddress);
        dest.writeString(dSourceLatitude);
        dest.writeString(eRequestStatus);
        dest.writeString(eRideRequestForm);
        dest.writeString(dtReserve);
        dest.writeString(fRideFare);
        dest.writeString(fRideDiscount);
        dest.writeString(dtRequestAcceptedAt);
        dest.writeString(dtRequestCreatedAt);
        dest.writeString(vVehicleName);
        dest.writeString(vWaitTypeTitle);
        dest.writeString(vArrivedDestination);
        // rideTime precedes vPassengerMobileNumber here and in the Parcel constructor; both
        // methods must keep this pairing.
        dest.writeString(rideTime);
        dest.writeString(vPassengerMobileNumber);
    }


    /**
     * Copies all 32 fields from another instance through its getters, giving a separate object
     * whose later setter calls leave the source unchanged. Strings are immutable, so sharing the
     * references is enough. A null argument throws NullPointerException at the first getter call.
     */
    public RideDetailsResponse(RideDetailsResponse result) {
        vCRNNumber = result.getvCRNNumber();
        fPerMINPrice = result.getfPerMINPrice();
        vSourceAddress = result.getvSourceAddress();
        vSweep = result.getvSweep();
        vWaitType = result.getvWaitType();
        iRideTotalDistance = result.getiRideTotalDistance();
        eRideStatus = result.geteRideStatus();
        fTotalFarePayable = result.getfTotalFarePayable();
        paymentStatus = result.getPaymentStatus();
        dDestinationLatitude = result.getdDestinationLatitude();
        dDestinationLongitude = result.getdDestinationLongitude();
        vDestinationAddress2 = result.getvDestinationAddress2();
        vPassengerName = result.getvPassengerName();
        dSourceLongitude = result.getdSourceLongitude();
        fDestinationLatitude2 = result.getfDestinationLatitude2();
        fDestinationLongitude2 = result.getfDestinationLongitude2();
        iEstimatedTime = result.getiEstimatedTime();
        ePaymentType = result.getePaymentType();
        vDestinationAddress = result.getvDestinationAddress();
        dSourceLatitude = result.getdSourceLatitude();
        eRequestStatus = result.geteRequestStatus();
        eRideRequestForm = result.geteRideRequestForm();
        dtReserve = result.getDtReserve();
        fRideFare = result.getfRideFare();
        fRideDiscount = result.getfRideDiscount();
        dtRequestAcceptedAt = result.getDtRequestAcceptedAt();
        dtRequestCreatedAt = result.getDtRequestCreatedAt();
        vVehicleName = result.getvVehicleName();
        vWaitTypeTitle = result.getvWaitTypeTitle();
        // Any new field needs a line here as well as in both parcel methods; otherwise copies and
        // parcels leave it null.
        vArrivedDestination=result.getvArrivedDestination();
        rideTime = result.getRideTime();
        vPassengerMobileNumber = result.getvPassengerMobileNumber();
    }

}
