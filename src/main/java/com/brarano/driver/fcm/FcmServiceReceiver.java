/*
 * Handles Firebase push messages for the driver app. onMessageReceived copies message, title and
 * the JSON "others" payload into fields, picks a screen from the stored ride status, wakes the
 * device if the screen is off, then branches on eNotificationType to log out, queue a ride request
 * through RideRequestQueue, store notifications, or open a screen and post a system notification
 * via launchNotification. onCreate must run before any message, since it sets baseContext, the
 * static appPreferences and the queue. The static pendingChange flag and SplashActivity's static
 * fields pass the latest notification to SplashActivity.
 */
package com.brarano.driver.fcm;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.notification.NotificationData;
import com.brarano.driver.data.model.api.notification.NotificationOther;
import com.brarano.driver.data.model.api.notification.OthersData;
import com.brarano.driver.init.AlertNotifier;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.brarano.driver.ui.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmServiceReceiver extends FirebaseMessagingService {


    private static final String TAG = FcmServiceReceiver.class.getName();
    /**
     * Set to true by the ChangeRide, Info, url, Cancelled and reached_destination branches;
     * nothing in this class sets it back to false.
     */
    public static boolean pendingChange = false;
    /**
     * These fields outlive a single message: url, othersData and eTag are only assigned when the
     * new payload carries them, so otherwise they keep the previous message's values, while
     * rideRequestId is reset for each parsed payload.
     */
    String notificationMessage = "", notificationTitle = "", url = "";
    private Context baseContext;
    private RideRequestQueue notificationHelper;
    /**
     * Static so saveToken can create and use it even before onCreate has run.
     */
    private static DataManager appPreferences;
    String rideRequestId = "", notificationType = "";
    private String lastStatus, othersData = "", eTag = "";

    private OthersData othersInfo = new OthersData("");

    /**
     * Returns the launcher icon on every API level.
     */
    public static int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return R.mipmap.ic_launcher;
        return R.mipmap.ic_launcher;
    }

    @SuppressLint("InlinedApi")
    private void launchNotification(Intent resultIntent) {

        try {
            Context context = getBaseContext();
            String channelId = String.valueOf(new Date().getTime());
            // last five digits of the current time serve as the pending intent request code
            long timeStamp = Long.valueOf(channelId.substring(channelId.length() - 5));
            // Example: a millisecond time ending in 98765 gives request code 98765; codes range
            // from 0 to 99999, so they fit in an int and usually differ between notifications.
            int requestID = (int) timeStamp;
            PendingIntent contentIntent;
            // These extras and flags change the caller's Intent object itself, before it is
            // wrapped, so the PendingIntent carries them.
            resultIntent.putExtra("eNotificationType", notificationType);
            resultIntent.putExtra("iRideRequestId", rideRequestId);
            resultIntent.putExtra("notification_msg", notificationMessage);
            resultIntent.putExtra("from_push_notification", true);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.setAction(Intent.ACTION_MAIN);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the
            // same request code and a matching intent.
            contentIntent = PendingIntent.getActivity(context, requestID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context).setContentIntent(contentIntent)
                            .setSmallIcon(getNotificationIcon())
                            .setColor(Color.parseColor("#fdbf20"))
                            .setContentTitle(notificationTitle)
                            .setAutoCancel(true)
                            .setContentText(notificationMessage);
            AlertNotifier.getInstanceWithType(context, notificationType).setIntent(resultIntent).alert();
            // The fixed id 100 makes each new notification replace the one this service posted
            // before.
            new NotificationHelper(context).withBuilder(mBuilder).notify(100);
        } catch (Exception e) {
            // On any exception the notification is abandoned and SplashActivity is opened in a new
            // task instead.
            Intent intent = SplashActivity.createIntent(baseContext);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            e.printStackTrace();
        }
    }
    /**
     * True only when a running process named after this package reports IMPORTANCE_FOREGROUND; a
     * null process list yields false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void saveToken(Context context, String token) {
        if (appPreferences == null)
            appPreferences = AppDataManager.getInstance(context);
        appPreferences.setGcmToken(token);
    }



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // The payload is expected to hold message, title and others keys; their string forms are
        // read directly.
        Map data = remoteMessage.getData();
        Log.d("FCM", "NOTIF : " + data.toString());

        notificationMessage = data.get("message").toString();
        notificationTitle = data.get("title").toString();


        JSONObject others = null;
        Intent intent = null;
        try {
            // If others is not valid JSON or lacks eNotificationType, the JSONException is caught
            // and notificationType keeps its previous value, empty on the first message.
            others = new JSONObject(data.get("others").toString());
            notificationType = others.getString("eNotificationType");
            if (others.has("data"))
                othersData = others.getString("data");

            // For url notifications, data must be a JSON object with a url field.
            if (notificationType.equalsIgnoreCase("url"))
                url = others.getJSONObject("data").getString("url");


            if (others.has("eTag"))
                eTag = others.getString("eTag");
            AnalyticsLogger.getInstance().logNotificationReceived(notificationType);
            rideRequestId = "";
            // A ride id is taken only when present, non-empty and the type is not Info. If another
            // ride is in progress the message is dropped: with ride A in progress, a message for
            // ride B returns here, while an empty in-progress id accepts any ride.
            if (others.has("iRideRequestId") && !others.getString("iRideRequestId").isEmpty() && !notificationType.equalsIgnoreCase("Info")) {
                rideRequestId = others.getString("iRideRequestId");
                if (!appPreferences.getInProgressRideId().isEmpty() && !appPreferences.getInProgressRideId().equals(rideRequestId))
                    return;
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Chooses the default target from the stored ride status: null or empty opens
        // HomeActivity, the four known statuses map to their screens when logged in, anything else
        // opens HomeActivity, and a non-empty status while logged out drops the message.
        lastStatus = appPreferences.getRideStatus();
        if (lastStatus == null)
            intent = new Intent(baseContext, HomeActivity.class);
        else if (lastStatus.isEmpty())
            intent = new Intent(baseContext, HomeActivity.class);
        else if (appPreferences.getLoggedInMode() != DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            if (lastStatus.equalsIgnoreCase("DriverEnroute"))
                intent = new Intent(baseContext, DriverInRoutActivity.class);
            else if (lastStatus.equalsIgnoreCase("ReadyForPickup"))
                intent = new Intent(baseContext, ReadyForPickupActivity.class);
            else if (lastStatus.equalsIgnoreCase("RideRequest"))
                intent = new Intent(baseContext, RideRequestActivity.class);
            else if (lastStatus.equalsIgnoreCase("PassengerOnBoard"))
                intent = new Intent(baseContext, PassengerOnBoardActivity.class);
            else
                intent = new Intent(baseContext, HomeActivity.class);
        } else return;

        // When the screen is off, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns it on and a
        // partial lock keeps the CPU running; both expire by timeout, so no release call is
        // needed.
        PowerManager powerManager = (PowerManager) baseContext.getSystemService(POWER_SERVICE);
        if (!powerManager.isScreenOn()) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.FULL_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.ON_AFTER_RELEASE, "Cabin:MyLock");
            wakeLock.acquire(10 * 1000L /*10 seconds*/);

            PowerManager.WakeLock cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Cabin:MyCpuLock");
            cpuWakeLock.acquire(10 * 1000L /*10 seconds*/);
        }

        // Types matched by none of the branches below only get the wake-up step. Logout stops
        // status tracking, marks the driver logged out and builds a LoginActivity intent; it is
        // started at once only when the app is in the foreground, but the notification is posted
        // either way.
        if (notificationType.equalsIgnoreCase("logout")) {
            StatusTracker.stopTracking(baseContext, true);
            appPreferences.setLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
            intent = LoginActivity.createIntent(baseContext);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.putExtra("othersData", othersData);
            if (isAppInForeground(baseContext)) {
                baseContext.startActivity(intent);
            }
            launchNotification(intent);
        } else if (notificationType.equalsIgnoreCase("RideRequest")) {
            // Ride requests are dropped while the stored status is DriverEnroute, PassengerOnBoard
            // or ReadyForPickup, when logged out, or when the driver service is offline; otherwise
            // the intent goes to RideRequestQueue rather than being started here.
            if ("DriverEnroute".equalsIgnoreCase(lastStatus) || "PassengerOnBoard".equalsIgnoreCase(lastStatus) || appPreferences.getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType() || !appPreferences.isDriverServiceOnline())
                return;
            else if ("ReadyForPickup".equalsIgnoreCase(lastStatus))
                return;
            intent = new Intent(baseContext, RideRequestActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

            intent.putExtra("eNotificationType", notificationType);
            intent.putExtra("iRideRequestId", rideRequestId);
            intent.putExtra("othersData", othersData);
            intent.putExtra("PREF_KEY_DRIVER_ID", appPreferences.getDriverId());
            // Receipt time in whole seconds, for example 12345678 ms becomes 12345.
            intent.putExtra("0", System.currentTimeMillis() / 1000L);
            intent.putExtra("notification_msg", notificationMessage);
            intent.putExtra("notification_title", notificationTitle);
            intent.putExtra("eTag", eTag);

            notificationHelper.enqueue(intent, false);
        } else if (notificationType.equalsIgnoreCase("ChangeRide")) {
            pendingChange = true;
            SplashActivity.notificationType = notificationType;
            SplashActivity.notificationMessage = notificationMessage;
            SplashActivity.notificationTitle = notificationTitle;

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

            intent.putExtra("eNotificationType", notificationType);
            intent.putExtra("othersData", othersData);
            intent.putExtra("iRideRequestId", rideRequestId);
            intent.putExtra("notification_msg", notificationMessage);
            intent.putExtra("notification_title", notificationTitle);
            if (isAppInForeground(baseContext)) {
                intent.putExtra("from_push_notification", true);
                baseContext.startActivity(intent);
            }
            launchNotification(intent);
        } else if (notificationType.equalsIgnoreCase("Info")) {
            // Info messages are stored when storage is 1, or otherwise when eRideRequestForm is an
            // empty string; a missing storage key throws inside the try, so the message is not
            // stored even if eRideRequestForm is empty.
            pendingChange = true;
            SplashActivity.notificationType = notificationType;
            SplashActivity.notificationMessage = notificationMessage;
            SplashActivity.notificationTitle = notificationTitle;
            NotificationData mNotificationData;
            {
                mNotificationData = new NotificationData();
                mNotificationData.setMessage(notificationMessage);
                mNotificationData.setTitle(notificationTitle);
                // The current notification count serves as the new entry's id.
                mNotificationData.setNotifiId(appPreferences.getNotificationCount());
                mNotificationData.setOther(
                        new NotificationOther(rideRequestId,
                                notificationType,
                                new OthersData("")));
                try {
                    if (others.getInt("storage") == 1) {
                        appPreferences.addNotification(mNotificationData);

                    } else if (others.getString("eRideRequestForm").equals("")) {
                        appPreferences.addNotification(mNotificationData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isAppInForeground(baseContext)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.putExtra("othersData", othersData);

                intent.putExtra("from_push_notification", true);
                baseContext.startActivity(intent);
            }
            launchNotification(intent);
        } else if (notificationType.equalsIgnoreCase("url")) {
            pendingChange = true;
            SplashActivity.notificationType = notificationType;
            SplashActivity.notificationMessage = notificationMessage;
            SplashActivity.notificationTitle = notificationTitle;
            SplashActivity.notificationUrl = url;
            NotificationData mNotificationData;
            {
                mNotificationData = new NotificationData();
                mNotificationData.setMessage(notificationMessage);
                mNotificationData.setTitle(notificationTitle);
                mNotificationData.setNotifiId(appPreferences.getNotificationCount());
                mNotificationData.setOther(
                        new NotificationOther(rideRequestId,
                                notificationType,
                                new OthersData(url)));
                appPreferences.addNotification(mNotificationData);
            }
            if (isAppInForeground(baseContext)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.putExtra("othersData", othersData);
                intent.putExtra("url", url);
                intent.putExtra("from_push_notification", true);
                baseContext.startActivity(intent);
            }
            launchNotification(intent);
        } else if (notificationType.equalsIgnoreCase("Cancelled")) {
            pendingChange = true;
            intent = new Intent(baseContext, HomeActivity.class);
            SplashActivity.notificationType = notificationType;
            SplashActivity.notificationMessage = notificationMessage;
            SplashActivity.notificationTitle = notificationTitle;
            Intent in = SplashActivity.createIntent(this);
            in.putExtra("eNotificationType", notificationType);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.setAction(Intent.ACTION_MAIN);
            in.addCategory(Intent.CATEGORY_LAUNCHER);
            in.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            in.putExtra("othersData", othersData);
            if (isAppInForeground(baseContext)) {
                baseContext.startActivity(in);
            }
            launchNotification(in);
        } else if (notificationType.equalsIgnoreCase("reached_destination")) {
            pendingChange = true;
            SplashActivity.notificationType = notificationType;
            SplashActivity.notificationMessage = notificationMessage;
            SplashActivity.notificationTitle = notificationTitle;
            Intent in = DetailRideActivity.getStartIntent(baseContext);
            in.setAction(Intent.ACTION_MAIN);
            in.addCategory(Intent.CATEGORY_LAUNCHER);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            in.putExtra("iRideRequestId", rideRequestId);
            in.putExtra("othersData", othersData);
            if (isAppInForeground(baseContext)) {
                in.putExtra("from_push_notification", true);
                baseContext.startActivity(in);
            }
            launchNotification(in);
        }
    }

    @Override
    public void onNewToken(String newToken) {

        // Stores the refreshed token through saveToken, which reuses the appPreferences set in
        // onCreate.
        saveToken(baseContext, newToken);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the app process, so later callbacks can use it
        // after this call returns.
        baseContext = getApplicationContext();
        appPreferences = AppDataManager.getInstance(baseContext);
        notificationHelper = RideRequestQueue.getInstance(baseContext);
    }
}
