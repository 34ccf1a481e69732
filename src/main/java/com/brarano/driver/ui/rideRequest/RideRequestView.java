package com.brarano.driver.ui.rideRequest;

import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.MapPathData;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract for a ride request. getCancelReasons is declared to return an ArrayList rather
 * than a List.
 */
public interface RideRequestView {
     void showMessage(String message);
    void drawRoutePath(List<MapPathData> path);
    void navigateToHome();
     void onRideAccepted();
     void onRideTimeout();
    void showTimer();
    void showCancelDialog();
    void showFareDetails();
    void hideLoading();
    ArrayList<CancelReasonResponse> getCancelReasons();
    void dismissRequest();
}
