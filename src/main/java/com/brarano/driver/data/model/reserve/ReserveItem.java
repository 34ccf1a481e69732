/*
 * Gson mapping of one reserved ride as listed by ReserveResponse: pickup location and address,
 * city, vehicle and wait type, status and payment fields, fare components, reserve and situation
 * ids, several timestamps and a list of destinations. It has getters only, so values come solely
 * from Gson filling the fields by reflection. Each JSON key equals its field name, and a key
 * absent from the JSON leaves the field's starting value. It shares reserveId and situationId with
 * AcceptReserveResponse.
 */
package com.brarano.driver.data.model.reserve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Relies on the implicit no-argument constructor: Gson runs it, so the empty-string initializers
 * below apply. Adding only a constructor with parameters would make Gson allocate instances
 * without running initializers, leaving those strings null when their keys are missing.
 */
public class ReserveItem {

    /**
     * Primitive int fields such as this one read 0 when the key is missing or null, and Gson's int
     * parsing rejects a fractional JSON number such as 12.5, failing the whole parse.
     */
    @SerializedName("iRideRequestId")
    @Expose
    private int iRideRequestId;

    /**
     * Coordinates are kept as strings, not numbers, and nothing here parses them. The empty
     * default survives only a missing key: an explicit JSON null replaces it with null.
     */
    @SerializedName("dSourceLatitude")
    @Expose
    private String dSourceLatitude = "";

    @SerializedName("dSourceLongitude")
    @Expose
    private String dSourceLongitude = "";

    @SerializedName("vSourceAddress")
    @Expose
    private String vSourceAddress = "";

    @SerializedName("iOperatingCityId")
    @Expose
    private int iOperatingCityId;

    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type = "";

    @SerializedName("vWaitType")
    @Expose
    private String vWaitType = "";

    @SerializedName("vVoucherCode")
    @Expose
    private String vVoucherCode = "";

    @SerializedName("eRideStatus")
    @Expose
    private String eRideStatus = "";

    @SerializedName("passengerId")
    @Expose
    private int passengerId;

    @SerializedName("driverId")
    @Expose
    private int driverId;

    /**
     * Fare amounts in this block are whole ints, while fActualWaitingCharge, payAsDispatchPrice
     * and mainPrice are strings. Nothing here computes one from another, so fTotalFarePayable is
     * whatever the JSON held.
     */
    @SerializedName("fTotalFarePayable")
    @Expose
    private int fTotalFarePayable;

    @SerializedName("ePaymentStatus")
    @Expose
    private String ePaymentStatus = "";

    @SerializedName("ePaymentType")
    @Expose
    private String ePaymentType = "";

    @SerializedName("vSweep")
    @Expose
    private int vSweep;

    @SerializedName("iEstimatedTime")
    @Expose
    private int iEstimatedTime;

    @SerializedName("iRideTotalDistance")
    @Expose
    private int iRideTotalDistance;

    @SerializedName("fRideFare")
    @Expose
    private int fRideFare;

    @SerializedName("fRideDiscount")
    @Expose
    private int fRideDiscount;

    @SerializedName("fWaitingCharges")
    @Expose
    private int fWaitingCharges;

    @SerializedName("fActualWaitingCharge")
    @Expose
    private String fActualWaitingCharge = "";

    @SerializedName("fBasePrice")
    @Expose
    private int fBasePrice;

    @SerializedName("fPerKMPrice")
    @Expose
    private int fPerKMPrice;

    @SerializedName("fPerMINPrice")
    @Expose
    private int fPerMINPrice;

    @SerializedName("fWaitingChargesPrice")
    @Expose
    private int fWaitingChargesPrice;

    @SerializedName("vWaitTypeTitle")
    @Expose
    private String vWaitTypeTitle = "";

    @SerializedName("dtRequestCreatedAt")
    @Expose
    private String dtRequestCreatedAt = "";

    @SerializedName("tRideTime")
    @Expose
    private String tRideTime = "";

    @SerializedName("vRequestDesc")
    @Expose
    private String vRequestDesc = "";

    @SerializedName("payAsDispatchPrice")
    @Expose
    private String payAsDispatchPrice = "";
    /**
     * Same key and int type as AcceptReserveResponse's reserveId, and situationId below is a
     * string there too.
     */
    @SerializedName("reserveId")
    @Expose
    private int reserveId;
    @SerializedName("situationId")
    @Expose
    private String situationId = "";
    @SerializedName("notifyStatusId")
    @Expose
    private String notifyStatusId = "";

    /**
     * These timestamps use the boxed Long, so a missing or null key gives null rather than 0, and
     * callers that unbox must check for null first. dtRequestCreatedAt and tRideTime are separate
     * string fields.
     */
    @SerializedName("requestDate")
    @Expose
    private Long requestDate;
    @SerializedName("ensureStartTime")
    @Expose
    private Long ensureStartTime;
    @SerializedName("ensureEndTime")
    @Expose
    private Long ensureEndTime;
    @SerializedName("acceptDate")
    @Expose
    private Long acceptDate;
    @SerializedName("expireDate")
    @Expose
    private Long expireDate;
    /**
     * Null when the key is absent, not an empty list; getDestinations returns the parsed list
     * itself, not a copy.
     */
    @SerializedName("destinations")
    @Expose
    private List<Destination> destinations;
    @SerializedName("tripDate")
    @Expose
    private Long tripDate;

    /**
     * A string like payAsDispatchPrice, unlike the int fare fields above.
     */
    @SerializedName("mainPrice")
    @Expose
    private String mainPrice = "";

    public Long getAcceptDate() {
        return acceptDate;
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDtRequestCreatedAt() {
        return dtRequestCreatedAt;
    }

    public Long getEnsureEndTime() {
        return ensureEndTime;
    }

    public Long getEnsureStartTime() {
        return ensureStartTime;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public String getMainPrice() {
        return mainPrice;
    }

    public String getNotifyStatusId() {
        return notifyStatusId;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public String getPayAsDispatchPrice() {
        return payAsDispatchPrice;
    }

    public Long getRequestDate() {
        return requestDate;
    }

    public int getReserveId() {
        return reserveId;
    }

    public String getSituationId() {
        return situationId;
    }

    public Long getTripDate() {
        return tripDate;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    /**
     * Getter names keep the field prefixes, as in getdSourceLatitude and geteRideStatus, instead
     * of standard bean capitalisation, so code or tools looking for getDSourceLatitude will not
     * find them.
     */
    public String getdSourceLatitude() {
        return dSourceLatitude;
    }

    public String getdSourceLongitude() {
        return dSourceLongitude;
    }

    public String getePaymentStatus() {
        return ePaymentStatus;
    }

    public String getePaymentType() {
        return ePaymentType;
    }

    public String geteRideStatus() {
        return eRideStatus;
    }

    public String getfActualWaitingCharge() {
        return fActualWaitingCharge;
    }

    public int getfBasePrice() {
        return fBasePrice;
    }

    public int getfPerKMPrice() {
        return fPerKMPrice;
    }

    public int getfPerMINPrice() {
        return fPerMINPrice;
    }

    public int getfRideDiscount() {
        return fRideDiscount;
    }

    public int getfRideFare() {
        return fRideFare;
    }

    public int getfTotalFarePayable() {
        return fTotalFarePayable;
    }

    public int getfWaitingCharges() {
        return fWaitingCharges;
    }

    public int getfWaitingChargesPrice() {
        return fWaitingChargesPrice;
    }

    public int getiEstimatedTime() {
        return iEstimatedTime;
    }

    public int getiOperatingCityId() {
        return iOperatingCityId;
    }

    public int getiRideRequestId() {
        return iRideRequestId;
    }

    public int getiRideTotalDistance() {
        return iRideTotalDistance;
    }

    public String gettRideTime() {
        return tRideTime;
    }

    public String getvRequestDesc() {
        return vRequestDesc;
    }

    public String getvSourceAddress() {
        return vSourceAddress;
    }

    public int getvSweep() {
        return vSweep;
    }

    public String getvVoucherCode() {
        return vVoucherCode;
    }

    public String getvWaitType() {
        return vWaitType;
    }

    public String getvWaitTypeTitle() {
        return vWaitTypeTitle;
    }
}
