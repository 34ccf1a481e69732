/*
 * Callback through which the view model delivers a fetched batch of rides.
 */
package com.brarano.driver.ui.notifylist;

import com.brarano.driver.data.model.api.MyRidesResponse;

import java.util.List;

public interface NotifyListView {
    void showRides(List<MyRidesResponse> rides);
}
