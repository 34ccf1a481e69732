// Stand-in for Google Maps' LocationSource (play-services-maps), which the registry serves only in
// androidx-based versions. Only its listener type is used.
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
