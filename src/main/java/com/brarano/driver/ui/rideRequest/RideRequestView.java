/*
 * Callbacks a ride-request screen offers its view model: accepting a ride, rejecting one with a
 * reason, drawing the route, expanding or collapsing the map, navigating away, and supplying the
 * cancel reasons.
 */
package com.brarano.driver.ui.rideRequest;

import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.MapPathData;

import java.util.ArrayList;
import java.util.List;

public interface RideRequestView {
     void rejectRide(String reason);
    void drawRoutePath(List<MapPathData> path);
    void acceptRide();
     void expandMap();
     void openDriverInRoute();
    void onNonB2bRequest();
    void closeScreen();
    void openHome();
    void startBeatingCircle();
    ArrayList<CancelReasonResponse> getCancelReasons();
    void collapseMap();
}
