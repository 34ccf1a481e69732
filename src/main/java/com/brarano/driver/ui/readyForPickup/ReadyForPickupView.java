/*
 * Callbacks the view model calls on its navigator to report server results and to pass on driver
 * choices: on-board, cancel and call requests.
 */
package com.brarano.driver.ui.readyForPickup;

import com.brarano.driver.data.model.api.PassengerOnBoardResponse;
import com.brarano.driver.data.model.api.RideDetailsResponse;

public interface ReadyForPickupView {

    void onPassengerOnBoardRequested();

    void onRideDetailsLoaded(RideDetailsResponse rideDetailsResponses);

    void onCancelRideConfirmed(String reason);

    void onPassengerOnBoardLoaded(PassengerOnBoardResponse body);

    void onCancelRideRequested();

    void onCallCenterSelected(String number);

    void onCallPassengerSelected(String number);
}
