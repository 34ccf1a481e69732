/*
 * Gives the app's driver settings and session data through DataManager by passing every getter and
 * setter on to a DriverPreferenceStore. getInstance lazily builds one shared instance backed by
 * DriverPreferences, while the injected constructor lets a dependency-injection factory supply the
 * store. setDriverDetails writes a whole profile in one call by running the single setters in a
 * fixed order. putObject is a separate static helper that stores any object as a JSON string in a
 * named SharedPreferences file.
 */
package com.brarano.driver.appdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brarano.driver.data.model.api.notification.NotificationData;
import com.brarano.driver.preferences.DriverPreferenceStore;
import com.brarano.driver.preferences.DriverPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppDataManager implements DataManager {

    private final Context context;
    /**
     * This is shared by every getInstance caller. Instances built through the constructor or the
     * factory never set it.
     */
    private static AppDataManager instance;

    /**
     * Every read and write goes through this store, and the manager keeps no copy of any value. A
     * getter therefore reflects the latest value the store holds.
     */
    private final DriverPreferenceStore preferenceStore;

    /**
     * This constructor is the injection point; AppDataManagerFactory calls it directly with its
     * provided context and store.
     */
    @Inject
    public AppDataManager(Context context, DriverPreferenceStore store) {
        this.context = context;
        this.preferenceStore = store;
    }

    /**
     * Only the first caller's context is kept. Later calls return the same instance whatever
     * context they pass, and getContext then gives back that first context.
     */
    public static AppDataManager getInstance(Context mContext) {
        if (instance == null) {
            // Create an instance backed by the driver preferences.
            DriverPreferences preferenceStore = DriverPreferences.getInstance(mContext);
            instance = new AppDataManager(mContext, preferenceStore);
        }

        return instance;
    }

    /**
     * prefKey names the SharedPreferences file and objKey names the entry inside it. Mode 0 is
     * Context.MODE_PRIVATE. For example, putObject(ctx, "p", "k", list) stores Gson's JSON array
     * text under "k" in file "p", and reading it back needs Gson.fromJson with a matching type.
     */
    public static void putObject(Context cntx, String prefKey, String objKey, Object value) {
        SharedPreferences pref = cntx.getSharedPreferences(prefKey, 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson(); // turns objects into JSON strings
        String json = gson.toJson(value); // serialize the value before storing it in the shared prefs
        editor.putString(objKey, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the call returns without waiting on storage.
        editor.apply();
    }

    @Override
    public void setRejectRide(String rideId) {
        preferenceStore.setRejectRide(rideId);
    }

    @Override
    public void setFirstName(String firstName) {
        preferenceStore.setFirstName(firstName);
    }

    @Override
    public String getDriverId() {
        return preferenceStore.getDriverId();
    }

    @Override
    public void setCompanyName(String companyName) {
        preferenceStore.setCompanyName(companyName);
    }

    @Override
    public void setLongitude(String longitude) {
        preferenceStore.setLongitude(longitude);
    }

    @Override
    public void setRideStatus(String rideStatus) {
        // Every ride-status write is logged under the tag "appDataLog" together with the new
        // value.
        Log.d("appDataLog", "appData manager =>setRideStatus->" + rideStatus);
        preferenceStore.setRideStatus(rideStatus);
    }

    @Override
    public void setSupportNumber(String supportNumber) {
        preferenceStore.setSupportNumber(supportNumber);
    }

    /**
     * Returns whatever list the store gives back after adding the notification. The manager itself
     * keeps nothing.
     */
    @Override
    public ArrayList<NotificationData> addNotification(NotificationData notif) {
        return preferenceStore.addNotification(notif);
    }

    @Override
    public void setVehicleRegistrationNumber(String registrationNumber) {
        preferenceStore.setVehicleRegistrationNumber(registrationNumber);
    }

    /**
     * The setter takes the LoggedInMode enum, but getLoggedInMode returns an int, so any mapping
     * between the two is done in the store.
     */
    @Override
    public void setLoggedInMode(DataManager.LoggedInMode loggedInMode) {
        preferenceStore.setLoggedInMode(loggedInMode);
    }

    @Override
    public void setWaitingTimeInMillis(String waitingTimeInMillis) {
        preferenceStore.setWaitingTimeInMillis(waitingTimeInMillis);
    }

    @Override
    public String getPassword() {
        return preferenceStore.getPassword();
    }

    @Override
    public void setName(String name) {
        preferenceStore.setName(name);
    }

    @Override
    public void setDefaultLanguage(String defaultLanguage) {
        preferenceStore.setDefaultLanguage(defaultLanguage);
    }

    @Override
    public String getSupportNumber() {
        return preferenceStore.getSupportNumber();
    }

    @Override
    public boolean isDriverServiceOnline() {
        return preferenceStore.isDriverServiceOnline();
    }

    @Override
    public String getDefaultLanguage() {
        return preferenceStore.getDefaultLanguage();
    }

    /**
     * The last-alive time is written as a String but getDriverServiceLastAlive returns a Long; the
     * store does the conversion.
     */
    @Override
    public void setDriverServiceLastAlive(String lastAlive) {
        preferenceStore.setDriverServiceLastAlive(lastAlive);
    }

    @Override
    public String getVehicleRegistrationNumber() {
        return preferenceStore.getVehicleRegistrationNumber();
    }

    @Override
    public void setWaitingTimeToRidePassenger(String waitingTimeToRidePassenger) {
        preferenceStore.setWaitingTimeToRidePassenger(waitingTimeToRidePassenger);
    }

    @Override
    public void setCallCenter(String callCenter) {
        preferenceStore.setCallCenter(callCenter);
    }

    @Override
    public String getTimeDriverUpdateLocation() {
        return preferenceStore.getTimeDriverUpdateLocation();
    }

    /**
     * The online flag is a boolean here, separate from the String value behind getGoOnline and
     * setGoOnline.
     */
    @Override
    public void setDriverServiceOnline(boolean state) {
        preferenceStore.setDriverServiceOnline(state);
    }

    @Override
    public String getGoOnline() {
        return preferenceStore.getGoOnline();
    }

    @Override
    public void setGoOnline(String state) {
        preferenceStore.setGoOnline(state);
    }

    @Override
    public void setBearing(String bearing) {
        preferenceStore.setBearing(bearing);
    }

    @Override
    public void setTraffic(String traffic) {
        preferenceStore.setTraffic(traffic);
    }

    @Override
    public void setInProgressRideId(String inProgressRideId) {
        preferenceStore.setInProgressRideId(inProgressRideId);
    }

    @Override
    public String getTraffic() {
        return preferenceStore.getTraffic();
    }

    @Override
    public String getReagentCode() {
        return preferenceStore.getReagentCode();
    }

    @Override
    public String getProfilePicture() {
        return preferenceStore.getProfilePicture();
    }

    @Override
    public String getName() {
        return preferenceStore.getName();
    }

    @Override
    public Long getDriverServiceLastAlive() {
        return preferenceStore.getDriverServiceLastAlive();
    }

    @Override
    public String getWaitingTimeInMillis() {
        return preferenceStore.getWaitingTimeInMillis();
    }

    /**
     * The token is held in the same store as the profile, so it can be read back without any
     * network call.
     */
    @Override
    public String getGcmToken() {
        return preferenceStore.getGcmToken();
    }

    @Override
    public void setTimeUpdateRidePath(String timeUpdateRidePath) {
        preferenceStore.setTimeUpdateRidePath(timeUpdateRidePath);
    }

    @Override
    public void setGcmToken(String token) {
        preferenceStore.setGcmToken(token);
    }

    @Override
    public void setPassword(String password) {
        preferenceStore.setPassword(password);
    }

    @Override
    public String getWaitingTimeToRidePassenger() {
        return preferenceStore.getWaitingTimeToRidePassenger();
    }

    @Override
    public void setDriverId(String driverId) {
        preferenceStore.setDriverId(driverId);
    }

    @Override
    public void setConfirmRules(String confirmRules) {
        preferenceStore.setConfirmRules(confirmRules);
    }

    @Override
    public void setLatitude(String latitude) {
        preferenceStore.setLatitude(latitude);
    }

    @Override
    public void setTimeDriverUpdateLocation(String timeDriverUpdateLocation) {
        preferenceStore.setTimeDriverUpdateLocation(timeDriverUpdateLocation);
    }

    @Override
    public void setProfilePicture(String profilePicturePath) {
        preferenceStore.setProfilePicture(profilePicturePath);
    }

    @Override
    public void setVersionLanguage(String versionLanguage) {
        preferenceStore.setVersionLanguage(versionLanguage);
    }

    @Override
    public String getLastName() {
        return preferenceStore.getLastName();
    }

    @Override
    public ArrayList<NotificationData> getNotifications() {
        return preferenceStore.getNotifications();
    }

    @Override
    public void setSupportEmail(String supportEmail) {
        preferenceStore.setSupportEmail(supportEmail);
    }

    @Override
    public String getVehicleMakeModel() {
        return preferenceStore.getVehicleMakeModel();
    }

    /**
     * See setLoggedInMode: this value is an int code, not the enum.
     */
    @Override
    public int getLoggedInMode() {
        return preferenceStore.getLoggedInMode();
    }

    @Override
    public void setSecurityKey(String securityKey) {
        preferenceStore.setSecurityKey(securityKey);
    }

    @Override
    public String getLatitude() {
        return preferenceStore.getLatitude();
    }

    @Override
    public void setReagentCode(String reagentCode) {
        preferenceStore.setReagentCode(reagentCode);
    }

    @Override
    public int getNotificationCount() {
        return preferenceStore.getNotificationCount();
    }

    @Override
    public String getCompanyName() {
        return preferenceStore.getCompanyName();
    }

    @Override
    public String getVersionLanguage() {
        return preferenceStore.getVersionLanguage();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        preferenceStore.setMobileNumber(mobileNumber);
    }

    @Override
    public String getRideStatus() {
        // Reads the store twice, once for the log line and once for the return value. Both reads
        // come from the same store.
        Log.d("appDataLog", "appData manager =>getRideStatus->" + preferenceStore.getRideStatus());
        return preferenceStore.getRideStatus();
    }

    @Override
    public void setVehicleMakeModel(String vehicleModel) {
        preferenceStore.setVehicleMakeModel(vehicleModel);
    }

    @Override
    public String getMobileNumber() {
        return preferenceStore.getMobileNumber();
    }

    @Override
    public void setLastName(String lastName) {
        preferenceStore.setLastName(lastName);
    }

    @Override
    public String getLongitude() {
        return preferenceStore.getLongitude();
    }

    @Override
    public String getAppRegion() {
        return preferenceStore.getAppRegion();
    }

    @Override
    public void setAppRegion(String appRegion) {
        preferenceStore.setAppRegion(appRegion);
    }

    @Override
    public String getFirstName() {
        return preferenceStore.getFirstName();
    }

    @Override
    public String getInProgressRideId() {
        return preferenceStore.getInProgressRideId();
    }

    /**
     * Several parameters map to setters with different names: profileId goes to the driver id,
     * security to the security key, userEmail to the support email, rideId to the in-progress ride
     * id and rideReject to the reject-ride value. Arguments reach the store unchanged, nulls
     * included. defaultLanguage, versionLanguage, location, bearing, traffic, appRegion and
     * waiting time in millis are not touched here.
     */
    @Override
    public void setDriverDetails(LoggedInMode logState, String confirmRules, String rideStatus, String profileId, String password,
                                 String firstName, String lastName, String picturePath, String goOnline, String rideId, String security, String mobileNumber,
                                 String vehicleModel, String registrationNumber, String company, String ReagentCode, String userEmail, String supportNumber,
                                 String timeDriverUpdateLocation, String timeUpdateRidePath, String waitingTimeToRidePassenger, String callCenter,
                                 String rideReject, String name) {
        // The setters run in this order: logged-in mode first, then the ride status (which is
        // logged), then the identity, profile, vehicle and support fields. The setter order does
        // not follow the parameter order; for example, the security key is written before the
        // password.
        setLoggedInMode(logState);
        setConfirmRules(confirmRules);
        setRideStatus(rideStatus);
        setDriverId(profileId);
        setSecurityKey(security);
        setPassword(password);
        setFirstName(firstName);
        setLastName(lastName);
        setProfilePicture(picturePath);
        setGoOnline(goOnline);
        setInProgressRideId(rideId);
        setMobileNumber(mobileNumber);
        setVehicleMakeModel(vehicleModel);
        setVehicleRegistrationNumber(registrationNumber);
        setCompanyName(company);
        setReagentCode(ReagentCode);
        setSupportEmail(userEmail);
        setSupportNumber(supportNumber);
        setTimeDriverUpdateLocation(timeDriverUpdateLocation);
        setTimeUpdateRidePath(timeUpdateRidePath);
        setWaitingTimeToRidePassenger(waitingTimeToRidePassenger);
        setCallCenter(callCenter);
        setRejectRide(rideReject);
        setName(name);
    }

    @Override
    public String getBearing() {
        return preferenceStore.getBearing();
    }

    /**
     * When the manager came from getInstance, this is the context of the first caller, not of the
     * current one.
     */
    @Override
    public Context getContext() {
        return context;
    }
}
