/*
 * Callback through which the view model hands the screen its loaded heat-map list.
 */
package com.brarano.driver.ui.heatMap;

import com.brarano.driver.data.model.api.HeatMapRequest;

import java.util.List;

public interface HeatMapView {
    void onRequestsLoaded(List<HeatMapRequest> requests);

}
