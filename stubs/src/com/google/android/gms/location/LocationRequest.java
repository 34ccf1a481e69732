// Stand-in for Play services' LocationRequest (play-services-location), which the registry serves
// only in androidx-based versions: how often location updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval;
    private long fastestInterval;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The shortest time between two updates: the fastest interval, or the interval if no fastest
     * interval was set.
     */
    long getMinUpdateMillis() {
        return fastestInterval > 0 ? fastestInterval : interval;
    }
}
