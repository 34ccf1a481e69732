/*
 * Queues ride-request intents and handles them one at a time, using the ride status in
 * AppDataManager as a busy flag. enqueue adds an intent, and when the status is empty it sets the
 * status to "RideRequest" and starts processNext. processNext hands the next intent to
 * fetchRideRequest. That method drops stale intents, fetches the request from the API and opens a
 * launcher activity when data comes back. Stale intents, errors and exceptions call processNext
 * again, and an empty queue clears the status unless it is "DriverEnroute".
 */
package com.brarano.driver.fcm;

import android.content.Context;
import android.content.Intent;

import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.api.RequestListener;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.service.StatusTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import retrofit2.Response;

public class RideRequestQueue {

    /**
     * getInstance keeps the first context it is given and ignores later ones.
     */
    private static RideRequestQueue instance;
    private Context context;
    private Queue<Intent> pendingIntents = new LinkedList<>();
    /**
     * Ids stay here until clearQueue, so an id still counts as a duplicate after its intent has
     * been processed.
     */
    private List<String> pendingRequestIds = new ArrayList<>();


    public RideRequestQueue(Context context) {
        this.context = context;
    }

    public static RideRequestQueue getInstance(Context context) {
        if (instance == null)
            instance = new RideRequestQueue(context);
        return instance;
    }

    private void fetchRideRequest(final Intent intent) {
        try {
            // Extra "0" is compared with the current time in seconds; without that extra it reads
            // as 0, so the age is huge and the intent is skipped. Sent at 1000 with the time now
            // 1101, the age is 101, which exceeds 100, and the next intent is taken.
            long timeToInt = intent.getLongExtra("0", 0L);
            long timestamp = System.currentTimeMillis() / 1000L;
            if ((timestamp - timeToInt) > 100L) {
                processNext();
                return;
            }
            HashMap<String, String> dataHashMap = new HashMap<>();
            dataHashMap.put("iRideRequestId", intent.getStringExtra("iRideRequestId"));
            dataHashMap.put("iDriverId", intent.getStringExtra("PREF_KEY_DRIVER_ID"));
            dataHashMap.put("eTag", intent.getStringExtra("eTag"));

            RequestCallback requestCallback = new RequestCallback(context, StatusTracker.getApiService(context), 1004, new RequestListener() {
                @Override
                public void onSuccess(Object result, int requestId) {
                    try {
                        BaseResponse baseResponse = ((Response<BaseResponse>) result).body();
                        List rideRequestData = baseResponse.getData();
                        // When the activity is launched, or the response has no data, the queue is
                        // not advanced here; the status stays "RideRequest" until processNext is
                        // called again.
                        if (rideRequestData != null && !rideRequestData.isEmpty() && rideRequestData.size() > 0 && baseResponse.getSettings().getSuccess().equalsIgnoreCase("1")) {
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            intent.putExtra("eNotificationType", "RideRequest");
                            intent.putExtra("from_push_notification", true);
                            // Only the first data element is passed on; if it is not Serializable
                            // the cast throws, and the catch moves the queue on.
                            intent.putExtra("iRideRequestData", (Serializable) rideRequestData.get(0));
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        processNext();
                    }
                }

                @Override
                public void onError(String msg, int requestId, int errorCode) {
                    processNext();
                }
            });

            StatusTracker.getApiService(context).getRideRequest(dataHashMap).enqueue(requestCallback);
        } catch (Exception e) {
            processNext();
            e.printStackTrace();
        }
    }

    public void enqueue(Intent intent, Boolean skipDuplicate) {
        String reqId = intent.getStringExtra("iRideRequestId");
        // A repeated id is dropped only when skipDuplicate is true; with false the same request is
        // queued again.
        if (pendingRequestIds.indexOf(reqId) >= 0 && skipDuplicate) return;
        pendingIntents.add(intent);
        pendingRequestIds.add(reqId);
        // A non-empty status means something is already in progress, so the new intent waits in
        // the queue.
        if (AppDataManager.getInstance(context).getRideStatus().isEmpty()) {
            AppDataManager.getInstance(context).setRideStatus("RideRequest");
            processNext();
        }
    }

    public void processNext() {
        if (!pendingIntents.isEmpty()) fetchRideRequest(pendingIntents.poll());
        else if(!AppDataManager.getInstance(context).getRideStatus().equals("DriverEnroute")) AppDataManager.getInstance(context).setRideStatus("");
    }

    public void clearQueue() {
        pendingIntents.clear();
        // The ride status is left unchanged.
        pendingRequestIds = new ArrayList<>();
    }


}
