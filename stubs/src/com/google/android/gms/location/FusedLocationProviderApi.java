// Stand-in for Play services' FusedLocationProviderApi (play-services-location), which the registry
// serves only in androidx-based versions and which needs the Play services app. Positions come from
// Android's own LocationManager: the last known location is the newer of the GPS and network
// providers' last known locations, and updates are that LocationManager's updates from both
// providers, handed on to the listener.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return lastKnownLocation(client.getContext());
    }

    /**
     * Registers a LocationManager listener on each of the GPS and network providers that exist;
     * each of their updates reaches the given listener on the main thread.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        forwarders.put(listener, forwarder);
        List<String> existing = manager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (existing.contains(provider)) {
                manager.requestLocationUpdates(provider, request.getMinUpdateMillis(), 0f, forwarder, Looper.getMainLooper());
            }
        }
    }

    /**
     * Stops the updates that requestLocationUpdates started for the listener.
     */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forwarder);
        }
    }

    /**
     * The newer of the GPS and network providers' last known locations, or null if neither has one.
     */
    static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
