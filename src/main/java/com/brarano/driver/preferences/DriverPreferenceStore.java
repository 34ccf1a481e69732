/*
 * Defines the persisted state a driver app reads and writes: login mode, account and vehicle
 * details, the ride in progress, last known position, timing values, app settings and a stored
 * list of notifications. Nearly every value travels as a String, even numbers and flags such as
 * go-online or traffic, so callers parse and format them on their own. Several values, such as the
 * reject reason, support email, call center and security key, have only a setter in this contract.
 */
package com.brarano.driver.preferences;

import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.notification.NotificationData;

import java.util.ArrayList;

public interface DriverPreferenceStore {
    /**
     * Returns the stored integer form of the mode, while the setter takes the enum; the
     * implementation stores the enum's getValue(), so compare results against those integer
     * values.
     */
    int getLoggedInMode();

    void setLoggedInMode(DataManager.LoggedInMode mode);

    String getName();

    void setName(String Name);

    String getPassword();

    void setPassword(String name);

    String getDriverId();

    void setDriverId(String Name);

    String getMobileNumber();

    void setMobileNumber(String mobileNumber);

    boolean isDriverServiceOnline();

    void setDriverServiceOnline(boolean isOnline);

    /**
     * Read back as a Long but written as a String; the implementation parses that String, so the
     * setter needs a decimal number such as "12345".
     */
    Long getDriverServiceLastAlive();

    void setDriverServiceLastAlive(String lastAlive);

    String getInProgressRideId();

    void setInProgressRideId(String requestId);

    String getRideStatus();
    void setRejectRide(String rejectIdReason);
    void setRideStatus(String status);

    String getLatitude();

    void setLatitude(String Latitude);

    String getLongitude();

    void setLongitude(String Longitude);
    String getReagentCode();

    void setReagentCode(String reagentCode);

    String getBearing();

    void setBearing(String bearing);

    String getWaitingTimeInMillis();

    void setWaitingTimeInMillis(String waitingTimeInMillis);
    String getWaitingTimeToRidePassenger();

    void setWaitingTimeToRidePassenger(String waitingTimeInMillis);
    String getGoOnline();

    void setGoOnline(String goOnline);
    String getTraffic();

    void setTraffic(String traffic);
    String getLastName();

    void setLastName(String lastName);
    String getFirstName();

    void setFirstName(String firstName);
    String getCompanyName();

    void setCompanyName(String companyName);
    String getVehicleMakeModel();

    void setVehicleMakeModel(String vehicleMakeModel);
    String getVehicleRegistrationNumber();

    void setVehicleRegistrationNumber(String vehicleRegistrationNumber);



    String getProfilePicture();
    void setProfilePicture(String profilePicture);
    String getDefaultLanguage();
    void setDefaultLanguage(String defaultLanguage);
    String getVersionLanguage();
    void setVersionLanguage(String versionLanguage);
    String getAppRegion();
    void setAppRegion(String appRegion);
    String getTimeDriverUpdateLocation();
    void setTimeDriverUpdateLocation(String timeDriverUpdateLocation);
    void setTimeUpdateRidePath(String timeUpdateRidePath);
    void setSecurityKey(String securityKey);
    void setConfirmRules(String rules);
    void setCallCenter(String callCenter);
    String getSupportNumber();
    void setSupportNumber(String supportNumber);
    void setSupportEmail(String supportEmail);
    /**
     * Appends one entry and returns the whole stored list including it, not just the new item.
     */
    ArrayList<NotificationData> addNotification(NotificationData notificationData);
    ArrayList<NotificationData> getNotifications();
    /**
     * Counts the stored entries without handing back the list.
     */
    int getNotificationCount();
    String getGcmToken();
    void setGcmToken(String gcmToken);


}
