/*
 * Callbacks through which the view model hands results back to the reserve screen.
 */
package com.brarano.driver.ui.listReserve;

import com.brarano.driver.data.model.api.MyReserveResponse;

import java.util.List;

public interface ListReserveView {
    void onReservesLoaded(List<MyReserveResponse> reserves);

    void openDriverInRoute();
}
