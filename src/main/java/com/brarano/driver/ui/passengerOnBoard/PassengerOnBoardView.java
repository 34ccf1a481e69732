/*
 * Callbacks that PassengerOnBoardViewModel invokes through getNavigator() to drive the
 * passenger-on-board screen. Through them it hands over ride details, fare figures, map paths and
 * MPOS request data, and asks the screen to open dialogs, refresh details or finish the ride.
 */
package com.brarano.driver.ui.passengerOnBoard;

import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.mpos.RequestMPOSResponse;

import java.util.List;

public interface PassengerOnBoardView {

    void askPaymentMethod();

    void showReachedDestination();

    void drawMapPath(List<MapPathData> list);

    void updateRideInfo(RideDetailsResponse data);

    void reportFirstStopReached();

    void resetDestinations();

    void refreshRideDetails(boolean showDetails, int rideMode);

    void showFareBreakdown(String formattedFare, String totalServiceFare);
    void showDiscountedFare(String discount, String formattedFare, String totalServiceFare);

    void showRideDetails(RideDetailsResponse rideData);

    void showRideFareDetails(RideDetailsResponse rideData);


    void finishRide(String paymentType);

    void openNavigationApps(RideDetailsResponse detailsResponse);

    /**
     * Receives the eid and title of the item picked in the payment-type dialog opened by the view
     * model.
     */
    void onPaymentMethodSelected(String eid, String title);

    void showNotUsableMessage();

    void showMposPayment();

    void showMposRequest(RequestMPOSResponse mpos);
}
