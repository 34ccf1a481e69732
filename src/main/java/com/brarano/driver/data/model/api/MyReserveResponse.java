/*
 * Models one reservation entry decoded by Gson, with eleven string fields covering identifiers,
 * addresses, a wait type title, a fare and a passenger name. Each field is bound to its JSON key
 * by @SerializedName and read back unchanged through its getter. Setters overwrite values without
 * checks.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyReserveResponse {
    @SerializedName("iReserveId")
    @Expose
    private String iReserveId;
    @SerializedName("dtReserve")
    @Expose
    private String dtReserve;
    @SerializedName("iRideRequestId")
    @Expose
    private String iRideRequestId;
    @SerializedName("vSweep")
    @Expose
    private String vSweep;
    @SerializedName("vCRNNumber")
    @Expose
    private String vCRNNumber;
    @SerializedName("vSourceAddress")
    @Expose
    private String vSourceAddress;
    @SerializedName("vDestinationAddress")
    @Expose
    private String vDestinationAddress;
    /**
     * vDestinationAddress2 is a separate key from vDestinationAddress. When the server omits it,
     * the field and its getter stay null rather than empty.
     */
    @SerializedName("vDestinationAddress2")
    @Expose
    private String vDestinationAddress2;
    @SerializedName("vWaitTypeTitle")
    @Expose
    private String vWaitTypeTitle;
    /**
     * fTotalFarePayable is stored as text. Gson's string handling also accepts a JSON number here
     * and turns 12.5 into the string "12.5", so arithmetic needs an explicit parse.
     */
    @SerializedName("fTotalFarePayable")
    @Expose
    private String fTotalFarePayable;
    @SerializedName("vPassengerName")
    @Expose
    private String vPassengerName;

    /**
     * Getter names keep the field's own lowercase first letter after get. Gson ignores these
     * methods and reads and writes the fields directly.
     */
    public String getDtReserve() {
        return dtReserve;
    }

    public String getfTotalFarePayable() {
        return fTotalFarePayable;
    }

    public String getiReserveId() {
        return iReserveId;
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

    public String getvPassengerName() {
        return vPassengerName;
    }

    public String getvSourceAddress() {
        return vSourceAddress;
    }

    public String getvSweep() {
        return vSweep;
    }

    public String getvWaitTypeTitle() {
        return vWaitTypeTitle;
    }

    public void setDtReserve(String dtReserve) {
        this.dtReserve = dtReserve;
    }

    public void setfTotalFarePayable(String fTotalFarePayable) {
        this.fTotalFarePayable = fTotalFarePayable;
    }

    public void setiReserveId(String iReserveId) {
        this.iReserveId = iReserveId;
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

    public void setvPassengerName(String vPassengerName) {
        this.vPassengerName = vPassengerName;
    }

    public void setvSourceAddress(String vSourceAddress) {
        this.vSourceAddress = vSourceAddress;
    }

    public void setvSweep(String vSweep) {
        this.vSweep = vSweep;
    }

    public void setvWaitTypeTitle(String vWaitTypeTitle) {
        this.vWaitTypeTitle = vWaitTypeTitle;
    }
}
