// Stand-in for Google Maps' MapsInitializer (play-services-maps), which the registry serves only in
// androidx-based versions. The map stand-ins load nothing, so there is nothing to prepare.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
