/*
 * Keeps the driver's settings in one SharedPreferences file: each getter reads a fixed key and
 * falls back to a default, mostly the empty string, and each setter writes through edit().apply(),
 * which updates the in-memory map at once and writes to disk in the background. Notifications are
 * held as one JSON array string handled by Gson, so adding or removing an entry means reading the
 * whole list, changing it and writing it all back. Instances come either from the injected
 * constructor with a caller-chosen file name or from getInstance with a fixed one.
 */
package com.brarano.driver.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.notification.NotificationData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DriverPreferences implements DriverPreferenceStore {
    /**
     * Every getter and setter goes through this one preferences file; two instances opened on the
     * same file name see the same stored values.
     */
    private final SharedPreferences prefs;
    /**
     * Filled on the first getInstance call and returned on every later call; the Context given on
     * later calls is ignored.
     */
    private static DriverPreferences instance;
    /**
     * One Gson instance serves all notification reads and writes; it holds no per-call state.
     */
    private Gson gson = new Gson();
    //region Persisted Settings
    public static final String PREF_KEY_GCM_TOKEN = "PREF_KEY_GCM_TOKEN";
    /**
     * Stored data is found only by these key strings, so renaming one leaves values already saved
     * under the old key unreadable. Some keys are public so other code can address the same
     * entries directly.
     */
    public static final String PREF_KEY_USER_LOGGED_IN_MODE
            = "PREF_KEY_USER_LOGGED_IN_MODE";
    public static final String PREF_KEY_SET_NAME = "PREF_KEY_SET_NAME";
    public static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    public static final String PREF_KEY_DRIVER_ID = "PREF_KEY_DRIVER_ID";
    public static final String PREF_KEY_DRIVER_SERVICE_LAST_ALIVE
            = "PREF_KEY_DRIVER_SERVICE_LAST_ALIVE";
    private static final String PREF_KEY_CALL_CENTER = "PREF_KEY_CALL_CENTER";
    private static final String PREF_KEY_IN_PROGRESS_RIDE_ID = "PREF_KEY_IN_PROGRESS_RIDE_ID";
    private static final String PREF_KEY_STATUS_RIDE = "PREF_KEY_STATUS_RIDE";
    private static final String PREF_KEY_LATITUDE = "PREF_KEY_LATITUDE";
    private static final String PREF_KEY_LONGITUDE = "PREF_KEY_LONGITUDE";
    private static final String PREF_KEY_BEARING = "PREF_KEY_BEARING";
    private static final String PREF_KEY_WAITING_TIME_IN_MILI = "PREF_KEY_WAITING_TIME_IN_MILI";
    private static final String PREF_KEY_TRAFFIC = "PREF_KEY_TRAFFIC";
    private static final String PREF_KEY_WAITING_TIME_TO_RIDE_PASSENGER = "PREF_KEY_WAITING_TIME_TO_RIDE_PASSENGER";
    private static final String PREF_KEY_DRIVER_REJECT_RIDE = "PREF_KEY_DRIVER_REJECT_RIDE";


    private static final String PREF_KEY_GO_ONLINE = "PREF_KEY_GO_ONLINE";
    private static final String PREF_KEY_LAST_NAME = "PREF_KEY_LAST_NAME";
    private static final String PREF_KEY_FIRST_NAME = "PREF_KEY_FIRST_NAME";
    private static final String PREF_KEY_SUPPORT_EMAIL = "PREF_KEY_SUPPORT_EMAIL";
    private static final String PREF_KEY_COMPANY_NAME = "PREF_KEY_COMPANY_NAME";
    public static final String PREF_KEY_MOBILE_NUMBER = "PREF_KEY_MOBILE_NUMBER";
    private static final String PREF_KEY_VEHICLE_MAKE_MODEL = "PREF_KEY_VEHICLE_MAKE_MODEL";
    private static final String PREF_KEY_VEHICLE_REGISTRATION_NUMBER = "PREF_KEY_VEHICLE_REGISTRATION_NUMBER";
    private static final String PREF_KEY_SUPPORT_NUMBER = "PREF_KEY_SUPPORT_NUMBER";
    private static final String PREF_KEY_REAGENT_CODE = "PREF_KEY_REAGENT_CODE";
    private static final String PREF_KEY_PROFILE_PICTURE = "PREF_KEY_PROFILE_PICTURE";
    private static final String PREF_KEY_DEFAULT_LANGUAGE = "PREF_KEY_DEFAULT_LANGUAGE";
    private static final String PREF_KEY_VERSION_LANGUAGE = "PREF_KEY_VERSION_LANGUAGE";
    private static final String PREF_KEY_APP_REGION = "PREF_KEY_APP_REGION";
    private static final String PREF_KEY_TIME_DRIVER_UPDATE_LOCATION = "PREF_KEY_TIME_DRIVER_UPDATE_LOCATION";
    private static final String PREF_KEY_TIME_UPDATE_RIDE_PATH = "PREF_KEY_TIME_UPDATE_RIDE_PATH";
    private static final String PREF_KEY_SECURITY_KEY = "PREF_KEY_SECURITY_KEY";
    private static final String PREF_KEY_CONFIRM_RULES = "PREF_KEY_CONFIRM_RULES";

    private static final String PREF_KEY_NOTIFICATION_DATA = "PREF_KEY_NOTIFICATION_DATA";

    //endregion

    private static final String PREF_KEY_DRIVER_SERVICE_IS_ONLINE
            = "PREF_KEY_DRIVER_SERVICE_IS_ONLINE";

    @Inject
    public DriverPreferences(Context context,
                      String preferenceFileName) {
        // MODE_PRIVATE keeps the file readable only by this app's own process user.
        prefs = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
    }
    public static DriverPreferences getInstance(Context context){
        // Lazy creation: the first call builds the object with a fixed file name, and every later
        // call returns that same object.
        if (instance == null){
            instance = new DriverPreferences(context,
                    "fanava_driver_pref");
        }
        return instance;
    }

    @Override
    public String getGcmToken() {
        return prefs.getString(PREF_KEY_GCM_TOKEN, "");
    }

    @Override
    public void setGcmToken(String gcmToken) {
        prefs.edit().putString(PREF_KEY_GCM_TOKEN, gcmToken).apply();
    }

    @Override
    public int getLoggedInMode() {
        // With nothing stored yet, the logged-out value is returned, so a fresh install reads as
        // logged out.
        return prefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue());
    }

    @Override
    public void setLoggedInMode(DataManager.LoggedInMode mode) {
        prefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getValue()).apply();
    }

    @Override
    public String getName() {
        return prefs.getString(PREF_KEY_SET_NAME, "");
    }

    @Override
    public void setName(String name) {
        prefs.edit().putString(PREF_KEY_SET_NAME, name).apply();
    }
    @Override
    public String getPassword() {
        return prefs.getString(PREF_KEY_PASSWORD, "");
    }

    @Override
    public void setPassword(String name) {
        prefs.edit().putString(PREF_KEY_PASSWORD, name).apply();
    }
    @Override
    public String getDriverId() {
        return prefs.getString(PREF_KEY_DRIVER_ID, "");
    }

    @Override
    public void setDriverId(String driverId) {
        prefs.edit().putString(PREF_KEY_DRIVER_ID, driverId).apply();
    }

    @Override
    public String getMobileNumber() {
        return prefs.getString(PREF_KEY_MOBILE_NUMBER, "");
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        prefs.edit().putString(PREF_KEY_MOBILE_NUMBER, mobileNumber).apply();
    }

    @Override
    public boolean isDriverServiceOnline() {
        // Defaults to false until a setter has run.
        return prefs.getBoolean(PREF_KEY_DRIVER_SERVICE_IS_ONLINE, false);
    }

    @Override
    public void setDriverServiceOnline(boolean isOnline) {
        prefs.edit().putBoolean(PREF_KEY_DRIVER_SERVICE_IS_ONLINE, isOnline).apply();
    }

    @Override
    public Long getDriverServiceLastAlive() {
        // Returns 0 when no value was ever written; the primitive long from getLong is boxed into
        // the Long return type.
        return prefs.getLong(PREF_KEY_DRIVER_SERVICE_LAST_ALIVE, 0);
    }

    @Override
    public void setDriverServiceLastAlive(String lastAlive) {
        // The String is parsed before storing, so "12345" is saved as 12345L; a null or
        // non-numeric value throws NumberFormatException and nothing is written.
        prefs.edit().putLong(PREF_KEY_DRIVER_SERVICE_LAST_ALIVE, Long.parseLong(lastAlive)).apply();
    }

    @Override
    public String getInProgressRideId() {
        return prefs.getString(PREF_KEY_IN_PROGRESS_RIDE_ID, "");
    }

    /**
     * Set the in-progress request ID
     *
     * @param requestId Request ID
     */
    @Override
    public void setInProgressRideId(String requestId) {
        prefs.edit().putString(PREF_KEY_IN_PROGRESS_RIDE_ID, requestId).apply();
    }

    @Override
    public String getRideStatus() {
        return prefs.getString(PREF_KEY_STATUS_RIDE, "");
    }

    @Override
    public void setRideStatus(String status) {
        prefs.edit().putString(PREF_KEY_STATUS_RIDE, status).apply();
    }
    @Override
    public void setRejectRide(String rejectReasonId) {
        prefs.edit().putString(PREF_KEY_DRIVER_REJECT_RIDE, rejectReasonId).apply();
    }
    @Override
    public String getLatitude() {
        return prefs.getString(PREF_KEY_LATITUDE, "");
    }

    @Override
    public void setLatitude(String latitude) {
        prefs.edit().putString(PREF_KEY_LATITUDE, latitude).apply();
    }

    @Override
    public String getLongitude() {
        return prefs.getString(PREF_KEY_LONGITUDE, "");
    }

    @Override
    public void setLongitude(String longitude) {
        prefs.edit().putString(PREF_KEY_LONGITUDE, longitude).apply();
    }
    @Override
    public String getReagentCode() {
        return prefs.getString(PREF_KEY_REAGENT_CODE, "");
    }

    @Override
    public void setReagentCode(String reagentCode) {
        prefs.edit().putString(PREF_KEY_REAGENT_CODE, reagentCode).apply();
    }
    @Override
    public String getBearing() {
        return prefs.getString(PREF_KEY_BEARING, "");
    }

    @Override
    public void setBearing(String bearing) {
        prefs.edit().putString(PREF_KEY_BEARING, bearing).apply();
    }

    @Override
    public String getWaitingTimeInMillis() {
        return prefs.getString(PREF_KEY_WAITING_TIME_IN_MILI, "");
    }

    @Override
    public void setWaitingTimeInMillis(String waitingTimeInMillis) {
        prefs.edit().putString(PREF_KEY_WAITING_TIME_IN_MILI, waitingTimeInMillis).apply();
    }
    @Override
    public String getWaitingTimeToRidePassenger() {
        return prefs.getString(PREF_KEY_WAITING_TIME_TO_RIDE_PASSENGER, "");
    }

    @Override
    public void setWaitingTimeToRidePassenger(String waitingTimeToRidePassenger) {
        prefs.edit().putString(PREF_KEY_WAITING_TIME_TO_RIDE_PASSENGER, waitingTimeToRidePassenger).apply();
    }
    @Override
    public String getGoOnline() {
        return prefs.getString(PREF_KEY_GO_ONLINE, "");
    }

    @Override
    public void setGoOnline(String goOnline) {
        prefs.edit().putString(PREF_KEY_GO_ONLINE, goOnline).apply();
    }
    @Override
    public String getTraffic() {
        return prefs.getString(PREF_KEY_TRAFFIC, "");
    }

    @Override
    public void setTraffic(String traffic) {
        prefs.edit().putString(PREF_KEY_TRAFFIC, traffic).apply();
    }

    @Override
    public String getLastName() {
        return prefs.getString(PREF_KEY_LAST_NAME, "");
    }

    @Override
    public void setLastName(String lastName) {
        prefs.edit().putString(PREF_KEY_LAST_NAME, lastName).apply();
    }

    @Override
    public String getFirstName() {
        return prefs.getString(PREF_KEY_FIRST_NAME, "");
    }

    @Override
    public void setFirstName(String firstName) {
        prefs.edit().putString(PREF_KEY_FIRST_NAME, firstName).apply();
    }

    @Override
    public void setSupportEmail(String supportEmail) {
        prefs.edit().putString(PREF_KEY_SUPPORT_EMAIL, supportEmail).apply();
    }
    @Override
    public String getCompanyName() {
        return prefs.getString(PREF_KEY_COMPANY_NAME, "");
    }

    @Override
    public void setCompanyName(String companyName) {
        prefs.edit().putString(PREF_KEY_COMPANY_NAME, companyName).apply();
    }

    @Override
    public String getVehicleMakeModel() {
        return prefs.getString(PREF_KEY_VEHICLE_MAKE_MODEL, "");
    }

    @Override
    public void setVehicleMakeModel(String vehicleMakeModel) {
        prefs.edit().putString(PREF_KEY_VEHICLE_MAKE_MODEL, vehicleMakeModel).apply();
    }

    @Override
    public String getVehicleRegistrationNumber() {
        return prefs.getString(PREF_KEY_VEHICLE_REGISTRATION_NUMBER, "");
    }

    @Override
    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        prefs.edit().putString(PREF_KEY_VEHICLE_REGISTRATION_NUMBER, vehicleRegistrationNumber).apply();
    }

    @Override
    public String getSupportNumber() {
        return prefs.getString(PREF_KEY_SUPPORT_NUMBER, "");
    }

    @Override
    public void setSupportNumber(String supportNumber) {
        prefs.edit().putString(PREF_KEY_SUPPORT_NUMBER, supportNumber).apply();
    }


    @Override
    public String getProfilePicture() {
        return prefs.getString(PREF_KEY_PROFILE_PICTURE, "");
    }

    @Override
    public void setProfilePicture(String profilePicture) {
        prefs.edit().putString(PREF_KEY_PROFILE_PICTURE, profilePicture).apply();
    }
    @Override
    public String getDefaultLanguage() {
        return prefs.getString(PREF_KEY_DEFAULT_LANGUAGE, "");
    }

    @Override
    public void setDefaultLanguage(String defaultLanguage) {
        prefs.edit().putString(PREF_KEY_DEFAULT_LANGUAGE, defaultLanguage).apply();
    }

    @Override
    public String getVersionLanguage() {
        return prefs.getString(PREF_KEY_VERSION_LANGUAGE, "");
    }

    @Override
    public void setVersionLanguage(String versionLanguage) {
        prefs.edit().putString(PREF_KEY_VERSION_LANGUAGE, versionLanguage).apply();
    }

    @Override
    public String getAppRegion() {
        // Unlike the other getters, a fixed non-empty region string is returned when no region has
        // been set.
        return prefs.getString(PREF_KEY_APP_REGION, "app_region_iran");
    }

    @Override
    public void setAppRegion(String appRegion) {
        prefs.edit().putString(PREF_KEY_APP_REGION, appRegion).apply();
    }
    @Override
    public  String getTimeDriverUpdateLocation() {
        return prefs.getString(PREF_KEY_TIME_DRIVER_UPDATE_LOCATION, "");
    }

    @Override
    public void setTimeDriverUpdateLocation(String timeDriverUpdateLocation) {
        prefs.edit().putString(PREF_KEY_TIME_DRIVER_UPDATE_LOCATION, timeDriverUpdateLocation).apply();
    }


    @Override
    public void setTimeUpdateRidePath(String timeUpdateRidePath) {
        prefs.edit().putString(PREF_KEY_TIME_UPDATE_RIDE_PATH, timeUpdateRidePath).apply();
    }


    /**
     * Not part of DriverPreferenceStore, so only code holding this concrete class can read the key
     * back.
     */
    public String getSecurityKey() {
        return prefs.getString(PREF_KEY_SECURITY_KEY, "");
    }

    @Override
    public void setSecurityKey(String securityKey) {
        prefs.edit().putString(PREF_KEY_SECURITY_KEY, securityKey).apply();
    }
    @Override
    public void setConfirmRules(String rules) {
        prefs.edit().putString(PREF_KEY_CONFIRM_RULES, rules).apply();
    }
    @Override
    public void setCallCenter(String callCenter) {
        prefs.edit().putString(PREF_KEY_CALL_CENTER, callCenter).apply();
    }
    @Override
    public ArrayList<NotificationData> addNotification(NotificationData notificationData) {
        // Gson returns null for an empty string, which is what an unset key or clearNotifications
        // leaves behind. Gson builds an ArrayList for a List type token, which is why the result
        // can be held as an ArrayList.
        ArrayList<NotificationData> notificationDataArrayList = gson.fromJson(
                prefs.getString(PREF_KEY_NOTIFICATION_DATA, ""),
                new TypeToken<List<NotificationData>>() {
                }.getType());
        // Starting from an empty list makes the first added notification become a one-element
        // array.
        if (notificationDataArrayList == null) {
            notificationDataArrayList = new ArrayList<>();
        }

        notificationDataArrayList.add(notificationData);

        // The whole list is serialized again on every add, so each write costs time in proportion
        // to the number of stored notifications.
        prefs.edit().putString(PREF_KEY_NOTIFICATION_DATA, gson.toJson(notificationDataArrayList)).apply();
        // The returned list is the freshly parsed copy; changing it does not change the stored
        // data unless it is written back.
        return notificationDataArrayList;
    }
    @Override
    public ArrayList<NotificationData> getNotifications() {
        Type type = new TypeToken<List<NotificationData>>() {
        }.getType();
        // A new list is parsed on every call, so callers can edit the result without touching what
        // is stored.
        ArrayList<NotificationData> NotificationDataArrayList = gson.fromJson(
                prefs.getString(PREF_KEY_NOTIFICATION_DATA, ""),type);
        if (NotificationDataArrayList == null) {
            NotificationDataArrayList = new ArrayList<>();
        }
        return NotificationDataArrayList;
    }
    @Override
    public int getNotificationCount() {
        // Parses the full JSON just to read its size; an unset or cleared key yields null and so a
        // count of 0.
        ArrayList<NotificationData> notificationDataArrayList = gson.fromJson(
                prefs.getString(PREF_KEY_NOTIFICATION_DATA, ""),
                new TypeToken<List<NotificationData>>() {
                }.getType());
        if (notificationDataArrayList == null) {
            return 0;
        }
        return notificationDataArrayList.size();
    }
    public void clearNotifications() {
        // Stores an empty string rather than removing the key; the readers above treat that the
        // same as no list.
        prefs.edit().putString(PREF_KEY_NOTIFICATION_DATA, "").apply();
    }
    // Drops the notifications with the given id and stores the remaining ones again
    public void removeNotification(int notifId){
        // Works on a parsed copy and then rebuilds the stored list from the entries that survive.
        ArrayList<NotificationData> notificationDataArrayList = getNotifications();
        // Walking from the end keeps the indexes of the entries still to be checked valid after a
        // removal. Example with ids [3, 5, 3] and notifId 3: i = 2 removes the last entry, i = 1
        // keeps 5, i = 0 removes the first, leaving [5].
        for (int i = notificationDataArrayList.size() - 1; i >= 0; i--) {
            if (notificationDataArrayList.get(i).getNotifiId() == notifId){
                notificationDataArrayList.remove(notificationDataArrayList.get(i));
            }
        }
        // The store is emptied first so the loop below can append the survivors one by one.
        // Because apply() updates memory at once, each addNotification call reads the list written
        // by the call before it.
        clearNotifications();
        for (int i = 0; i < notificationDataArrayList.size(); i++) {
            // Null elements, which a JSON array can contain, are skipped rather than stored again.
            if (notificationDataArrayList.get(i) != null){
                addNotification(notificationDataArrayList.get(i));
            }
        }
    }
}
