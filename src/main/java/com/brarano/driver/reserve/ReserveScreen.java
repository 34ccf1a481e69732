/*
 * Drives the reserve side panel and the top map: it puts an invoice view into a KenarMenu, lets
 * the driver page through reserve lists, and shows one chosen reserve with its route and action
 * buttons. Side-menu callbacks ask the ReservePresenter for list pages, and the presenter calls
 * back showReserveList, onAcceptResult, onRejectResult or onStartTripError. Choosing an item
 * stores it in reserveItem and binds it. The GoogleMap arrives asynchronously, so onMapReady binds
 * again if an item was chosen first, and refreshMap draws only once both the map and the item
 * exist.
 */
package com.brarano.driver.reserve;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calendar.date.core.CalendarDate;
import ui.notice.Notices;

import com.brarano.driver.R;
import com.brarano.driver.data.model.reserve.Destination;
import com.brarano.driver.data.model.reserve.ReserveItem;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.ViewUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.briletia.kenar_menu.KenarMenu;
import ir.briletia.kenar_menu.listener.ItemListener;
import ir.briletia.loadingbutton.NormalButton;

import java.util.ArrayList;
import java.util.List;

public class ReserveScreen {
    private KenarMenu sideMenu;
    private String tag = ReserveScreen.class.getSimpleName();

    private BaseActivity host;
    private ReservePresenter presenter;
    private View rootView;
    private LayoutInflater inflater;

    private long refreshIntervalMs = 20000L;
    private NormalButton submitButton, rejectButton, startButton;
    /**
     * The reserve on display; it is assigned only in onItemAccepted and read by bindReserve, the
     * map drawing and every button handler.
     */
    private ReserveItem reserveItem;
    /**
     * Assigned only in onMapReady, so it stays null until the asynchronous map callback has run.
     */
    private GoogleMap map;
    /**
     * Camera target used by onMapReady before any reserve route is drawn.
     */
    private LatLng defaultLocation = new LatLng(35.688828, 51.363538);
    /**
     * Pixel sizes for the route camera, filled in setup from the display width.
     */
    private int screenWidth, mapPaddingTop, mapPaddingBottom;

    /**
     * Construction does all wiring at once through setup, so the host must already contain the
     * topMap fragment and the reserveSideMenu view when a screen is created.
     */
    ReserveScreen(BaseActivity host) {
        this.host = host;
        setup();
    }

    /**
     * Adds a marker for the source and for each destination that has both coordinates, collects
     * all of them in one bounds builder and animates the camera to fit them. Coordinates come as
     * strings and are parsed with Double.parseDouble. Destinations whose latitude or longitude is
     * empty are left off the map and out of the bounds.
     */
    private void showRouteOnMap() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        LatLng source = new LatLng(Double.parseDouble(reserveItem.getdSourceLatitude()), Double.parseDouble(reserveItem.getdSourceLongitude()));
        bounds.include(source);

        map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(reserveItem.getdSourceLatitude()), Double.parseDouble(reserveItem.getdSourceLongitude()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.origin_icon)).title(host.getResources().getString(R.string.source_address) + reserveItem.getvSourceAddress()));
        for (final Destination d :
                reserveItem.getDestinations()) {
            if (!d.getLatitude().isEmpty() && !d.getLongitude().isEmpty()) {
                LatLng dest = new LatLng(Double.parseDouble(d.getLatitude()), Double.parseDouble(d.getLongitude()));
                bounds.include(dest);

                map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(d.getLatitude()), Double.parseDouble(d.getLongitude()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_icon)).title(host.getResources().getString(R.string.destination_address) + d.getAddress()));
            }
        }
        // With this four-argument form, screenWidth is the area width, mapPaddingTop its height
        // and mapPaddingBottom the padding; on a 1080 px wide display the padding is (int)(1080 *
        // 0.22) = 237 px.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), screenWidth, mapPaddingTop, mapPaddingBottom);
        map.animateCamera(cu);
    }

    /**
     * Fills the invoice view from reserveItem and chooses the buttons by situation id, matched in
     * lower case as a substring. An id containing "accepted" shows reject, and start depending on
     * the trip time. An id containing "pending" shows submit only. Any other id hides all three.
     * The method ends with refreshMap so the map follows the newly bound item.
     */
    private void bindReserve() {
        if (reserveItem.getSituationId().toLowerCase().contains("accepted")) {
            submitButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.VISIBLE);
            rejectButton.hideLoading();
            // Start is shown only when the trip is more than 300000 ms (5 minutes) ahead.
            // Otherwise it is hidden.
            if (reserveItem.getTripDate() - System.currentTimeMillis() > 5 * 60 * 1000L) {
                startButton.setVisibility(View.VISIBLE);
                startButton.hideLoading();
            } else {
                startButton.setVisibility(View.GONE);
            }
        } else if (reserveItem.getSituationId().toLowerCase().contains("pending")) {
            submitButton.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            submitButton.hideLoading();

        } else {
            submitButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
        }
        CalendarDate date = new CalendarDate(reserveItem.getTripDate());
        ((TextView) rootView.findViewById(R.id.time_data)).setText(CurrencyFormatter.format(date.getDate()));
        RecyclerView destinationsRecyclerView = rootView.findViewById(R.id.stations);
        destinationsRecyclerView.setLayoutManager(new LinearLayoutManager(host));
        // The source point is passed to the adapter as a separate Destination so it becomes row 0,
        // above the reserve's destinations.
        destinationsRecyclerView.setAdapter(new DestinationAdapter(reserveItem.getDestinations(), new Destination(reserveItem.getdSourceLatitude(), reserveItem.getdSourceLongitude(), reserveItem.getvSourceAddress())));

        ((TextView) rootView.findViewById(R.id.round_trip_data)).setText(reserveItem.getvSweep() == 0 ? R.string.no : R.string.yes);
        ((TextView) rootView.findViewById(R.id.stop_in_route_data)).setText(reserveItem.getvWaitTypeTitle().isEmpty() ? host.getString(R.string.no) : reserveItem.getvWaitTypeTitle());
        ((TextView) rootView.findViewById(R.id.passenger_data)).setText("۱ نفر ");
        // Milliseconds until the reserve expires; an expiry already past gives a negative value,
        // which formatRemainingTime maps to its last label.
        long persistency = reserveItem.getExpireDate() - System.currentTimeMillis();
        ((TextView) rootView.findViewById(R.id.persistency_data)).setText(formatRemainingTime(persistency));
        ((TextView) rootView.findViewById(R.id.price_data)).setText(CurrencyFormatter.formatPrice(reserveItem.getMainPrice(), host.getResources(), (String) host.getViewModel().currency.get()));
        // The description title and body container are hidden or shown together; the body text is
        // set in either case.
        if (reserveItem.getvRequestDesc().isEmpty()) {
            rootView.findViewById(R.id.description).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_description_title).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.description).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_description_title).setVisibility(View.VISIBLE);
        }
        ((TextView) rootView.findViewById(R.id.description_body)).setText(CurrencyFormatter.format(reserveItem.getvRequestDesc()));
        // On API 23 and lower, every compound drawable under the submit area is tinted gray by
        // tintViews.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            tintViews(rootView.findViewById(R.id.submit_reserve_request));
        }
        refreshMap();
    }

    /**
     * Puts a drawable on each detail title; the views are looked up through the side menu, which
     * holds the invoice view as its custom view.
     */
    private void setupIcons() {
        ViewUtils.setTextViewDrawable(R.id.time_title, R.drawable.ic_time, sideMenu);
        ViewUtils.setTextViewDrawable(R.id.round_trip_title, R.drawable.ic_sweep_1, sideMenu);
        ViewUtils.setTextViewDrawable(R.id.stop_in_route_title, R.drawable.ic_wait, sideMenu);
        ViewUtils.setTextViewDrawable(R.id.load_title, R.drawable.ic_load, sideMenu);
        ViewUtils.setTextViewDrawable(R.id.passenger_title, R.drawable.ic_passengers, sideMenu);
        ViewUtils.setTextViewDrawable(R.id.persistency_title, R.drawable.ic_persistency, sideMenu);
        ViewUtils.setTextViewDrawable(R.id.price_title, R.drawable.trip_cost, sideMenu);
    }

    /**
     * Does nothing until both the map and a reserve exist. Once they do, it clears the old markers
     * and defers showRouteOnMap to the map-loaded callback. Any exception here shows the generic
     * failure message instead of stopping the caller.
     */
    private void refreshMap() {
        try {
            if (map != null && reserveItem != null) {
                map.clear();
                map.setOnMapLoadedCallback(() -> showRouteOnMap());
                sideMenu.setPanelVisible(false);
            }
        } catch (Exception e) {
            showMessage(false, host.getString(R.string.api_response_failed));
            e.printStackTrace();
        }
    }

    /**
     * Builds a geo URI with a q query of "lat,lng(label)" and zoom 16, encoding the query; for
     * latitude "35.7", longitude "51.4" and label "A" the result is
     * geo:35.7,51.4?q=35.7%2C51.4(A)&z=16. The URI is opened with ACTION_VIEW.
     */
    private void openNavigation(final String latitude, final String longitude, final String label) {
        String uri = "geo:" + latitude + "," + longitude;
        Uri gmmIntentUri = Uri.parse(uri + "?q=" + Uri.encode(latitude + "," + longitude + "(" + label + ")") + "&z=16");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        host.startActivity(mapIntent);
    }

    /**
     * Walks the view tree depth first: each ViewGroup recurses into its children, and each
     * TextView gets a gray SRC_ATOP filter on every non-null compound drawable. Buttons are
     * TextViews, so they are tinted as well; exceptions are printed and the walk stops there.
     */
    private void tintViews(View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    tintViews(child);
                }
            } else if (v instanceof TextView) {
                TextView tv = ((TextView) v);
                Drawable[] dcs = tv.getCompoundDrawables();
                for (Drawable dc : dcs) {
                    if (dc != null) {
                        dc.setColorFilter(host.getResources().getColor(R.color.gray_800), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is divided by 1000, so callers pass milliseconds. The method then returns the
     * first label whose threshold the seconds exceed: 30 days, 7 days, 1 day, 1 hour, 60 seconds,
     * with a sixth label otherwise. For example, 2 days is 172800000 ms, which becomes 172800 s;
     * that is above 86400 but not above 604800, giving the one-day label. Comparisons are strict,
     * so exactly 60 s gives the last label.
     */
    private static String formatRemainingTime(long remainingSeconds) {
        remainingSeconds /= 1000;
        if (remainingSeconds > (60 * 60 * 24 * 30L))
            return "بیش از یک ماه دیگر";
        if (remainingSeconds > (60 * 60 * 24 * 7L))
            return "تا هفته بعد";
        if (remainingSeconds > (60 * 60 * 24L))
            return "تا چند روز دیگر";
        if (remainingSeconds > (60 * 60L))
            return "تا ساعاتی دیگر";
        if (remainingSeconds > 60)
            return "تا دقایقی دیگر";
        return "کمتر از یک دقیقه دیگر";
    }

    /**
     * Inflates the invoice view, finds the three action buttons in it and attaches their
     * listeners, then requests the map asynchronously. It configures the side menu with the
     * invoice view and a list listener, and only afterwards creates the presenter. The listener
     * reads the presenter field only when its callbacks run.
     */
    private void setup() {
        inflater = (LayoutInflater) host.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.reserve_invoice, null, false);
        submitButton = rootView.findViewById(R.id.btn_final_reserve_submit);
        rejectButton = rootView.findViewById(R.id.btn_final_reserve_reject);
        startButton = rootView.findViewById(R.id.btn_final_reserve_start);
        submitButton.setButtonClickListener(this::onSubmitClick);
        startButton.setButtonClickListener(this::onStartClick);
        rejectButton.setButtonClickListener(this::onRejectClick);
        submitButton.setButtonLongClickListener(this::onAcceptLongClick);
        rejectButton.setButtonLongClickListener(this::onRejectLongClick);
        rootView.findViewById(R.id.navigation).setOnClickListener(this::onNavigationClick);
        ((SupportMapFragment) host.getSupportFragmentManager().findFragmentById(R.id.topMap)).getMapAsync(this::onMapReady);

        sideMenu = host.findViewById(R.id.reserveSideMenu);
        // The invoice view becomes the menu's custom view, and item clicks are answered with true
        // without further handling; choosing a reserve goes through onItemAccepted.
        sideMenu.setTitleRes(R.string.reserve_drawer)
                .setSwitchTextRes(R.string.reserve_list_filter_mine)
                .setCustomView(rootView)
                .setTextColorRes(R.color.white)
                .setItemLayout(R.layout.reserve_list_item)
                .setItemClickListener((a, b) -> true)
                .setItemListener(new ItemListener() {

                    // Collects the ids of the items the driver hid, so each public-list request
                    // asks the server to leave them out.
                    private List<Integer> toReserveIds(ArrayList<ReserveItem> hiddenItems) {
                        final List<Integer> ids = new ArrayList<>();
                        for (ReserveItem item :
                                hiddenItems) {
                            ids.add(item.getReserveId());
                        }
                        return ids;
                    }

                    @Override
                    public void onSwitchChanged(boolean showPublic) {
                        // A checked switch loads page 1 of the live list; an unchecked switch
                        // hands over to the menu's own refresh.
                        if (showPublic) {
                            presenter.requestLiveList("1");
                        } else {
                            sideMenu.onRefresh();
                        }
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // The switch state decides which list is paged; every public-list page
                        // resends the current hidden ids.
                        if (sideMenu.isSwitchChecked()) {
                            presenter.requestLiveList("" + page);
                        } else {
                            presenter.requestPublicList("" + page, toReserveIds(sideMenu.getHiddenItems()));
                        }
                    }

                    @Override
                    public boolean onItemAccepted(Object item, int position) {
                        // The item must be stored before bindReserve, because bindReserve, the map
                        // drawing and every button handler read reserveItem.
                        reserveItem = (ReserveItem) item;
                        bindReserve();
                        sideMenu.lock();
                        return true;
                    }

                    @Override
                    public View decorateView(Object item, int index, View view) {
                        try {
                            ReserveItem it = (ReserveItem) item;
                            TextView title = view.findViewById(R.id.main_title);
                            TextView tripStartText = view.findViewById(R.id.source_text);
                            LinearLayout destination = view.findViewById(R.id.destination);
                            TextView costText = view.findViewById(R.id.cost_text);
                            ImageView delayIcon = view.findViewById(R.id.delay_icon);
                            ImageView luggageIcon = view.findViewById(R.id.luggage_icon);
                            ImageView swingIcon = view.findViewById(R.id.swing_icon);

                            // Each row shows the formatted trip date, the source address, one
                            // inflated station row per destination and the price. The round-trip
                            // and wait icons turn green when the reserve has a non-zero vSweep or
                            // a non-empty wait type and gray otherwise, and the luggage icon is
                            // always gray. Exceptions are printed and the view is still returned.
                            CalendarDate date = new CalendarDate(it.getTripDate());
                            title.setText(CurrencyFormatter.format(date.getDate()));
                            tripStartText.setText(it.getvSourceAddress());
                            for (Destination d :
                                    it.getDestinations()) {
                                View destView = inflater.inflate(R.layout.reserve_stations_item, null, false);
                                TextView stationTitle = destView.findViewById(R.id.stationTitle);
                                stationTitle.setText(d.getAddress());
                                destination.addView(destView);
                            }
                            costText.setText(CurrencyFormatter.formatPrice(it.getMainPrice(), host.getResources(), host.getViewModel().currency.get()));
                            ImageViewCompat.setImageTintList(swingIcon, ColorStateList.valueOf(it.getvSweep() == 0 ? swingIcon.getContext().getResources().getColor(R.color.gray_700) : costText.getContext().getResources().getColor(R.color.green_800)));
                            ImageViewCompat.setImageTintList(luggageIcon, ColorStateList.valueOf(luggageIcon.getContext().getResources().getColor(R.color.gray_700)));
                            ImageViewCompat.setImageTintList(delayIcon, ColorStateList.valueOf(it.getvWaitType().isEmpty() ? delayIcon.getContext().getResources().getColor(R.color.gray_700) : delayIcon.getContext().getResources().getColor(R.color.green_800)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                });
        // On a 1080 px wide display the bottom padding comes to 237 px; the top value is a fixed
        // 381 dp converted to pixels.
        screenWidth = host.getResources().getDisplayMetrics().widthPixels;
        mapPaddingTop = ViewUtils.dpToPx(381.0f);
        mapPaddingBottom = (int) (screenWidth * .22);
        presenter = new ReservePresenter(host, host.getApi(), this);
        setupIcons();
    }

    /**
     * The three button handlers send the current reserve id as text; the outcome comes back from
     * the presenter through onAcceptResult, onRejectResult, reloadHost or onStartTripError.
     */
    private void onSubmitClick(NormalButton button) {//Accept reserve
        presenter.acceptReserve("" + reserveItem.getReserveId());
    }

    private void onStartClick(NormalButton button) {
        presenter.startTrip("" + reserveItem.getReserveId());
    }

    private void onRejectClick(NormalButton button) {
        presenter.rejectReserve("" + reserveItem.getReserveId());
    }

    /**
     * A long press sends no request: it clears the button's loading state and shows a hint
     * snackbar instead, as onRejectLongClick does for reject.
     */
    private void onAcceptLongClick(NormalButton button) {
        button.hideLoading();
        host.showMessageRes(BaseActivity.snackbarCode, R.string.reserve_accept_long_click);
    }

    private void onRejectLongClick(NormalButton button) {
        button.hideLoading();
        host.showMessageRes(BaseActivity.snackbarCode, R.string.reserve_reject_long_click);
    }

    /**
     * Navigation always targets the source point, labelled with the source-address string followed
     * by the address.
     */
    private void onNavigationClick(View view) {
        openNavigation(reserveItem.getdSourceLatitude(), reserveItem.getdSourceLongitude(), host.getString(R.string.source_address) + reserveItem.getvSourceAddress());
    }

    /**
     * Turns off every gesture and the toolbar so the map only displays, stores it, and moves the
     * camera to defaultLocation at zoom 11. If a reserve was chosen before the map was ready,
     * binding it now is what draws its route.
     */
    private void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        map = googleMap;
        // Set zoom level and position to show the default location
        CameraPosition position = new CameraPosition.Builder()
                .target(defaultLocation)
                .zoom(11)
                .bearing(0)                // Bearing (rotation of the camera in degrees)
                .tilt(0)                   // Tilt (angle for perspective view)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        if (reserveItem != null)
            bindReserve();
    }

    /**
     * Callers pass true for success messages and false for errors.
     */
    public void showMessage(boolean type, String message) {
        sideMenu.showMessage(type, message);
    }

    void refreshSideMenu() {
        sideMenu.showPanel();
    }

    /**
     * Called by the presenter once a reserved trip has started and the session holds the ride.
     */
    void reloadHost() {
        host.clearQueueAndOpenDriverInRoute();
    }

    /**
     * details is the reserve id from a response, or the error text from onError. On success the
     * list is given an empty page 1 before showPanel().
     */
    void onRejectResult(boolean result, String details) {
        // The reject button's loading state is cleared for both outcomes before the message is
        // shown.
        rejectButton.hideLoading();
        if (result) {
            showMessage(result, host.getString(R.string.reserve_rejected));
            sideMenu.setItems(new ArrayList<>(), 1);
            sideMenu.showPanel();
        } else {
            showMessage(result, details);
        }
    }

    /**
     * The error text is shown twice, in the side menu and through Notices with the failure string;
     * the response code is not used here.
     */
    public void onStartTripError(String message, int responseCode) {
        showMessage(false, message);
        Notices.simple(host).show(message, host.getString(R.string.api_response_failed), 0);
    }

    /**
     * Works like onRejectResult with the submit button. On success details holds the situation id
     * from the reply; on failure it holds the error text from onError.
     */
    void onAcceptResult(boolean result, String details) {
        submitButton.hideLoading();
        if (result) {
            showMessage(result, host.getString(R.string.reserve_accepted));
            sideMenu.setItems(new ArrayList<>(), 1);
            sideMenu.showPanel();
        } else {
            showMessage(result, details);
        }
    }

    /**
     * ReserveManager.handleBack uses the return value: true means the open panel was closed and
     * the back press is consumed.
     */
    boolean closeMenuIfOpen() {
        if (sideMenu.isPanelOpen()) {
            sideMenu.togglePanel();
            return true;
        } else {
            return false;
        }
    }

    void showReserveList(List<ReserveItem> items, int page) {
        // The raw List cast lets the ReserveItem list go into the menu's item setter; page tells
        // the menu which page these items fill.
        sideMenu.setItems((List) items, page);
    }

    /**
     * ReserveManager compares this host's hashCode with the caller's to decide whether to reuse
     * the screen.
     */
    public BaseActivity getHost() {
        return host;
    }
}
