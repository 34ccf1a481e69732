// Stand-in for Play services' FusedLocationProviderClient (play-services-location), which the
// registry serves only in androidx-based versions and which needs the Play services app. The last
// location is read from Android's LocationManager (see FusedLocationProviderApi); the Task type is
// the real one from play-services-tasks.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * A task holding the last known location, or null if there is none.
     */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(FusedLocationProviderApi.lastKnownLocation(context));
    }
}
