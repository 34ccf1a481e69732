package com.brarano.driver.ui.driverInRout;

import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideDetailsResponse;

import java.util.List;

/**
 * Callbacks that the ride view model drives. The screen implements them.
 */
public interface DriverInRoutView {

    void closeScreen();

    void showRideDetails(RideDetailsResponse rideDetails);

    void showMapPath(List<MapPathData> pathDataList);

    void onPickupConfirmed();

    /**
     * Called after a cancel, once the stored ride id and status have been cleared.
     */
    void goHome();

    /**
     * Called only after an earlier load has asked for the map.
     */
    void updateMapRoute(RideDetailsResponse rideDetails);

    void showRideSummary(RideDetailsResponse rideDetails);

    void openNavigation();

    void setProgressVisible(boolean isVisible);

    void openMessageList();

    void onMessageSelected(String messageId);

    void onCancelReasonSelected(String reason);

    void showMapOptions();

}
