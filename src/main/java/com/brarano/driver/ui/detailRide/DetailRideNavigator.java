/*
 * Callbacks the view model uses to make the screen open support, dial, or draw a ride.
 */
package com.brarano.driver.ui.detailRide;

import com.brarano.driver.data.model.api.RideDetailsResponse;

public interface DetailRideNavigator {
    void openSupport();

    void dialPassenger();
    void showRideDetails(RideDetailsResponse response);
}
