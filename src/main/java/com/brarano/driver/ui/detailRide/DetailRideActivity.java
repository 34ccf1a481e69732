/*
 * Shows one ride's details on a screen with a fixed map. onCreate wires the view model to this
 * activity, starts the map asynchronously, and requests the ride by the id taken from the launch
 * intent. The view model's reply comes back through showRideDetails, which parses the coordinates,
 * drops pickup and destination markers and frames the camera; the support and dial actions also
 * arrive through the navigator methods. Markers appear only if the map callback has already stored
 * googleMap by the time the reply arrives.
 */
package com.brarano.driver.ui.detailRide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarano.driver.R;
import com.brarano.driver.binding.DetailRideBinding;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.support.SupportActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import javax.inject.Inject;

public class DetailRideActivity extends BaseActivity<DetailRideBinding, DetailRideViewModel>
        implements DetailRideNavigator  {

    private static final String TAG = DetailRideActivity.class.getSimpleName();
    /**
     * Static, so it outlives this instance: when a launch has no iRideRequestId extra, the id from
     * an earlier launch is used again.
     */
    public static String rideRequestId;
    DetailRideBinding binding;
    /**
     * Kept so initMap can forward it to the map fragment's onCreate.
     */
    private Bundle savedInstanceState;
    private SupportMapFragment mapFragment;
    /**
     * Null until the async map callback runs; addMarker checks for this.
     */
    private GoogleMap googleMap;

    @Inject
    DetailRideViewModel viewModel;
    private LatLng sourceLatLng, destinationLatLng, secondDestinationLatLng;

    /**
     * The returned intent holds no extras, so the ride id must be added as iRideRequestId for
     * onCreate to pick it up.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, DetailRideActivity.class);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        // binding variable id
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_ride;
    }

    @Override
    public DetailRideViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // The navigator and activity must be set before loadRideDetails, because the reply handler
        // calls back through both and uses the activity for resources and dialogs.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        this.savedInstanceState = savedInstanceState;
        // Looked up before initMap, which dereferences it.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        if (getIntent().hasExtra("iRideRequestId")) {
            rideRequestId = getIntent().getStringExtra("iRideRequestId");
        }
        initMap();
        loadRideDetails();

    }

    private void initMap() {
        // Drives the fragment's lifecycle by hand, passing the saved state kept in onCreate.
        mapFragment.onCreate(savedInstanceState);
        mapFragment.onResume();
        try {
            MapsInitializer.initialize(getApplicationContext());
            // The map arrives later on the main thread; the ride request made next in onCreate
            // does not wait for it.
            mapFragment.getMapAsync(map -> {
                setupMap(map);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setupMap(GoogleMap map) {
        this.googleMap = map;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setIndoorEnabled(false);
        googleMap.setTrafficEnabled(false);
        googleMap.setBuildingsEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // With every gesture off, the map is a fixed picture that only camera calls move.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        // Returning true consumes the click, so the map's default response does not run and the
        // title bubble stays hidden.
        googleMap.setOnMarkerClickListener(marker -> {
            marker.hideInfoWindow();
            return true;
        });

    }


    @Override
    public void openSupport() {
        Intent intent = new Intent(this, SupportActivity.class);
        startActivity(intent);
    }

    @Override
    public void dialPassenger() {
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call;
        // rideDetails must already be set, which callPassenger checks.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.rideDetails.getvPassengerMobileNumber()));
        startActivity(intent);

    }

    private void addMarker(LatLng latLng, int iconResId, String title) {
        try {
            // Calls made before the map is ready add nothing and raise no dialog.
            if (googleMap == null)
                return;

            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(iconResId));

            // A null or empty title leaves the marker untitled.
            if (!TextUtils.isEmpty(title)) {
                markerOptions.title(title);
            }
            googleMap.addMarker(markerOptions);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.location_incorrect)
                    , null, null);
            e.printStackTrace();
        }
    }

    /**
     * With two or more points the camera animates to a box holding all of them, inset 200 px from
     * the edges; with exactly one it jumps to that point at zoom 12 without animation.
     */
    public void fitCameraToPoints(LatLng... points) {
        try {
            if (points.length > 1) {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (LatLng latLng : points) {
                    boundsBuilder.include(latLng);
                }
                final int padding = 200; // offset from edges of the map in pixels

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
                googleMap.animateCamera(cu);
            } else {
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(points[0],
                        12);
                googleMap.moveCamera(cu);
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.location_incorrect)
                    , null, null);
            e.printStackTrace();
        }
    }

    private void loadRideDetails() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("iRideRequestId", rideRequestId);
            // Both values become request parameters; the id is passed again so the view model can
            // keep it for the support chat.
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.fetchRideDetails(api, this, params, rideRequestId);
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect)
                    , null, null);
            ex.printStackTrace();
        }
    }

    @Override
    public void showRideDetails(RideDetailsResponse rideDetailsResponse) {
        try {
            // The coordinates arrive as strings; a null or non-numeric value throws, is only
            // logged, and leaves the map with no markers and no camera change.
            sourceLatLng = new LatLng(Double.parseDouble(rideDetailsResponse.getdSourceLatitude()),
                    Double.parseDouble(rideDetailsResponse.getdSourceLongitude()));
            destinationLatLng = new LatLng(Double.parseDouble(rideDetailsResponse.getdDestinationLatitude()),
                    Double.parseDouble(rideDetailsResponse.getdDestinationLongitude()));

            addMarker(sourceLatLng, R.drawable.origin_icon,
                    getResources().getString(R.string.passenger_pickup_location));
            addMarker(destinationLatLng, R.drawable.destination_icon,
                    getResources().getString(R.string.passenger_destination_location));

            // The second stop is drawn only when both values are present and neither is empty or
            // the exact text 0; for example latitude "0" with longitude "12.5" is skipped, while
            // "0.0" passes and is parsed.
            if (rideDetailsResponse.getfDestinationLatitude2() != null &&
                    rideDetailsResponse.getfDestinationLongitude2() != null &&
                    !rideDetailsResponse.getfDestinationLatitude2().contentEquals("") &&
                    !rideDetailsResponse.getfDestinationLongitude2().contentEquals("") &&
                    !rideDetailsResponse.getfDestinationLatitude2().contentEquals("0") &&
                    !rideDetailsResponse.getfDestinationLongitude2().contentEquals("0")) {
                secondDestinationLatLng = new LatLng(Double.parseDouble(rideDetailsResponse.getfDestinationLatitude2()),
                        Double.parseDouble(rideDetailsResponse.getfDestinationLongitude2()));
                addMarker(secondDestinationLatLng, R.drawable.destination_icon,
                        getResources().getString(R.string.passenger_destination_location));
            }

            // Frames the pickup and first destination only.
            fitCameraToPoints(sourceLatLng, destinationLatLng);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
