/*
 * Holds a reserve id and a ride request id as ints, exposed only through getters.
 */
package com.brarano.driver.data.model.reserve.api;

public class ReserveDataParse {
    private int reserveId;
    private int iRideRequestId;

    public int getReserveId() {
        return reserveId;
    }

    public int getiRideRequestId() {
        return iRideRequestId;
    }
}
