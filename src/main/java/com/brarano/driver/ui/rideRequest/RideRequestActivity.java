/*
 * Shows an incoming ride request to the driver, with a countdown, a map preview and accept and
 * reject actions. onCreate passes the launch intent to onNewIntent, which marks the ride status as
 * a pending request, binds the request into RideRequestViewModel and starts a self-reposting tick
 * that closes the screen after about two minutes. Expanding the map sets up the map fragment on
 * demand. Once the map has loaded, drawRoute places markers and asks the view model for path data,
 * which comes back through drawRoutePath. Accept and reject stop the countdown and hand the
 * request to the view model, whose replies close the screen or move on, and onDestroy lets the
 * request queue show its next request.
 */
package com.brarano.driver.ui.rideRequest;

import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.BaseRideRequestBinding;
import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.RideRequestResponse;
import com.brarano.driver.init.AlertNotifier;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.ScreenUtils;
import com.brarano.driver.fcm.RideRequestQueue;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the RideRequestView navigator for its view model, which calls back into it for map,
 * dialog and navigation steps.
 */
public class RideRequestActivity
        extends BaseActivity<BaseRideRequestBinding, RideRequestViewModel>
        implements RideRequestView {

    private static final String TAG = RideRequestActivity.class.getSimpleName();

    /**
     * onCreate wires this to the screen with setNavigator and setActivity before any request is
     * bound.
     */
    @Inject
    RideRequestViewModel viewModel;
    BaseRideRequestBinding binding;
    /**
     * Tick limit. The first tick fires at 200 ms and each later one 1200 ms after the last, so the
     * 101st tick, at about 200 + 100 × 1200 = 120200 ms, finds retryCount at 100 and closes the
     * screen.
     */
    static final int TIMEOUT_SECOND = 100;
    /**
     * Ticks done so far. It is static, so every instance shares it, and it is reset to 0 only in
     * onCreate.
     */
    public static int retryCount = 0;
    public static String lastRequestId = null;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private LatLng driverLocation;
    /**
     * Bound to the looper of the thread that builds the activity, which for an activity is the
     * main thread; tick runs here.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());
    /**
     * Zero means the container has not been measured yet, and collapseMap uses this to choose
     * between measuring and animating.
     */
    private int mapContainerHeight = 0;
    private ConstraintLayout mapContainer;
    private TextView progressText;
    private Handler handler;
    /**
     * Kept from onCreate and passed to the map fragment's onCreate when the map is set up later.
     */
    private Bundle savedState;
    /**
     * Posts tick through scheduleTick; it is the token that every removeCallbacks call in this
     * class cancels.
     */
    private Runnable countdownRunnable;
    private ImageView redCircleView;
    private android.support.graphics.drawable.AnimatedVectorDrawableCompat beatingCircleDrawable;
    /**
     * Restarts the heartbeat drawable whenever one run ends, so the circle keeps beating while the
     * screen is up.
     */
    private android.support.graphics.drawable.Animatable2Compat.AnimationCallback animationCallback = new android.support.graphics.drawable.Animatable2Compat.AnimationCallback() {
        private void runStartBeatingCircle() {
            startBeatingCircle();
        }

        @Override
        public void onAnimationEnd(Drawable drawable) {
            // Posted rather than called directly, so startBeatingCircle runs on a later pass of
            // this looper and not inside this callback.
            new Handler().post(() -> runStartBeatingCircle());
        }
    };
    /**
     * Set by drawRoute once the markers are placed and cleared by initRideRequest; it stops
     * onRideDataLoaded from registering a second map-loaded callback.
     */
    private boolean mapReady = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities start this screen.
     */
    public static Intent createIntent(Context context) {

        Intent intent = new Intent(context, RideRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getBindingVariable() {

        return 1;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_ride_request;
    }

    @Override
    public RideRequestViewModel getViewModel() {

        return viewModel;
    }

    /**
     * Sets up the map on first use only. The fragment's onCreate and onResume are driven by hand
     * with the saved state, and getMapAsync later hands the map to onMapReady. A failed
     * MapsInitializer call is only logged, so setup goes on, while any other failure shows the map
     * error dialog.
     */
    private void initMap() {

        try {
            if (mapFragment != null) {
                return;
            }
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.onCreate(savedState);
            mapFragment.onResume();
            try {
                MapsInitializer.initialize(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mapFragment.getMapAsync(googleMap -> onMapReady(googleMap));

        } catch (Exception ex) {
            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.map_incorrect), getResources().getString(R.string.map_incorrect), null, null);
            ex.printStackTrace();
        }

    }

    /**
     * Requests route data for this request from the driver's stored position; the reply arrives in
     * the view model as type 1043 and ends in drawRoutePath.
     */
    private void loadDriverData() {

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("iRideRequestId", getViewModel().rideRequest.getiRideRequestId());
            map.put("iDriverId", viewModel.getDataManager().getDriverId());
            map.put("fDriverLatitude", viewModel.getDataManager().getDriverLatitude());
            map.put("fDriverLongitude", viewModel.getDataManager().getDriverLongitude());
            viewModel.loadMapData(api, RideRequestActivity.this, map);
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    /**
     * Resets state for a new request. It clears mapReady, marks the ride status as a pending
     * request, enables reject so that onResume may restart the countdown, and starts the progress
     * bar. The driver location is parsed before the try block, so a bad stored coordinate is not
     * caught here.
     */
    private void initRideRequest(Bundle intent) {

        mapReady = false;
        viewModel.getDataManager().setActiveRideStatus("RideRequest");
        driverLocation = new LatLng(Double.parseDouble(getViewModel().getDataManager().getDriverLatitude()), Double.parseDouble(getViewModel().getDataManager().getDriverLongitude()));
        try {
            if (intent == null) {
                Bundle extra = getIntent().getExtras();
                if (extra != null) {
                    String reqisId = extra.getString("iRideRequestId");
                }

            } else {
                String reqisId = (String) intent.getSerializable("iRideRequestId");

            }
            DialogUtils.dismissDialog();
            findViewById(R.id.reject_ride).setEnabled(true);

            startProgressAnimation(progressText);
        } catch (Exception e) {

            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.sound_vibrate_problem), getResources().getString(R.string.sound_vibrate_problem), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Configures a static map with no gestures, traffic, indoor or building layers, then leaves
     * route drawing to onRideDataLoaded.
     */
    private void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.setIndoorEnabled(false);
        this.googleMap.setTrafficEnabled(false);
        this.googleMap.setBuildingsEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        onRideDataLoaded(getViewModel().rideRequest);
        // Returning true consumes the click, so the map neither opens an info window nor moves the
        // camera to the marker.
        googleMap.setOnMarkerClickListener(marker -> {
            marker.hideInfoWindow();
            return true;
        });


    }

    /**
     * Counts one tick and reposts the countdown 1200 ms later. Once retryCount reaches
     * TIMEOUT_SECOND it stops, clears the active ride status and closes the screen. Example:
     * retryCount 99 becomes 100 and schedules one more tick, and that tick finishes.
     */
    private void tick() {

        if (retryCount < TIMEOUT_SECOND) {
            retryCount++;
            handler.postDelayed(countdownRunnable, 1200);

        } else {
            handler.removeCallbacks(countdownRunnable);
            getViewModel().getDataManager().setActiveRideStatus("");
            finish();

        }
    }

    /**
     * Runs tick as a separate message on mainHandler instead of inside the countdown handler's
     * callback.
     */
    private void scheduleTick() {

        mainHandler.post(() -> tick());
    }

    /**
     * ArgbEvaluator yields packed ARGB colours, so the animated value is an Integer.
     */
    private void updateProgressColor(ValueAnimator animation) {

        progressText.setBackgroundColor((Integer) animation.getAnimatedValue());
    }

    /**
     * Runs once the map has loaded. It applies 64 px padding on each side, adds markers for the
     * driver, pickup and destinations, then fits the camera. The camera bounds cover pickup and
     * destinations only, not the driver. mapReady is set only after loadDriverData, so a failure
     * before that leaves it false and shows the location error.
     */
    private void drawRoute() {

        try {
            this.googleMap.setPadding(64, 64, 64, 64);
            addMarker(driverLocation, R.drawable.car_icon, getResources().getString(R.string.passenger_pickup_location));
            addMarker(getViewModel().getSourceLatLng(), R.drawable.origin_icon, getResources().getString(R.string.passenger_pickup_location));
            addMarker(getViewModel().getDestinationLatLng(), R.drawable.destination_icon, getResources().getString(R.string.destination_address));
            // The second destination is drawn and included in the bounds only when the view model
            // found a second longitude.
            if (getViewModel().hasDestination2.get()) {
                addMarker(getViewModel().getDestination2LatLng(), R.drawable.destination_icon, getResources().getString(R.string.destination_two_address));
                moveCameraToBounds(getViewModel().getSourceLatLng(), getViewModel().getDestinationLatLng(), getViewModel().getDestination2LatLng());
            } else {
                moveCameraToBounds(getViewModel().getSourceLatLng(), getViewModel().getDestinationLatLng());
            }

            loadDriverData();
            mapReady = true;
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.location_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing until the map exists, and an empty title leaves the marker untitled.
     */
    private void addMarker(LatLng latLng, int icon, String title) {

        try {
            if (googleMap == null) {
                return;
            }

            MarkerOptions marker = new MarkerOptions()
                    .position(latLng);
            marker.icon(BitmapDescriptorFactory.fromResource(icon));
            if (!TextUtils.isEmpty(title)) {
                marker.title(title);
            }
            googleMap.addMarker(marker);

        } catch (Exception ex) {
            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.location_incorrect), getResources().getString(R.string.location_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    private void updateMapContainerHeight() {

        mapContainerHeight = mapContainer.getHeight();
    }

    /**
     * Slides the progress bar left by one screen width while its colour runs from green to red,
     * both over 60000 ms. Red is passed twice, so the colour reaches red halfway and stays red for
     * the second half.
     */
    private void startProgressAnimation(View view) {

        ObjectAnimator progress = ObjectAnimator.ofFloat(progressText, "translationX", ScreenUtils.getScreenWidth(this) * -1);
        int from = getResources().getColor(R.color.green_800);
        int back = getResources().getColor(R.color.red_color);
        int to = getResources().getColor(R.color.red_color);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, back, to);
        colorAnimation.addUpdateListener(animation -> updateProgressColor(animation));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(60000).playTogether(progress, colorAnimation);
        animatorSet.start();
    }

    /**
     * Posts the read so the container height is taken after layout rather than before it.
     */
    private void measureMapContainer() {

        mapContainer.post(() -> updateMapContainerHeight());
    }

    /**
     * Each run makes a fresh drawable, shows it and registers animationCallback, whose
     * onAnimationEnd posts this method again, so the beat repeats without end.
     */
    @Override
    public void startBeatingCircle() {

        beatingCircleDrawable = android.support.graphics.drawable.AnimatedVectorDrawableCompat.create(this, R.drawable.anim_beating_circle);
        redCircleView.setImageDrawable(beatingCircleDrawable);
        beatingCircleDrawable.registerAnimationCallback(animationCallback);
        ((Animatable) redCircleView.getDrawable()).start();
    }

    @Override
    public void onNonB2bRequest() {

    }

    /**
     * Disabling reject_ride stops onResume from restarting the countdown, and the pending tick is
     * removed before the request goes out. eTag comes from the launching intent. A 1007 reply
     * clears the ride status and closes the screen.
     */
    @Override
    public void rejectRide(String reason) {

        findViewById(R.id.reject_ride).setEnabled(false);
        AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.rideRejectEvent);
        handler.removeCallbacks(countdownRunnable);
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("iRideRequestId", getViewModel().rideRequest.getiRideRequestId());
            map.put("iRideCancelReason", reason);
            map.put("iDriverId", viewModel.getDataManager().getDriverId());
            map.put("eTag", getIntent().getStringExtra("eTag"));

            viewModel.rejectRequest(api, RideRequestActivity.this, map);
        } catch (Exception ex) {
            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    /**
     * Wraps each entry of the string array resource in a CancelReasonResponse, keeping resource
     * order.
     */
    @Override
    public ArrayList<CancelReasonResponse> getCancelReasons() {

        ArrayList<CancelReasonResponse> cancelReasonResponses = new ArrayList<>();
        String[] cancelReasons = getResources().getStringArray(R.array.request_ride_cancelition);
        for (String reason : cancelReasons) {
            cancelReasonResponses.add(new CancelReasonResponse(reason));
        }
        return cancelReasonResponses;
    }

    /**
     * Needs a known container height. The first call, with mapContainerHeight still 0, only
     * schedules the measurement and does not move the map, so only a later call runs the 400 ms
     * animated collapse.
     */
    @Override
    public void collapseMap() {

        if (mapContainerHeight == 0) {
            measureMapContainer();
        } else {
            android.support.constraint.ConstraintSet cs = new android.support.constraint.ConstraintSet();
            Transition transition = new android.support.transition.ChangeBounds();
            transition.setInterpolator(new DecelerateInterpolator(2.0f));
            transition.setDuration(400);
            ConstraintLayout constraintLayout = findViewById(R.id.rootConstraint);
            TransitionManager.beginDelayedTransition(constraintLayout, transition);
            cs.clone(constraintLayout);
            // Attach the map container's bottom (4) to the parent's top (3)
            cs.connect(R.id.mapContainer, 4, 0, 3);
            cs.applyTo(constraintLayout);
        }
    }

    /**
     * Draws one polyline per path and fits the camera to every point of every path with 50 px
     * padding. With no points at all, LatLngBounds.Builder.build throws IllegalStateException,
     * which is caught and only logged, so the camera stays put.
     */
    @Override
    public void drawRoutePath(final List<MapPathData> resultPaths) {

        try {
            // Traverse through the paths, and draw on map each point
            List<LatLng> latLngs = new ArrayList<>();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < resultPaths.size(); i++) {
                ArrayList<LatLng> points = resultPaths.get(i).getPoints();
                for (LatLng coordinate : points) {
                    builder.include(coordinate);
                }
                PolylineOptions lineOptions = new PolylineOptions();
                lineOptions.width(getResources().getDimension(R.dimen.margin_mini_small));
                lineOptions.color(ContextCompat.getColor(RideRequestActivity.this, R.color.path_color));
                googleMap.addPolyline(lineOptions.addAll(points));
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like rejectRide, it disables reject_ride and stops the countdown first, and the request also
     * carries the driver's stored coordinates. A 1005 success sets DriverEnroute and calls
     * openDriverInRoute; a failure shows the error and goes home.
     */
    @Override
    public void acceptRide() {

        findViewById(R.id.reject_ride).setEnabled(false);
        handler.removeCallbacks(countdownRunnable);
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("iRideRequestId", getViewModel().rideRequest.getiRideRequestId());
            map.put("fDriverLatitude", viewModel.getDataManager().getDriverLatitude());
            map.put("fDriverLongitude", viewModel.getDataManager().getDriverLongitude());
            map.put("iDriverId", viewModel.getDataManager().getDriverId());
            map.put("eTag", getIntent().getStringExtra("eTag"));
            AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.rideAcceptEvent);
            viewModel.acceptRequest(api, RideRequestActivity.this, map);

        } catch (Exception ex) {
            DialogUtils.showAlertDialog(RideRequestActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            ex.printStackTrace();
        }
    }

    /**
     * Registers drawRoute for when the map has finished loading, and only if the request is bound,
     * the map exists and the route is not yet drawn.
     */
    public void onRideDataLoaded(RideRequestResponse rideRequestResponse) {

        if (getViewModel().getRideRequest() != null && this.googleMap != null && !mapReady) {
            this.googleMap.setOnMapLoadedCallback(() -> drawRoute());
        }

    }

    @Override
    public void closeScreen() {

        finish();
    }

    /**
     * With two or more points it jumps at once to their bounds with 50 px padding. With one point
     * it animates to zoom 12 around it. With no points, coordinates[0] throws and the catch only
     * logs it.
     */
    public void moveCameraToBounds(LatLng... coordinates) {

        try {
            CameraUpdate cameraUpdate;
            if (coordinates.length > 1) {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (LatLng latLng : coordinates) {
                    boundsBuilder.include(latLng);
                }

                cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50);
                googleMap.moveCamera(cameraUpdate);
            } else {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinates[0], 12);
                this.googleMap.animateCamera(cameraUpdate);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The map fragment is first set up here, so route drawing waits until the map panel is first
     * shown. The new bottom constraint is animated with the default transition.
     */
    @Override
    public void expandMap() {

        if (mapFragment == null) {
            initMap();
        }
        android.support.constraint.ConstraintSet cs = new android.support.constraint.ConstraintSet();
        ConstraintLayout constraintLayout = findViewById(R.id.rootConstraint);
        cs.clone(constraintLayout);
        TransitionManager.beginDelayedTransition(constraintLayout);
        // Attach the map container's bottom (4) to the accept button's top (3)
        cs.connect(R.id.mapContainer, 4, R.id.accept_request, 3);
        cs.applyTo(constraintLayout);
    }

    /**
     * Clears the stored in-progress ride id before accepting, as the view model's onAcceptClick
     * does.
     */
    public void onAcceptRideRequestClick(View view) {

        this.getViewModel().getDataManager().setInProgressRideId("");
        acceptRide();
    }

    @Override
    public void openDriverInRoute() {

        clearQueueAndOpenDriverInRoute();
    }

    /**
     * Removes the pending tick so the countdown cannot finish or clear the status after the screen
     * is left.
     */
    @Override
    public void onBackPressed() {

        handler.removeCallbacks(countdownRunnable);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Lets the request wake the device, show over the lock screen and keep the screen on while
        // it waits.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Restarts the shared count for this new screen.
        retryCount = 0;
        binding = this.getBinding();
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        this.savedState = savedInstanceState;
        redCircleView = findViewById(R.id.animating_red_circle);
        mapContainer = findViewById(R.id.mapContainer);
        progressText = findViewById(R.id.accept_request_progress);
        // Called last because initRideRequest needs progressText, and bindRideRequest needs the
        // navigator and activity set above.
        onNewIntent(getIntent());

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The countdown goes with the screen, so it cannot clear a later request's status.
        if (handler != null)
            handler.removeCallbacks(countdownRunnable);

        // Lets the queue move on to its next request once this screen is gone.
        RideRequestQueue.getInstance(getApplicationContext()).processNext();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Checks the activity's current intent, not the argument: a screen reopened from recents
        // goes home instead of replaying an old request.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            openHome();
        } else {
            initRideRequest(intent.getExtras());
            // The request data is read from getIntent(), while initRideRequest and the alert check
            // use the argument's extras.
            getViewModel().bindRideRequest((RideRequestResponse) getIntent().getSerializableExtra("iRideRequestData"), getResources());
            // Each intent gets a new handler and runnable, and the first tick fires 200 ms later.
            handler = new Handler();
            countdownRunnable = () -> scheduleTick();
            handler.postDelayed(countdownRunnable, 200);
            // Sounds the alert only when eNotificationType equals RideRequest, ignoring case.
            if (intent.getExtras().getString("eNotificationType") != null && intent.getExtras().getString("eNotificationType").equalsIgnoreCase("RideRequest")) {
                AlertNotifier.getInstanceWithType(this, "RideRequest").alert();
            }
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // One tick chain only: a pending tick is replaced. After accept or reject, which disable
        // reject_ride, the countdown stays stopped.
        handler.removeCallbacks(countdownRunnable);
        if (findViewById(R.id.reject_ride).isEnabled())
            handler.postDelayed(countdownRunnable, 200);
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
     * Starts HomeActivity and finishes, so this request screen does not stay on the back stack.
     */
    @Override
    public void openHome() {

        startActivity(HomeActivity.createIntent(this));
        finish();
    }
}
