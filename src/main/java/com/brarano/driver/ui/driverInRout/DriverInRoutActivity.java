/*
 * Drives the driver's en-route screen on the way to a passenger pickup. It shows a map with the
 * pickup marker, a moving car marker and a drawn path, and sends ride requests through the
 * injected view model. onCreate sets the ride status to DriverEnroute and requests ride details.
 * onMapReady stores the map, connects the location client and requests details again. Once
 * connected, location updates every 3 seconds move the car marker and store the driver's latitude,
 * longitude and bearing in the data manager, and the request builders read those stored strings
 * back. Most entry points catch Exception and either show an alert or only print the stack trace.
 */
package com.brarano.driver.ui.driverInRout;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarano.driver.R;
import com.brarano.driver.binding.DriverInRoutBinding;
import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.LatLngInterpolator;
import com.brarano.driver.init.MarkerAnimator;
import com.brarano.driver.init.TripInfoDialog;
import com.brarano.driver.init.AppUtils;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.splash.SplashActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DriverInRoutActivity extends BaseActivity<DriverInRoutBinding, DriverInRoutViewModel> implements
        DriverInRoutView, OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, LocationSource.OnLocationChangedListener, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = DriverInRoutActivity.class.getSimpleName();
    /**
     * onCreate registers this activity with the view model as navigator and activity, and every
     * server request below goes through it together with api.
     */
    @Inject
    DriverInRoutViewModel viewModel;
    DriverInRoutBinding binding;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Last known fix, read once in onConnected after roundLocation. It is null when the provider
     * has no fix yet.
     */
    private Location lastLocation;
    private Location currentLocation;
    /**
     * Fix from the prior update. onLocationChanged computes the car bearing from it to the new
     * fix, then replaces it with that new fix.
     */
    private Location previousLocation;
    /**
     * Driver position used by the two directions buttons in the navigation dialog. It stays null
     * until onConnected finds a last fix or the first update arrives, and those buttons show a
     * toast while it is null.
     */
    private LatLng currentLatLng;
    private Marker carMarker;
    private LatLng sourceLatLng;
    private SupportMapFragment mapFragment;
    /**
     * 0 means the zoom to 15 has not been applied by onLocationChanged yet. After the first zoom
     * it is set to 15, so later updates only pan the camera.
     */
    private int zoomLevel=0;
    private ArrayList<Boolean> appAvailability;

    /**
     * Null until onMapReady. addLocationMarker checks for that. onConnected is reached only
     * through connectGoogleApi, which onMapReady calls after assigning the map.
     */
    private GoogleMap googleMap;

    /**
     * Reloads ride details without showing trip info. handleNotification posts it to the UI thread
     * when a ChangeRide notification arrives.
     */
    private void reloadChangedRide(){
        reloadRideDetails(false);
    }

    /**
     * Does nothing while the map is not ready. A details response that arrives before onMapReady
     * therefore leaves no pickup marker until the reload that onMapReady triggers.
     */
    private void addLocationMarker( LatLng latLng, int drawable, String title) {
        try {
            if (googleMap == null) {
                return;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(drawable));

            // The title is optional; an empty or null title adds a marker without an info window
            // text.
            if (!TextUtils.isEmpty(title)) {
                markerOptions.title(title);
            }
            googleMap.addMarker(markerOptions);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.location_incorrect), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored driver position for the current ride to loadMapDriverData. The coordinates
     * are the strings that onConnected or onLocationChanged last wrote.
     */
    private void syncDriverLocation() {
        try {
            HashMap<String, String> data = new HashMap<>();
            // The server keys differ from those in reportArrived, which sends fLatitude and
            // fLongitude.
            data.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            data.put("iDriverId", viewModel.getDataManager().getDriverId());
            data.put("fDriverLatitude", viewModel.getDataManager().getDriverLatitude());
            data.put("fDriverLongitude", viewModel.getDataManager().getDriverLongitude());
            viewModel.loadMapDriverData(api,this,data);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes activities above
     * an existing instance in the task.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DriverInRoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void showLongClickHint() {
        DialogUtils.showToast(this, getResources().getString(R.string.button_long_click));
    }

    /**
     * A short tap on the arrived button only shows a hint asking for a long click. This handler
     * never calls reportArrived.
     */
    private void handleArrivedClick(View view) {
        runOnUiThread(this::showLongClickHint);
    }

    /**
     * Click handler of the trip info's call-passenger button. ChoiceNotice ignores the returned
     * value.
     */
    private boolean handleTripInfoCallClick(View view) {
        openMessageList();
        return true;
    }
    private void showUnusableMessage() {
        Toast.makeText(this,
                getString(R.string.not_useable_message),
                Toast.LENGTH_SHORT).show();
    }
    /**
     * Finishes this screen after starting the ready-for-pickup screen, so back navigation does not
     * return to the en-route state.
     */
    @Override
    public void onPickupConfirmed() {
        startActivity(new Intent(this, com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity.class));
        finish();
    }
    /**
     * Opening messages, selecting a message and calling all end in the same not-usable toast.
     */
    @Override
    public void openMessageList() {
        showUnusableMessage();
    }

    @Override
    public void onMessageSelected(String message) {
        showUnusableMessage();
    }

    @Override
    public void showCallingUnavailable() {
    showUnusableMessage();
    }

    /**
     * Builds a location services client with this activity as both connection and failure
     * listener, and connects it; onConnected continues from there. Only onMapReady calls this, so
     * the map is set by the time onConnected uses it.
     */
    protected synchronized void connectGoogleApi() {
        try {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public DriverInRoutViewModel getViewModel() {
        return viewModel;
    }


    /**
     * Sends the ride id, driver id and stored coordinates to readyForPickup under the fLatitude
     * and fLongitude keys.
     */
    @Override
    public void reportArrived() {
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            data.put("iDriverId", viewModel.getDataManager().getDriverId());
            data.put("fLatitude", "" + viewModel.getDataManager().getDriverLatitude());
            data.put("fLongitude", "" + viewModel.getDataManager().getDriverLongitude());
            viewModel.readyForPickup(api, this, data);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Parses the pickup coordinates from their string fields, marks the pickup, sends the driver
     * position, then passes the launching intent to onNewIntent. A null or non-numeric coordinate
     * throws before any marker is added, and the catch shows the location alert.
     */
    @Override
    public void showRideDetails(RideDetailsResponse rideDetailsResponse) {
        try {
            sourceLatLng = new LatLng(Double.parseDouble(rideDetailsResponse.getdSourceLatitude()), Double.parseDouble(rideDetailsResponse.getdSourceLongitude()));
            addLocationMarker(sourceLatLng, R.drawable.origin_icon, getResources().getString(R.string.passenger_pickup_location));
            syncDriverLocation();
            onNewIntent(getIntent());
        }catch (Exception e){DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.location_incorrect), null, null);       e.printStackTrace(); }
    }

    /**
     * Shows a centered dialog with a transparent background and one button per navigation app.
     * Every button follows the same pattern. If the package is not installed, it opens the store
     * listing through the market scheme; otherwise it launches the app. If no activity handles
     * either intent, it falls back to the web store page and silently gives up if that fails too.
     */
    public void showNavigationApps(List<ResolveInfo> othermaps, RideDetailsResponse rideDetailsResponse) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(windowAttributes);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.map_dialog);
        appAvailability = new ArrayList<>();
        final ImageView google = dialog.findViewById(R.id.map);
        final ImageView waze = dialog.findViewById(R.id.waze);
        final ImageView sygic = dialog.findViewById(R.id.sygic);
        final ImageView daal = dialog.findViewById(R.id.daal);
        final ImageView neshan = dialog.findViewById(R.id.neshan);
        final TextView title = dialog.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.type_routing));
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This button builds directions with both ends, so it needs currentLatLng.
                    // Example: a driver at (35.7, 51.4) with pickup strings 35.72 and 51.39 gives
                    // the path /dir/35.7,51.4/35.72,51.39.
                    if (!AppUtils.isPackageInstalled("com.google.android.apps.maps", getPackageManager())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")));
                    } else if (currentLatLng == null) {
                        DialogUtils.showToast(DriverInRoutActivity.this, getResources().getString(R.string.location_incorrect));
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.google.com/maps/dir/" + currentLatLng.latitude + "," + currentLatLng.longitude + "/" + rideDetailsResponse.getdSourceLatitude() + "," + rideDetailsResponse.getdSourceLongitude()));
                        startActivity(intent);
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                }
            }
        });
        waze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!AppUtils.isPackageInstalled("com.waze", getPackageManager())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
                    } else {
                        // Uses only the pickup coordinates, so this button works even before the
                        // first location fix.
                        String data = String.format("waze://?ll=%s,%s&navigate=yes", rideDetailsResponse.getdSourceLatitude(), rideDetailsResponse.getdSourceLongitude());
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.waze")));
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                }
            }
        });
        daal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!AppUtils.isPackageInstalled("ir.daal.app", getPackageManager())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ir.daal.app")));
                    } else {
                        // Uses a generic geo URI with the pickup point. The intent has no package
                        // set, so any app that handles geo links may be the one that opens.
                        String data = String.format("geo:%s,%s", rideDetailsResponse.getdSourceLatitude(), rideDetailsResponse.getdSourceLongitude());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                        startActivity(intent);
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ir.daal.app")));
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                }
            }
        });
        neshan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!AppUtils.isPackageInstalled("org.rajman.neshan.traffic.tehran.navigator", getPackageManager())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.rajman.neshan.traffic.tehran.navigator")));
                    } else {
                        // Uses the same unbound geo URI as the previous button, so the package
                        // checked above is not necessarily the app that handles it.
                        String data = String.format("geo:%s,%s", rideDetailsResponse.getdSourceLatitude(), rideDetailsResponse.getdSourceLongitude());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                        startActivity(intent);
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.rajman.neshan.traffic.tehran.navigator")));
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                }
            }
        });
        sygic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!AppUtils.isPackageInstalled("com.sygic.aura", getPackageManager())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sygic.aura")));
                    } else if (currentLatLng == null) {
                        DialogUtils.showToast(DriverInRoutActivity.this, getResources().getString(R.string.location_incorrect));
                    } else {
                        String data = "com.sygic.aura://coordinate|" + currentLatLng.longitude + "|" + currentLatLng.latitude + "|" + rideDetailsResponse.getdSourceLongitude() + "|" + rideDetailsResponse.getdSourceLatitude() + "|drive";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                        startActivity(intent);
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sygic.aura")));
                    } catch (android.content.ActivityNotFoundException ignored) {
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Draws each returned path as a polyline with the path colour and width, and centers the
     * camera on the stored driver position at zoom 12. An empty list draws nothing and leaves the
     * camera as it is. Unparsable stored coordinates throw after the first polyline is added, and
     * the catch shows the location alert.
     */
    @Override
    public void showMapPath(List<MapPathData> mapPathData) {
        try {
            for (int i = 0; i < mapPathData.size(); i++) {
                ArrayList<LatLng> points = mapPathData.get(i).getPoints();
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.width(getResources().getDimension(R.dimen.margin_mini_small));
                polylineOptions.color(ContextCompat.getColor(this, R.color.path_color));
                googleMap.addPolyline(polylineOptions.addAll(points));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(viewModel.getDataManager().getDriverLatitude()), Double.parseDouble(viewModel.getDataManager().getDriverLongitude())), 12.0F));
            }
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.location_incorrect), null, null);       e.printStackTrace(); }
    }

    /**
     * The cancel event is logged before cancelRide is called, so it is recorded even if building
     * or sending the request throws afterwards.
     */
    @Override
    public void onCancelReasonSelected(String reason) {
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            data.put("iDriverId", viewModel.getDataManager().getDriverId());
            data.put("vCancelledReasonDesc", reason);
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.cancelTripEvent);
            viewModel.cancelRide(api, this, data);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention),getResources().getString(R.string.data_incorrect), null, null);       e.printStackTrace();
        }
    }

    /**
     * The call button of the trip info dialog is wired to handleTripInfoCallClick, which ends in
     * the not-usable toast.
     */
    @Override
    public void showTripInfo(RideDetailsResponse rideDetailsResponse) {
        TripInfoDialog.showTripInfoDialog(this, rideDetailsResponse, 0, this::handleTripInfoCallClick);
    }

    /**
     * Starts a ride details request. The flag is passed through as the last argument of
     * loadRideDetails.
     */
    @Override
    public void reloadRideDetails(boolean showTripInfo) {
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            data.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.loadRideDetails(api,this,data,showTripInfo);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }

    }

    /**
     * The geo URI with pickup and destination is used only as a probe. queryIntentActivities tells
     * whether any installed app handles geo links, and only then is the chooser dialog shown. The
     * dialog's buttons build their own URIs from the pickup point.
     */
    @Override
    public void openNavigationApps(RideDetailsResponse rideDetailsResponse) {
        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.openRouteEvent);
        try {
            String uri = "geo:" + rideDetailsResponse.getdSourceLatitude() + "," + rideDetailsResponse.getdSourceLongitude() + "," + rideDetailsResponse.getdDestinationLatitude() + "," + rideDetailsResponse.getdDestinationLongitude();
            Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            List<ResolveInfo> othermaps = getPackageManager().queryIntentActivities(mapsIntent, 0);
            boolean isAppInstalled = othermaps.size() > 0;
            if (isAppInstalled) {
                showNavigationApps(othermaps, rideDetailsResponse);
            } else {
                DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.app_not_found), getResources().getString(R.string.btn_ok), null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the reasons available when the driver cancels. The chosen reason is then sent by
     * onCancelReasonSelected.
     */
    @Override
    public void requestCancelReasons() {
        try {
            AnalyticsLogger.getInstance().logApiCalled("Cancel_ride", "driverInRout") ;
            HashMap<String, String> data = new HashMap<>();
            data.put("eCancelledBy", "Driver");
            data.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.fetchCancelReasons(api, this, data);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);       e.printStackTrace();
        }
    }

    /**
     * Runs after the client built in connectGoogleApi connects. Without fine or coarse location
     * permission it returns before requesting updates, so neither the car marker nor the stored
     * position is set from here.
     */
    @Override
    public void onConnected(Bundle bundle) {
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // When a last fix exists, a 100x100 scaled car marker is placed there and the camera
            // zooms to 15. Otherwise the first onLocationChanged creates the marker.
            lastLocation = DialogUtils.roundLocation(LocationServices.FusedLocationApi.getLastLocation(googleApiClient));
            previousLocation = lastLocation;
            if (lastLocation != null) {
                previousLocation = lastLocation;
                currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(currentLatLng);
                markerOptions.title(getResources().getString(R.string.is_here));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable)
                        getResources().getDrawable(R.drawable.car_icon)).getBitmap(), 100, 100, false)));
                carMarker = googleMap.addMarker(markerOptions);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F));
            }
            // Updates arrive every 3 seconds with balanced power accuracy. This activity receives
            // them in onLocationChanged until onDestroy removes it as listener.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(3000);
            locationRequest.setFastestInterval(3000);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;
            fusedLocationProviderApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            // These writes need currentLatLng to be set, either from the last fix above or from an
            // earlier update. Any exception in this method ends in showLocationSettingsOnUi.
            viewModel.getDataManager().setDriverLatitude(String.valueOf(currentLatLng.latitude));
            viewModel.getDataManager().setDriverLongitude(String.valueOf(currentLatLng.longitude));
        } catch (Exception e) {
            showLocationSettingsOnUi();
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_inrout;
    }
    /**
     * The first details request runs before the map is ready, so its pickup marker may be skipped.
     * This is why onMapReady requests the details again. The screen is kept on for the whole
     * en-route stage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        viewModel.getDataManager().setRideStatus("DriverEnroute");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.arrivedButton.setOnClickListener(this::handleArrivedClick);
        reloadRideDetails(false);
    }

    /**
     * Location updates are removed only while the client is connected, and then the client is
     * disconnected. Nothing is done when the client was never built, for example on M and above
     * without fine location permission.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * The bearing is computed from the previous fix to the new one before previousLocation is
     * replaced; with no previous fix it stays 0. An existing marker is rotated and animated over
     * 1000 ms along a spherical path, with the camera following. When there is no marker yet, a
     * plain one is added. The new position and bearing are then stored in the data manager for
     * later requests.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            currentLocation = DialogUtils.roundLocation(location);
            float bearing = 0;
            if (previousLocation != null) {
                bearing = previousLocation.bearingTo(currentLocation);
            }
            // This local shadows the field. The field is updated only after the marker and camera
            // calls succeed, so a failing update leaves the old position in place.
            LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            if (carMarker != null) {
                carMarker.setRotation(bearing);
                MarkerAnimator.animateMarker(carMarker, 1000L, currentLatLng, new LatLngInterpolator.SphericalInterpolator());
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLatLng), 1000, null);
                if (zoomLevel==0) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F));
                    zoomLevel = 15;
                }
            } else {
                carMarker = googleMap.addMarker(new MarkerOptions().position(currentLatLng));
                if (zoomLevel==0) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F));
                    zoomLevel = 15;
                }
            }
            this.currentLatLng = currentLatLng;
            viewModel.getDataManager().setDriverLatitude(String.valueOf(currentLatLng.latitude));
            viewModel.getDataManager().setDriverLongitude(String.valueOf(currentLatLng.longitude));
            viewModel.getDataManager().setDriverBearing(String.valueOf(bearing));
            previousLocation = currentLocation;
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * On Android M and above, the client connects only if fine location is already granted, and
     * this method never requests it. Below M it always connects and also enables the my-location
     * layer. Details are reloaded here so the pickup marker can be drawn now that the map exists.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    connectGoogleApi();
                }
            } else {
                connectGoogleApi();
                this.googleMap.setMyLocationEnabled(true);
            }
            reloadRideDetails(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads the static notification type set on SplashActivity, compared without regard to case.
     * For ChangeRide, the ride details reload is posted to the UI thread before the base handling
     * runs.
     */
    @Override
    public void handleNotification(){
        if (SplashActivity.notificationType.equalsIgnoreCase("ChangeRide")){
            runOnUiThread(this::reloadChangedRide);
        }
        super.handleNotification();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
