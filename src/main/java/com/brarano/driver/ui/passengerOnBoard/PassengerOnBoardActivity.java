/*
 * Runs the driver's screen while a passenger is on board: it shows the ride on a map, keeps the
 * driver's position current, and carries out the end-of-ride payment steps. onCreate asks for the
 * map and the ride details. onMapReady connects the location client and asks for details again.
 * onConnected places the car and starts one-second location updates, and onLocationChanged moves
 * the marker and writes position and bearing into the data manager, where later requests read
 * them. The view model holds this activity as its navigator, and the interface methods here are
 * how its results reach the screen. Payment either finishes the ride directly or goes through an
 * external card-terminal app whose result returns in onActivityResult and is posted to the server.
 */
package com.brarano.driver.ui.passengerOnBoard;

import android.support.v4.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarano.driver.R;
import com.brarano.driver.binding.AbstractPassengerOnBoardBinding;
import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.mpos.PaymentData;
import com.brarano.driver.data.model.api.mpos.PaymentResult;
import com.brarano.driver.data.model.api.mpos.RequestMPOSResponse;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.AppUtils;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.LatLngInterpolator;
import com.brarano.driver.init.MarkerAnimator;
import com.brarano.driver.init.TripInfoDialog;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.invoice.InvoiceActivity;
import com.brarano.driver.ui.payandfinish.PayAndFinishActivity;
import com.brarano.driver.ui.splash.SplashActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as map callback, fused-location listener and client connection callbacks at
 * once, so the map, the client and the last positions are fields that all of those callbacks
 * share.
 */
public class PassengerOnBoardActivity extends BaseActivity<AbstractPassengerOnBoardBinding, PassengerOnBoardViewModel> implements PassengerOnBoardView, OnMapReadyCallback,
        LocationListener, GoogleApiClient.ConnectionCallbacks,
        LocationSource.OnLocationChangedListener,
        GoogleApiClient.OnConnectionFailedListener {

    static int MODE_ROUTE = 20020;
    static int ROUTE_RESULT_CODE = 20010;
    private static final String TAG = PassengerOnBoardActivity.class.getSimpleName();
    @Inject
    PassengerOnBoardViewModel viewModel;
    /**
     * Taken from getBinding in onCreate, so it is null before onCreate runs.
     */
    AbstractPassengerOnBoardBinding binding;
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady runs; addMarker and resetDestinations check for that, while the other
     * users rely on their catch blocks.
     */
    private GoogleMap googleMap;
    /**
     * Built only when onMapReady finds the needed permission, so it can stay null; onDestroy
     * checks for that.
     */
    private GoogleApiClient googleApiClient;
    private Location lastLocation;
    /**
     * Latest driver position, set by onConnected and onLocationChanged; null until the first fix,
     * which the navigation dialog checks before building routes from it.
     */
    private LatLng currentLatLng;
    /**
     * The moving car marker; onLocationChanged creates it when onConnected had no last fix to
     * place one.
     */
    private Marker carMarker;
    private LocationRequest locationRequest;
    private LatLng sourceLatLng;
    private LatLng destinationLatLng;
    /**
     * Assigned only when both second-stop values are present and non-empty, so a value from an
     * earlier updateRideInfo call stays in place otherwise.
     */
    private LatLng secondDestinationLatLng;
    /**
     * Fix from the previous update, used as the start point when the bearing is measured.
     */
    private Location previousLocation;
    private Location currentLocation;
    /**
     * Rebuilt as an empty list each time the navigation dialog is built.
     */
    private ArrayList<Boolean> navigationAppsChecked;
    /**
     * Acts as a once-only flag: 0 means the camera has not yet zoomed to level 15 from a location
     * update, and it becomes 15 after that first zoom.
     */
    private int zoomLevel = 0;

    /**
     * Shows no dialog: it asks for the ride details again with showDetails false and mode 0, as
     * onMapReady does.
     */
    private void showRideEndedDialog() {
        refreshRideDetails(false, 0);
    }

    /**
     * The position parameter is named googleMap and hides the map field, which is why the map is
     * reached through this. Nothing is added before the map is ready, an empty title is left off,
     * and any exception while building or adding the marker is printed and swallowed.
     */
    private void addMarker(LatLng googleMap, int originIcon, String string) {
        try {
            if (this.googleMap == null) return;
            MarkerOptions markerOptions = new MarkerOptions().position(googleMap);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(originIcon));
            if (!TextUtils.isEmpty(string))
                markerOptions.title(string);
            this.googleMap.addMarker(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request carries only the ride request and driver ids; the coordinates act as a guard, so
     * nothing is requested until both source and destination are known.
     */
    private void sendRideInfo(LatLng sourceLatLng, LatLng destinationLatLng, LatLng secondDestinationLatLng) {
        if (sourceLatLng == null || destinationLatLng == null) {
            return;
        }
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.requestMapData(api, this, params);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passenger_on_board;
    }

    @Override
    public PassengerOnBoardViewModel getViewModel() {
        return viewModel;
    }

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP brings an existing
     * instance forward and removes activities stacked above it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PassengerOnBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * A short tap on the finish button only lands here and shows a toast about the long click.
     */
    private void showLongClickHint() {
        DialogUtils.showToast(this, getResources().getString(R.string.button_long_click));
    }

    /**
     * Confirming does not finish the ride directly: it asks the server to switch the payment
     * method to Cash, with the fixed comment "noreason", through onPaymentMethodSelected.
     */
    private void showEndRideDialog() {
        DialogUtils.showTwoButtonDialog(this, getResources().getString(R.string.END_RIDE_QUESTION), getResources().getString(R.string.btn_ok), getResources().getString(R.string.btn_cancel), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                PassengerOnBoardActivity.this.onPaymentMethodSelected("noreason", "Cash");
            }

            @Override
            public void onCancel() {
                DialogUtils.dismissDialog();
            }
        });
    }

    private void onBindingButtonClick(View view) {
        runOnUiThread(this::showLongClickHint);
    }

    /**
     * Returning true consumes the long click so no short-click handling follows; TripInfoDialog
     * receives this as its callback.
     */
    private boolean onCallPassengerLongClick(View view) {
        callPassenger();
        return true;
    }

    /**
     * Flattens the terminal result into string parameters for the server. Any exception while
     * reading the result or sending it is caught and shown as the data alert.
     */
    private void submitPaymentResult(PaymentResult result) {
        try {
            // ByteBuffer reads big-endian, so the first four bytes become the int, the same layout
            // showMposRequest writes; for bytes 00 00 00 2A 00 00 00 00 the session id sent is 42.
            // Fewer than four bytes throws and ends in the data alert.
            int sessionId = ByteBuffer.wrap(result.getSessionId()).getInt();
            HashMap<String, String> params = new HashMap<>();
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            params.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            // Adding "" turns a null field into the text "null" rather than a null map value.
            params.put("acquirerMessage", result.getAcquirerMessage() + "");
            params.put("resultCode", String.valueOf(result.getResultCode()));
            params.put("resultDescription", result.getResultDescription());
            params.put("sessionId", String.valueOf(sessionId));
            params.put("dateOfTransaction", result.getDateOfTransaction() + "");
            params.put("acquirerDiscountAmount", String.valueOf(result.getAcquirerDiscountAmount()));
            params.put("terminalID", result.getTerminalID() + "");
            params.put("timeOfTransaction", result.getTimeOfTransaction() + "");
            params.put("transactionAmount", String.valueOf(result.getTransactionAmount()));
            params.put("maskedCardNumber", result.getMaskedCardNumber() + "");
            params.put("retrievalReferencedNumber", String.valueOf(result.getRetrievalReferencedNumber()));
            params.put("BIN", result.getBIN() + "");
            params.put("referenceID", String.valueOf(result.getReferenceID()));
            viewModel.sendMposResult(api, this, params);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    public void callPassenger() {
        // The event is logged before the null check, so a tap made before the ride details arrive
        // is still counted.
        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.callPassengerEvent);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. No
        // call permission is needed. Nothing is dialled before the ride details arrive.
        if (getViewModel().rideDetails == null)
            return;
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getViewModel().rideDetails.getvPassengerMobileNumber())));
    }

    @Override
    public void finishRide(String paymentType) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            params.put("type_payment", paymentType);
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.paymentConfirmationEvent);
            viewModel.reachedDestination(api, this, params);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void showDiscountedFare(String discountAmount, String amountPayable, String rideFare) {
        // The full fare is formatted into the title and the payable amount into the message.
        DialogUtils.showAlertDialog(this, String.format(getString(R.string.total_fare), rideFare), String.format(getString(R.string.total_fare_payable), amountPayable), null, null);
    }

    @Override
    public void showNotUsableMessage() {
        Toast.makeText(this, getString(R.string.not_useable_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMposRequest(RequestMPOSResponse mposData) {
        try {
            // With no session id from the server, an empty byte array is sent.
            byte[] sessionIdArray = new byte[0];
            if (mposData.getvMposSessionId() != null)
                sessionIdArray = ByteBuffer.allocate(8).putInt(Integer.parseInt(mposData.getvMposSessionId())).array();

            PaymentData paymentData = new PaymentData();
            paymentData.setApplicationId(mposData.getvMposApplicationId());
            paymentData.setSessionId(sessionIdArray);
            paymentData.setTransactionType(mposData.getvMposTransactionType());
            paymentData.setTotalAmount(mposData.getvMposTotalAmount());
            paymentData.setVersionName(mposData.getvMposVersionName());

            // Gson turns the payment data into a JSON string, so the extra is plain text rather
            // than a parcel.
            String mPaymentData = new Gson().toJson(paymentData);

            // Hands the payment over to the external MPOS merchant app
            Intent intent = new Intent("com.bpmellat.merchant");
            intent.putExtra("PaymentData", mPaymentData);
            // Request code 1033 is the one onActivityResult checks for the terminal's reply.
            startActivityForResult(intent, 1033);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the action; the dialog then has an empty title.
            DialogUtils.showAlertDialog(this, "", getResources().getString(R.string.bpmellat_activity_not_found), getResources().getString(R.string.pop_up_ok), null);
        }
    }

    @Override
    public void showReachedDestination() {
        startActivity(InvoiceActivity.createIntent(this));
        finish();
    }

    /**
     * This instance is both the connection callback and the failure listener; connect() returns at
     * once, and onConnected follows when the client is ready.
     */
    protected synchronized void connectGoogleApi() {
        try {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRideDetails(RideDetailsResponse rideDetails) {
        Intent intent = new Intent(this, PayAndFinishActivity.class);
        intent.putExtra("rideDetails", rideDetails);
        this.startActivityForResult(intent, 2020);
    }

    @Override
    public void showRideFareDetails(RideDetailsResponse rideDetails) {
        // onCallPassengerLongClick is passed as the dialog's long-click handler, so a long press
        // there opens the dialer.
        TripInfoDialog.showTripInfoDialog(this, rideDetails, 1, this::onCallPassengerLongClick);
    }

    @Override
    public void openNavigationApps(RideDetailsResponse rideDetails) {
        try {
            Uri uri = Uri.parse("geo:" + rideDetails.getdSourceLatitude() + "," + rideDetails.getdSourceLongitude() +
                    "," + rideDetails.getdDestinationLatitude() + "," + rideDetails.getdDestinationLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(mapIntent, 0);
            boolean isIntentSafe = list.size() > 0;
            if (isIntentSafe) {
                showNavigationApps(list, rideDetails);
            } else {
                DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.app_not_found), getResources().getString(R.string.btn_ok), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void askPaymentMethod() {
        DialogUtils.showPaymentDialog(PassengerOnBoardActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.select_way_payment), getResources().getString(R.string.mpos), getResources().getString(R.string.cash), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                finishRide("Cash");
            }

            @Override
            public void onCancel() {
                showMposPayment();
                DialogUtils.dismissDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map is loaded, and that is where location tracking
        // begins.
        mapFragment.getMapAsync(this);
        viewModel.getDataManager().setRideStatus("PassengerOnBoard");
        // Keeps the display on for the whole ride, so the map stays visible while driving.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only a short-click listener is set here, which shows the long-click hint.
        binding.finishRideButton.setOnClickListener(this::onBindingButtonClick);
        refreshRideDetails(false, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1033) {
            if (resultCode == Activity.RESULT_OK) {
                // With no data the string is null, and Gson returns null for null input, which
                // leads to the failure text and no submission.
                String strPaymentResult = data != null ? data.getStringExtra("PaymentResult") : null;
                PaymentResult paymentResult = new Gson().fromJson(strPaymentResult, PaymentResult.class);
                String title = getResources().getString(R.string.mpos_result_title);
                // A result code of 0 selects the success text and anything else, or no result at
                // all, the failure text. Either way, both dialog callbacks submit a result, if there
                // is one, to the server.
                String message = paymentResult != null && paymentResult.getResultCode() == 0 ? getResources().getString(R.string.mpos_payment_success) : getResources().getString(R.string.mpos_payment_failure);
                DialogUtils.showAlertDialog(this, title, message, getResources().getString(R.string.pop_up_ok), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (paymentResult != null)
                            submitPaymentResult(paymentResult);
                    }

                    @Override
                    public void onCancel() {
                        if (paymentResult != null)
                            submitPaymentResult(paymentResult);
                    }
                });
            }
        } else if (resultCode == 1020) {
            finishRide("MPOS");
        } else if (resultCode == 1030) {
            finishRide("Cash");
        } else if (resultCode == 1040) {
            // Result code 1040 asks for confirmation first instead of finishing at once.
            runOnUiThread(this::showEndRideDialog);
        } else if (resultCode == 1050) {
            finishRide("Credit");
        } else if (resultCode == 1060) {
            finishRide("Organization");
        }
    }

    @Override
    public void showMposPayment() {
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("iDriverId", viewModel.getDataManager().getDriverId());
            param.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            viewModel.startPosPayment(api, this, param);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent OpenHomePage = new Intent(Intent.ACTION_MAIN);
        OpenHomePage.addCategory(Intent.CATEGORY_HOME);
        OpenHomePage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(OpenHomePage);
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            // Either fine or coarse location is enough; with neither granted it returns before
            // requesting updates, so the car never moves.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            lastLocation = DialogUtils.roundLocation(lastLocation);
            previousLocation = lastLocation;
            if (lastLocation != null) {
                previousLocation = lastLocation;
                currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                MarkerOptions options = new MarkerOptions();
                options.position(currentLatLng);
                options.title(getResources().getString(R.string.is_here));
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon));
                // The map is set here, because the client is built only inside onMapReady after
                // the field is assigned.
                carMarker = googleMap.addMarker(options);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
            }
            locationRequest = new LocationRequest();
            // One-second updates match the one-second marker and camera animations in
            // onLocationChanged.
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            // With no last fix, currentLatLng is still null here, so these lines throw and the
            // catch shows the map alert; updates were already requested on the line above, so
            // tracking still starts.
            viewModel.getDataManager().setDriverLatitude(String.valueOf(currentLatLng.latitude));
            viewModel.getDataManager().setDriverLongitude(String.valueOf(currentLatLng.longitude));
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.map_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            float bearing = 0f;

            currentLocation = DialogUtils.roundLocation(location);

            if (previousLocation != null) {
                bearing = previousLocation.bearingTo(currentLocation);
            }

            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            if (carMarker != null) {
                carMarker.setRotation(bearing);
                MarkerAnimator.animateMarker(carMarker, 1000, latLng, new LatLngInterpolator.SphericalInterpolator());
                // The camera follows over the same 1000 ms as the marker, so the car stays
                // centered while it moves.
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), 1000, null);
                if(zoomLevel == 0) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
                    zoomLevel = 15;
                }
            } else {
                // The marker created here has no car icon, unlike the one from onConnected.
                carMarker = googleMap.addMarker(new MarkerOptions().position(latLng));
                if(zoomLevel == 0) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
                    zoomLevel = 15;
                }
            }
            currentLatLng = latLng;
            // Stored as strings; reportFirstStopReached and drawMapPath read them back, so they
            // lag the real position by at most one update.
            viewModel.getDataManager().setDriverLatitude(String.valueOf(currentLatLng.latitude));
            viewModel.getDataManager().setDriverLongitude(String.valueOf(currentLatLng.longitude));
            viewModel.getDataManager().setDriverBearing(String.valueOf(bearing));
            // Must be the last step, so the next update measures its bearing from this fix.
            previousLocation = currentLocation;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
            }
            refreshRideDetails(false, 0);
            // Passes the launching intent through onNewIntent, so the extras it was started with
            // are also handled.
            onNewIntent(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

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

    @Override
    public void drawMapPath(List<MapPathData> result) {
        try {
            for (int i = 0; i < result.size(); i++) {

                List<LatLng> points = result.get(i).getPoints();

                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.width(getResources().getDimension(R.dimen.margin_mini_small));
                polylineOptions.color(ContextCompat.getColor(this, R.color.green_800));

                googleMap.addPolyline(polylineOptions.addAll(points));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(viewModel.getDataManager().getDriverLatitude()),
                        Double.parseDouble(viewModel.getDataManager().getDriverLongitude())), 12f));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentMethodSelected(String comments, String paymentMethods) {
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            param.put("iDriverId", viewModel.getDataManager().getDriverId());
            param.put("ePaymentType", paymentMethods);
            viewModel.changePaymentMethod(api, this, param, paymentMethods);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void showFareBreakdown(String rideinfoId, String breakdown) {
        DialogUtils.showAlertDialog(this, getString(R.string.voucher_code_dialog_title), String.format(getString(R.string.voucher_code_dialog_text), breakdown, rideinfoId), null, null);
    }

    @Override
    public void refreshRideDetails(boolean showDetails, int rideMode) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.fetchRideDetails(api, this, params, showDetails, rideMode);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void reportFirstStopReached() {
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("iRideRequestId", viewModel.getDataManager().getRideRequestId());
            param.put("iDriverId", viewModel.getDataManager().getDriverId());
            param.put("fDriverLatitude", viewModel.getDataManager().getDriverLatitude());
            param.put("fDriverLongitude", viewModel.getDataManager().getDriverLongitude());
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.arrivedEvent);
            viewModel.driverReachedFirstDestination(api, this, param);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void handleNotification() {
        if (SplashActivity.notificationType.equalsIgnoreCase("ChangeRide")) {
            runOnUiThread(this::showRideEndedDialog);
        }
        super.handleNotification();
        Intent intent = getIntent();
        if (intent.hasExtra("othersData")) {
            try {
                JSONObject jsonObject = new JSONObject(intent.getExtras().getString("othersData"));
                String totalPayment;
                // Credit rides get one wording; every other payment type gets the cash wording
                // built from four resource strings.
                if (viewModel.rideDetails.getePaymentType().equalsIgnoreCase("Credit")) {
                    totalPayment = getResources().getString(R.string.ride_price) + " " + CurrencyFormatter.formatAmount(jsonObject.getString("fTotalFarePayable"), this.getResources(), getResources().getString(R.string.locale)) + " " + getResources().getString(R.string.ride_price4);
                } else {
                    String titleString = getResources().getString(R.string.cash);
                    totalPayment = getResources().getString(R.string.ride_price) + " " + CurrencyFormatter.formatAmount(jsonObject.getString("fTotalFarePayable"), this.getResources(), getResources().getString(R.string.locale)) + " " + getResources().getString(R.string.ride_price2) + " " + titleString + " " +  getResources().getString(R.string.ride_price3);
                }
                viewModel.priceText.set(totalPayment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void resetDestinations() {
        try {
            if (googleMap == null) return;
            googleMap.clear();
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.location_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void updateRideInfo(RideDetailsResponse rideInfo) {
        try {
            sourceLatLng = new LatLng(Double.parseDouble(rideInfo.getdSourceLatitude()), Double.parseDouble(rideInfo.getdSourceLongitude()));
            destinationLatLng = new LatLng(Double.parseDouble(rideInfo.getdDestinationLatitude()), Double.parseDouble(rideInfo.getdDestinationLongitude()));
            addMarker(sourceLatLng, R.drawable.origin_icon, getResources().getString(R.string.passenger_pickup_location));
            addMarker(destinationLatLng, R.drawable.destination_icon, getResources().getString(R.string.passenger_destination_location));
            // This is a fixed extra car icon at the current position; it is separate from
            // carMarker and does not move. With no fix yet, addMarker swallows the failure.
            addMarker(currentLatLng, R.drawable.car_icon, getResources().getString(R.string.is_here));
            if (rideInfo.getfDestinationLatitude2() != null && rideInfo.getfDestinationLongitude2() != null) {
                if (!rideInfo.getfDestinationLatitude2().isEmpty() && !rideInfo.getfDestinationLongitude2().isEmpty()) {
                    secondDestinationLatLng = new LatLng(Double.parseDouble(rideInfo.getfDestinationLatitude2()), Double.parseDouble(rideInfo.getfDestinationLongitude2()));
                    addMarker(secondDestinationLatLng, R.drawable.destination_icon, getResources().getString(R.string.passenger_destination_location));
                }
            }
            sendRideInfo(sourceLatLng, destinationLatLng, secondDestinationLatLng);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.location_incorrect), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Builds a custom chooser with one icon per navigation app. Each handler follows the same
     * order: if the package is missing it opens the store app page, and if no store app can open
     * that, the web store page; failures of that last step are ignored.
     */
    public void showNavigationApps(List<ResolveInfo> infoList, RideDetailsResponse rideDetails) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Centered, with a transparent window background, so the outline drawn by map_dialog is
        // what shows.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside closes the chooser without starting anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.map_dialog);

        navigationAppsChecked = new ArrayList<>();

        ImageView mapIcon = (ImageView) dialog.findViewById(R.id.map);
        ImageView wazeIcon = (ImageView) dialog.findViewById(R.id.waze);
        ImageView sygicIcon = (ImageView) dialog.findViewById(R.id.sygic);
        ImageView daalIcon = (ImageView) dialog.findViewById(R.id.daal);
        ImageView neshanIcon = (ImageView) dialog.findViewById(R.id.neshan);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.type_routing));

        mapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The directions link runs from the current fix to the destination, so without
                    // a fix only a toast is shown.
                    boolean isAppInstalled = AppUtils.isPackageInstalled("com.google.android.apps.maps", getPackageManager());
                    if (!isAppInstalled) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")));
                    } else if (currentLatLng == null) {
                        DialogUtils.showToast(PassengerOnBoardActivity.this, getResources().getString(R.string.location_incorrect));
                    } else {
                        Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/" + currentLatLng.latitude + "," + currentLatLng.longitude + "/" + rideDetails.getdDestinationLatitude() + "," + rideDetails.getdDestinationLongitude());
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        startActivity(mapIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
                    } catch (ActivityNotFoundException googleEx) {
                    }
                }
            }
        });

        wazeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    boolean isAppInstalled = AppUtils.isPackageInstalled("com.waze", getPackageManager());
                    if (!isAppInstalled) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
                    } else {
                        // Only the destination goes into the link, with navigate=yes asking for a
                        // route at once.
                        String json = String.format("waze://?ll=%s,%s&navigate=yes",
                                rideDetails.getdDestinationLatitude(),
                                rideDetails.getdDestinationLongitude());
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(json));
                        startActivity(mapIntent);

                    }
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.waze")));
                    } catch (ActivityNotFoundException googleEx) {
                    }
                }
            }
        });

        daalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    boolean isAppInstalled = AppUtils.isPackageInstalled("ir.daal.app", getPackageManager());
                    if (!isAppInstalled) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ir.daal.app")));
                    } else {
                        // A plain geo link names no package, so the system picks its handler,
                        // which may be a different app from the one whose icon was tapped.
                        String uri = String.format("geo:%s,%s", rideDetails.getdDestinationLatitude(), rideDetails.getdDestinationLongitude());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ir.daal.app")));
                    } catch (ActivityNotFoundException googleEx) {
                    }
                }
            }
        });

        neshanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    boolean isAppInstalled = AppUtils.isPackageInstalled("org.rajman.neshan.traffic.tehran.navigator", getPackageManager());
                    if (!isAppInstalled) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.rajman.neshan.traffic.tehran.navigator")));
                    } else {
                        String uri = String.format("geo:%s,%s", rideDetails.getdDestinationLatitude(), rideDetails.getdDestinationLongitude());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.rajman.neshan.traffic.tehran.navigator")));
                    } catch (ActivityNotFoundException googleEx) {
                    }
                }
            }
        });

        sygicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    boolean isAppInstalled = AppUtils.isPackageInstalled("com.sygic.aura", getPackageManager());
                    if (!isAppInstalled) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sygic.aura")));
                    } else if (currentLatLng == null) {
                        DialogUtils.showToast(PassengerOnBoardActivity.this, getResources().getString(R.string.location_incorrect));
                    } else {
                        // Fields are separated by pipes; the link needs the current fix, so
                        // without one a toast is shown instead.
                        String uri = "com.sygic.aura://coordinate|" + currentLatLng.longitude + "|"
                                + currentLatLng.latitude + "|" + rideDetails.getdDestinationLatitude() +
                                "|" + rideDetails.getdDestinationLongitude() + "|drive";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sygic.aura")));
                    } catch (ActivityNotFoundException googleEx) {
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Empty body: a click routed here does nothing.
     */
    public void tripInfoModalOpen(View view) {
    }
}
