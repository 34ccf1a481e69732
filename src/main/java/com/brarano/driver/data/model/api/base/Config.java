package com.brarano.driver.data.model.api.base;

/**
 * The "config" object of a BaseResponse, read after driver_login. Gson matches the JSON keys by
 * field name; every value arrives as a string.
 */
public class Config {

    private String SUPPORT_EMAIL;
    private String SUPPORT_NUMBER;
    private String TIME_DRIVER_UPDATE_LOCATION;
    private String TIME_UPDATE_RIDE_PATH;
    private String WAITING_TIME_TO_RIDE_PASSENGER;
    private String CALL_CENTER;
    private String DRIVER_REJECT_RIDE;

    public String getSUPPORT_EMAIL() {
        return SUPPORT_EMAIL;
    }

    public String getSUPPORT_NUMBER() {
        return SUPPORT_NUMBER;
    }

    public String getTIME_DRIVER_UPDATE_LOCATION() {
        return TIME_DRIVER_UPDATE_LOCATION;
    }

    public String getTIME_UPDATE_RIDE_PATH() {
        return TIME_UPDATE_RIDE_PATH;
    }

    public String getWAITING_TIME_TO_RIDE_PASSENGER() {
        return WAITING_TIME_TO_RIDE_PASSENGER;
    }

    public String getCALL_CENTER() {
        return CALL_CENTER;
    }

    public String getDRIVER_REJECT_RIDE() {
        return DRIVER_REJECT_RIDE;
    }
}
