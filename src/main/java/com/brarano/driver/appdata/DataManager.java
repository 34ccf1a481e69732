/*
 * Defines the app's data access point. It adds the app context and a one-call driver session write
 * to the driver preference store. Its default methods give the screens their own names, each
 * forwarding to a store getter or setter. For example, setCurrentRideId writes through
 * setInProgressRideId, which getRideRequestId reads. LoggedInMode carries the login state as an
 * int code.
 */
package com.brarano.driver.appdata;

import android.content.Context;

import com.brarano.driver.preferences.DriverPreferenceStore;

/**
 * The app's data access point: the driver's persisted store plus the app context and the one-call
 * session write made after a login.
 */
public interface DataManager extends DriverPreferenceStore {

    Context getContext();

    /**
     * Every argument after logState is a String, so swapping two of them still compiles, and only
     * the parameter order keeps values in place.
     */
    void setDriverDetails(LoggedInMode logState, String confirmRules, String rideStatus, String profileId, String password,
                          String firstName, String lastName, String picturePath, String goOnline, String rideId, String security, String mobileNumber,
                          String vehicleModel, String registrationNumber, String company, String ReagentCode, String userEmail, String supportNumber,
                          String timeDriverUpdateLocation, String timeUpdateRidePath, String waitingTimeToRidePassenger, String callCenter,
                          String rideReject, String name);

    // Names the screens use for the stored values above.
    default String getRideRequestId() { return getInProgressRideId(); }

    default void setCurrentRideId(String rideId) { setInProgressRideId(rideId); }

    default void setActiveRideStatus(String status) { setRideStatus(status); }

    /**
     * Two names for one stored value. setActiveRideStatus and this both write through
     * setRideStatus.
     */
    default void setCurrentRideStatus(String status) { setRideStatus(status); }

    default String getDriverLatitude() { return getLatitude(); }

    default String getDriverLongitude() { return getLongitude(); }

    default void setDriverLatitude(String latitude) { setLatitude(latitude); }

    default void setDriverLongitude(String longitude) { setLongitude(longitude); }

    default void setDriverBearing(String bearing) { setBearing(bearing); }

    default String getDeviceToken() { return getGcmToken(); }

    default String getCurrentUserId() { return getDriverId(); }

    /**
     * The saved username is the stored mobile number.
     */
    default String getSavedUsername() { return getMobileNumber(); }

    default String getSupportPhone() { return getSupportNumber(); }

    enum LoggedInMode {
        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1);

        private final int type;

        LoggedInMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the same code as getType.
         */
        public int getValue() {
            return type;
        }
    }
}
