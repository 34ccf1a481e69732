package com.brarano.driver.fcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper extends ContextWrapper {

    public static String CHANNEL_ID = "not_chan_001";
    private final static String TAG = NotificationHelper.class.getSimpleName();
    private NotificationManager notificationManager;
    private Notification notification;

    public NotificationHelper(Context context)
    {
        super(context);

    } // constructor

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel()
    {
        String          channelName  = TAG;
        NotificationChannel notificationChannel = new NotificationChannel(
                CHANNEL_ID,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );

        notificationChannel.setDescription("Notifications for track driver's status foreground service");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);

        getNotificationManager().createNotificationChannel(notificationChannel);

    } // createChannel

    /**
     * Gets NotificationManager instance. Instance is used in order to notify the user.
     * @return NotificationManager instance
     */
    private NotificationManager getNotificationManager()
    {
        if (notificationManager == null)
        {
            notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE
            );

        } // if

        return (notificationManager);

    } // getNotificationManager

    /**
     * Builds the notification from the given builder
     * @param builder builder the notification is built from
     * @return this helper
     */
    public NotificationHelper withBuilder(NotificationCompat.Builder builder) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            builder.setChannelId(CHANNEL_ID);
            createChannel();
        }

        notification = builder.build();
        return (this);

    } // withBuilder

    /**
     * Notifies user with the notification
     * @param itemIdentifier identifier for the notification
     * @return item identifier for the notification
     */
    public int notify(int itemIdentifier)
    {
        getNotificationManager().notify(itemIdentifier, notification);
        return (itemIdentifier);

    } // notify

} // class
