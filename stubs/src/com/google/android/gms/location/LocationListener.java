// Stand-in for Play services' location LocationListener (play-services-location), which the
// registry serves only in androidx-based versions.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
