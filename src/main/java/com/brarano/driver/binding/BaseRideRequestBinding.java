package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract holder of the ride request layout's views: 64 final view references plus a view model.
 * Subclasses find the views and pass them through the constructor, and callers reach them directly
 * through the public fields.
 */
public abstract class BaseRideRequestBinding extends ViewDataBinding {
    public final android.widget.Button cancelButton;
    public final android.widget.TextView headerText;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.CardView originCard;
    public final android.support.v7.widget.CardView destinationCard;
    public final android.widget.ImageView originIcon;
    public final android.widget.TextView originText;
    public final android.widget.ImageView destinationIcon;
    public final android.support.v7.widget.CardView priceCard;
    public final android.widget.TextView priceText;
    public final android.widget.TextView durationText;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.LinearLayout buttonsLayout;
    public final android.widget.LinearLayout optionsLayout;
    public final android.support.constraint.ConstraintLayout mapLayout;
    public final android.widget.ImageView mapIcon;
    public final android.widget.ImageView userIcon;
    public final android.widget.ImageView phoneIcon;
    public final android.widget.LinearLayout driverLayout;
    public final android.support.constraint.ConstraintLayout tripLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.RelativeLayout ratingLayout;
    public final android.widget.ImageView ratingIcon;
    public final android.widget.TextView ratingText;
    public final android.widget.TextView driverNameText;
    public final android.widget.TextView driverPhoneText;
    public final android.widget.ImageView callIcon;
    public final android.widget.Button confirmButton;
    public final android.widget.TextView etaText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView fareText;
    /**
     * The eight option layouts are separate fields rather than a list. Adding one means a new
     * field, a new constructor parameter and a new assignment, with the subclass argument list
     * updated to match.
     */
    public final android.widget.RelativeLayout optionLayout1;
    public final android.widget.RelativeLayout optionLayout2;
    public final android.widget.RelativeLayout optionLayout3;
    public final android.widget.RelativeLayout optionLayout4;
    public final android.widget.RelativeLayout optionLayout5;
    public final android.widget.RelativeLayout optionLayout6;
    public final android.widget.RelativeLayout optionLayout7;
    public final android.widget.RelativeLayout optionLayout8;
    public final android.support.constraint.ConstraintLayout promoLayout;
    public final android.widget.TextView promoText;
    public final android.widget.TextView noteText;
    public final android.support.constraint.ConstraintLayout bottomSheetLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.ImageView clockIcon;
    public final android.widget.ImageView locationIcon;
    public final android.widget.TextView pickupText;
    public final android.widget.TextView dropoffText;
    public final android.widget.RelativeLayout searchLayout;
    public final android.widget.TextView searchText;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView vehicleText;
    public final android.widget.TextView seatsText;
    public final android.widget.TextView typeText;
    public final android.widget.RelativeLayout summaryLayout;
    public final android.widget.TextView summaryText;
    public final android.widget.RelativeLayout statusLayout;
    public final android.widget.TextView statusText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView dateText;
    /**
     * Not final and never assigned here, so it stays null until a subclass sets it.
     */
    protected com.brarano.driver.ui.rideRequest.RideRequestViewModel viewModel;

    /**
     * The 64 parameters are positional and many share a type (TextView, ImageView, RelativeLayout,
     * LinearLayout, CardView). A reorder or a missed insertion compiles cleanly but wires the
     * wrong view, so any subclass call must follow this exact order.
     */
    protected BaseRideRequestBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.TextView headerText
        , android.widget.LinearLayout headerLayout
        , android.widget.ImageView backIcon
        , android.widget.TextView titleText
        , android.support.v7.widget.CardView originCard
        , android.support.v7.widget.CardView destinationCard
        , android.widget.ImageView originIcon
        , android.widget.TextView originText
        , android.widget.ImageView destinationIcon
        , android.support.v7.widget.CardView priceCard
        , android.widget.TextView priceText
        , android.widget.TextView durationText
        , android.widget.LinearLayout detailsLayout
        , android.widget.LinearLayout buttonsLayout
        , android.widget.LinearLayout optionsLayout
        , android.support.constraint.ConstraintLayout mapLayout
        , android.widget.ImageView mapIcon
        , android.widget.ImageView userIcon
        , android.widget.ImageView phoneIcon
        , android.widget.LinearLayout driverLayout
        , android.support.constraint.ConstraintLayout tripLayout
        , android.widget.LinearLayout footerLayout
        , android.widget.RelativeLayout ratingLayout
        , android.widget.ImageView ratingIcon
        , android.widget.TextView ratingText
        , android.widget.TextView driverNameText
        , android.widget.TextView driverPhoneText
        , android.widget.ImageView callIcon
        , android.widget.Button confirmButton
        , android.widget.TextView etaText
        , android.widget.TextView distanceText
        , android.widget.TextView fareText
        , android.widget.RelativeLayout optionLayout1
        , android.widget.RelativeLayout optionLayout2
        , android.widget.RelativeLayout optionLayout3
        , android.widget.RelativeLayout optionLayout4
        , android.widget.RelativeLayout optionLayout5
        , android.widget.RelativeLayout optionLayout6
        , android.widget.RelativeLayout optionLayout7
        , android.widget.RelativeLayout optionLayout8
        , android.support.constraint.ConstraintLayout promoLayout
        , android.widget.TextView promoText
        , android.widget.TextView noteText
        , android.support.constraint.ConstraintLayout bottomSheetLayout
        , android.widget.TextView cancelText
        , android.widget.ImageView clockIcon
        , android.widget.ImageView locationIcon
        , android.widget.TextView pickupText
        , android.widget.TextView dropoffText
        , android.widget.RelativeLayout searchLayout
        , android.widget.TextView searchText
        , android.widget.ScrollView scrollView
        , android.widget.ImageView closeIcon
        , android.widget.TextView vehicleText
        , android.widget.TextView seatsText
        , android.widget.TextView typeText
        , android.widget.RelativeLayout summaryLayout
        , android.widget.TextView summaryText
        , android.widget.RelativeLayout statusLayout
        , android.widget.TextView statusText
        , android.widget.TextView messageText
        , android.widget.TextView timeText
        , android.widget.TextView dateText
    ) {
        // _localFieldCount sets how many observable slots a subclass may pass to
        // updateRegistration, and it must cover the highest index used.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.originCard = originCard;
        this.destinationCard = destinationCard;
        this.originIcon = originIcon;
        this.originText = originText;
        this.destinationIcon = destinationIcon;
        this.priceCard = priceCard;
        this.priceText = priceText;
        this.durationText = durationText;
        this.detailsLayout = detailsLayout;
        this.buttonsLayout = buttonsLayout;
        this.optionsLayout = optionsLayout;
        this.mapLayout = mapLayout;
        this.mapIcon = mapIcon;
        this.userIcon = userIcon;
        this.phoneIcon = phoneIcon;
        this.driverLayout = driverLayout;
        this.tripLayout = tripLayout;
        this.footerLayout = footerLayout;
        this.ratingLayout = ratingLayout;
        this.ratingIcon = ratingIcon;
        this.ratingText = ratingText;
        this.driverNameText = driverNameText;
        this.driverPhoneText = driverPhoneText;
        this.callIcon = callIcon;
        this.confirmButton = confirmButton;
        this.etaText = etaText;
        this.distanceText = distanceText;
        this.fareText = fareText;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionLayout6 = optionLayout6;
        this.optionLayout7 = optionLayout7;
        this.optionLayout8 = optionLayout8;
        this.promoLayout = promoLayout;
        this.promoText = promoText;
        this.noteText = noteText;
        this.bottomSheetLayout = bottomSheetLayout;
        this.cancelText = cancelText;
        this.clockIcon = clockIcon;
        this.locationIcon = locationIcon;
        this.pickupText = pickupText;
        this.dropoffText = dropoffText;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.scrollView = scrollView;
        this.closeIcon = closeIcon;
        this.vehicleText = vehicleText;
        this.seatsText = seatsText;
        this.typeText = typeText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.dateText = dateText;
    }
}
