/*
 * The navigator the in-route view model calls back into: showing ride details, map paths and trip
 * info, reacting to pickup, cancel and arrival steps, and opening messages, navigation apps or the
 * home screen.
 */
package com.brarano.driver.ui.driverInRout;

import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideDetailsResponse;

import java.util.List;

public interface DriverInRoutView {

    void requestCancelReasons();

    void showRideDetails(RideDetailsResponse rideDetails);

    void showMapPath(List<MapPathData> pathDataList);

    void onPickupConfirmed();

    void goHome();

    /**
     * Called only after an earlier load has asked for the trip info.
     */
    void showTripInfo(RideDetailsResponse rideDetails);

    void openNavigationApps(RideDetailsResponse rideDetails);

    void showCallingUnavailable();

    /**
     * The view model calls this with true from onTripInfoClick, which turns on trip info for every
     * later ride details response.
     */
    void reloadRideDetails(boolean showTripInfo);

    void openMessageList();

    void onMessageSelected(String messageId);

    void onCancelReasonSelected(String reason);

    void reportArrived();

}
