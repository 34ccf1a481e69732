/*
 * Declares the two callbacks every home fragment implements: location updates and going offline.
 */
package com.brarano.driver.ui.home.fragment;

import android.location.Location;

public interface HomeView {
    void onLocationChanged(Location location);

    void goOffline();
}
