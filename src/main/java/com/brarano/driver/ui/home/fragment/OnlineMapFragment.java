/*
 * Online map screen: it shows the driver's car marker on a Google map, follows location updates
 * and lets the driver toggle traffic or go offline. The map arrives asynchronously in onMapReady.
 * That method applies the stored traffic choice and then either frames a fixed area, when no
 * bearing is stored, or places the marker from the stored position and zooms to it.
 * onLocationChanged turns the marker towards each new point, animates it there and moves the
 * camera, unless the user moved the camera within the last five seconds. Going offline sends
 * request code 1014, and onSuccess then stores offline, stops tracking and opens the account page.
 */
package com.brarano.driver.ui.home.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.brarano.driver.R;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.LatLngInterpolator;
import com.brarano.driver.init.MarkerAnimator;
import com.brarano.driver.service.StatusTracker;
import com.brarano.driver.ui.home.HomeActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import retrofit2.Response;

public class OnlineMapFragment extends BaseHomeFragment {

    /**
     * Null until onMapReady or a location update creates it; onLocationChanged treats null as the
     * signal to create it.
     */
    private Marker carMarker;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    private ImageView onlineIcon;
    private ImageView trafficIcon;
    private ImageView trafficOnIcon;

    private View rootView;

    /**
     * Wall-clock milliseconds of the last camera move not started by this code; starting at 0 lets
     * the camera follow at once.
     */
    private Long lastCameraMoveTime = 0L;
    private Location lastLocation;

    // Bearing from the first point to the second, in degrees clockwise from north.
    private Float bearingBetween(LatLng latLng1, LatLng latLng2) {
        // Example: from (0, 0) to (0, 1), x = cos0·sin0 − sin0·cos0·cos1° = 0 and y = sin1° > 0,
        // so atan2 gives 90, which is east.
        double lat1 = Math.toRadians(latLng1.latitude);
        double lat2 = Math.toRadians(latLng2.latitude);

        double dLon = Math.toRadians(latLng2.longitude - latLng1.longitude);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // atan2 gives -180..180 degrees. Adding 360 and taking % 360 maps that to 0..360, as the
        // marker's rotation and the stored bearing count. For example, -90 becomes 270.
        brng = (brng + 360) % 360;


        return (float) brng;
    }

    private void addCarMarker() {
        Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.car_icon)).getBitmap();
        // The icon is scaled to 100 by 100 pixels without filtering.
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

        // Rotation and position are parsed from stored strings; an empty or non-numeric value
        // throws NumberFormatException, which every caller catches.
        carMarker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(smallMarker)).rotation(Float.parseFloat(prefs.getBearing()))
                .position(new LatLng(Double.parseDouble(prefs.getLatitude()),
                        Double.parseDouble(prefs.getLongitude()))));
    }

    private void initViews() {
        try {
            rootView.findViewById(R.id.gotoMyLocation).setOnClickListener(this::onGoToMyLocationClick);

            // The map is a child fragment of this layout; getMapAsync delivers it later, so
            // googleMap stays null until onMapReady, which is why the click handlers check it.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this::onMapReady);

            onlineIcon = rootView.findViewById(R.id.img_online);
            trafficIcon = rootView.findViewById(R.id.img_traffic);
            trafficOnIcon = rootView.findViewById(R.id.img_traffic_on);

            trafficIcon.setOnClickListener(this::onTrafficOnClick);
            onlineIcon.setOnClickListener(this::onOnlineClick);
            trafficOnIcon.setOnClickListener(this::onTrafficOffClick);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onGoToMyLocationClick(View view) {
        // Does nothing before the map is ready or before the marker exists.
        if (googleMap != null && carMarker != null) {

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(carMarker.getPosition(), 15);

            googleMap.animateCamera(update);
        }
    }

    private void onMapReady(GoogleMap googleMap) {
        try {
            OnlineMapFragment.this.googleMap = googleMap;
            // Rotation gestures are off, so the user cannot turn the map by hand.
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            if (prefs.getTraffic().equalsIgnoreCase("true")) {
                this.googleMap.setTrafficEnabled(true);
                trafficIcon.setVisibility(View.GONE);
                trafficOnIcon.setVisibility(View.VISIBLE);
            } else {
                this.googleMap.setTrafficEnabled(false);
                trafficIcon.setVisibility(View.VISIBLE);
                trafficOnIcon.setVisibility(View.GONE);
            }

            // An empty stored bearing is taken as "no stored position": fixed bounds are framed
            // with 13 pixels of padding instead of placing the marker.
            if (prefs.getBearing().equals("")) {
                LatLngBounds bounds = LatLngBounds.builder()
                        .include(new LatLng(35.779454, 51.133715))
                        .include(new LatLng(35.616642, 51.535020)).build();

                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 13));
            } else {

                addCarMarker();

                // Zoom 19 is close in; it is used only when the marker was just placed from the
                // stored position.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(carMarker.getPosition(), 19));
            }
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.default_map_style));

            // Registered last, so camera moves made during setup are not recorded.
            googleMap.setOnCameraMoveStartedListener(this::onCameraMoveStarted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTrafficOnClick(View view) {
        // The choice is stored before the map check, so it survives until onMapReady applies it.
        prefs.setTraffic("true");
        // Before the map is ready, onMapReady applies the stored choice instead.
        if (googleMap != null)
            googleMap.setTrafficEnabled(true);
        trafficIcon.setVisibility(View.GONE);
        trafficOnIcon.setVisibility(View.VISIBLE);
    }

    private void onOnlineClick(View view) {
        // Only the confirm button sends the offline request; cancel leaves everything unchanged.
        DialogUtils.showTwoButtonDialog(getContext(), getResources().getString(R.string.exit_access), getResources().getString(R.string.exiting), getResources().getString(R.string.dont_exiting), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {

                goOffline();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onTrafficOffClick(View view) {
        if (googleMap != null)
            googleMap.setTrafficEnabled(false);
        prefs.setTraffic("false");
        trafficIcon.setVisibility(View.VISIBLE);
        trafficOnIcon.setVisibility(View.GONE);
    }

    private void onCameraMoveStarted(int i) {
        // Moves started by gestures or by the map's own controls are recorded; this code's
        // animateCamera calls are not, so following the car never blocks itself.
        if (i != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            lastCameraMoveTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        try {

            Response res = (Response) response;
            BaseResponse body = (BaseResponse) res.body();

            // 1014: go online / offline request
            if (requestCode == 1014) {
                // Request code 1014 is only sent from goOffline here, so success always stores
                // "false" and stops tracking; the host must be a HomeActivity.
                prefs.setGoOnline("false");
                StatusTracker.stopTracking(getContext(), true);

                ((HomeActivity) getActivity()).openAccountPage();
            }

        } catch (Exception e) {
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void goOffline() {

        try {
            HashMap<String, String> parameters = new HashMap<>();
            // Unlike going online, only the flag and the driver id are sent, with no position.
            parameters.put("eGoOnline", "false");
            parameters.put("iDriverId", prefs.getDriverId());

            Log.d("driverLog", "Main=>call goOnlineApi");

            apiService.getGoOnlineDriverRequest(parameters).enqueue(new RequestCallback(getContext(), true, apiService, prefs, 1014, this));

        } catch (Exception e) {
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            // This layout holds the map child fragment that initViews looks up.
            rootView = inflater.inflate(R.layout.activity_main, container, false);

            initViews();
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // The marker and camera use the rounded location, while lastLocation keeps the
            // unrounded one.
            Location rounded = DialogUtils.roundLocation(location);

            LatLng newLatLng = new LatLng(rounded.getLatitude(), rounded.getLongitude());

            if (carMarker != null) {

                // The bearing runs from the marker's current, possibly mid-animation, position to
                // the new point; the turn takes 1 s and the move 3 s.
                Float bearing = bearingBetween(carMarker.getPosition(), newLatLng);
                animateMarkerRotation(carMarker, bearing, 1000);

                MarkerAnimator.animateMarker(carMarker, 3000, newLatLng, new LatLngInterpolator.SphericalInterpolator());

                // Example: the user pans at 10000 ms and an update arrives at 14000, so 4000 ≤
                // 5000 and the camera stays; an update at 15001 follows again.
                if (System.currentTimeMillis() - lastCameraMoveTime > 5000) {
                    // Below zoom 13 the camera zooms to 15; otherwise it keeps the current zoom
                    // and only pans.
                    if (googleMap.getCameraPosition().zoom < 13)
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 15), 3000, null);
                    else
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(newLatLng), 3000, null);
                }
            } else {
                // The first update creates the marker from stored prefs rather than from this
                // location, and later updates animate it; if googleMap is still null this throws
                // and is caught.
                addCarMarker();
            }

            lastLocation = location;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    public void animateMarkerRotation(Marker marker, float toRotation, long duration) {
        // The Handler uses the calling thread's looper, and the Runnable reposts itself every 16
        // ms until the duration has passed.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final float difference = toRotation - startRotation;
        // shortest angle between the two rotations
        final float absDifference = Math.abs(difference) % 360;
        // Example: from 350 to 10, the difference is −340 and its absolute value 340 shortens to
        // 20; because −340 lies in −360..−180 the sign is +, so the marker turns +20 through 360.
        final float degreeToRotate = (absDifference > 180 ? 360 - absDifference : absDifference) * (((difference >= 0 && difference <= 180) || (difference <= -180 && difference >= -360)) ? 1 : -1);
        final LinearInterpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t grows linearly with elapsed time, and the loop stops on the first frame where
                // t reaches 1.
                float t = interpolator.getInterpolation((float) elapsed / duration);

                // Java's % keeps the sign, so turning from 10 by −20 gives −10, which is the same
                // heading as 350.
                float rotation = (startRotation + degreeToRotate * t) % 360;

                marker.setRotation(rotation);
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

}
