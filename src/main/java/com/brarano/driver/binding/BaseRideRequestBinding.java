package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract holder of the ride request layout's views: 64 final view references plus a view model.
 * Subclasses find the views and pass them through the constructor, and callers reach them directly
 * through the public fields.
 */
public abstract class BaseRideRequestBinding extends ViewDataBinding {
    public final android.widget.Button rejectButton;
    public final android.widget.TextView headerText;
    public final android.widget.LinearLayout newRequestLayout;
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.CardView originCard;
    public final android.support.v7.widget.CardView rideNotesCard;
    public final android.widget.ImageView originIcon;
    public final android.widget.TextView originText;
    public final android.widget.ImageView destinationIcon;
    public final android.support.v7.widget.CardView fareDetailsCard;
    public final android.widget.TextView destinationText;
    public final android.widget.TextView durationText;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.LinearLayout buttonsLayout;
    public final android.widget.LinearLayout optionsLayout;
    public final android.support.constraint.ConstraintLayout b2bLayout;
    public final android.widget.ImageView mapIcon;
    public final android.widget.ImageView userIcon;
    public final android.widget.ImageView phoneIcon;
    public final android.widget.LinearLayout driverLayout;
    public final android.support.constraint.ConstraintLayout tripLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.RelativeLayout multiDestinationLayout;
    public final android.widget.ImageView ratingIcon;
    public final android.widget.TextView ratingText;
    public final android.widget.TextView driverNameText;
    public final android.widget.TextView multiDestinationAnswerText;
    public final android.widget.ImageView callIcon;
    public final android.widget.Button acceptButton;
    public final android.widget.TextView fareValueText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView waitTypeTextView;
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
    public final android.widget.TextView destination2Text;
    public final android.widget.TextView destination2Label;
    public final android.support.constraint.ConstraintLayout bottomSheetLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.ImageView clockIcon;
    public final android.widget.ImageView locationIcon;
    public final android.widget.TextView pickupText;
    public final android.widget.TextView waitTypeAnswerText;
    public final android.widget.RelativeLayout waitTypeLayout;
    public final android.widget.TextView searchText;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView vehicleText;
    public final android.widget.TextView sweepAnswerText;
    public final android.widget.TextView typeText;
    public final android.widget.RelativeLayout sweepLayout;
    public final android.widget.TextView summaryText;
    public final android.widget.RelativeLayout statusLayout;
    public final android.widget.TextView statusText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView estimatedTimeText;
    public final android.widget.TextView sourceText;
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
        , android.widget.Button rejectButton
        , android.widget.TextView headerText
        , android.widget.LinearLayout newRequestLayout
        , android.widget.ImageView backIcon
        , android.widget.TextView titleText
        , android.support.v7.widget.CardView originCard
        , android.support.v7.widget.CardView rideNotesCard
        , android.widget.ImageView originIcon
        , android.widget.TextView originText
        , android.widget.ImageView destinationIcon
        , android.support.v7.widget.CardView fareDetailsCard
        , android.widget.TextView destinationText
        , android.widget.TextView durationText
        , android.widget.LinearLayout detailsLayout
        , android.widget.LinearLayout buttonsLayout
        , android.widget.LinearLayout optionsLayout
        , android.support.constraint.ConstraintLayout b2bLayout
        , android.widget.ImageView mapIcon
        , android.widget.ImageView userIcon
        , android.widget.ImageView phoneIcon
        , android.widget.LinearLayout driverLayout
        , android.support.constraint.ConstraintLayout tripLayout
        , android.widget.LinearLayout footerLayout
        , android.widget.RelativeLayout multiDestinationLayout
        , android.widget.ImageView ratingIcon
        , android.widget.TextView ratingText
        , android.widget.TextView driverNameText
        , android.widget.TextView multiDestinationAnswerText
        , android.widget.ImageView callIcon
        , android.widget.Button acceptButton
        , android.widget.TextView fareValueText
        , android.widget.TextView distanceText
        , android.widget.TextView waitTypeTextView
        , android.widget.RelativeLayout optionLayout1
        , android.widget.RelativeLayout optionLayout2
        , android.widget.RelativeLayout optionLayout3
        , android.widget.RelativeLayout optionLayout4
        , android.widget.RelativeLayout optionLayout5
        , android.widget.RelativeLayout optionLayout6
        , android.widget.RelativeLayout optionLayout7
        , android.widget.RelativeLayout optionLayout8
        , android.support.constraint.ConstraintLayout promoLayout
        , android.widget.TextView destination2Text
        , android.widget.TextView destination2Label
        , android.support.constraint.ConstraintLayout bottomSheetLayout
        , android.widget.TextView cancelText
        , android.widget.ImageView clockIcon
        , android.widget.ImageView locationIcon
        , android.widget.TextView pickupText
        , android.widget.TextView waitTypeAnswerText
        , android.widget.RelativeLayout waitTypeLayout
        , android.widget.TextView searchText
        , android.widget.ScrollView scrollView
        , android.widget.ImageView closeIcon
        , android.widget.TextView vehicleText
        , android.widget.TextView sweepAnswerText
        , android.widget.TextView typeText
        , android.widget.RelativeLayout sweepLayout
        , android.widget.TextView summaryText
        , android.widget.RelativeLayout statusLayout
        , android.widget.TextView statusText
        , android.widget.TextView messageText
        , android.widget.TextView estimatedTimeText
        , android.widget.TextView sourceText
    ) {
        // _localFieldCount sets how many observable slots a subclass may pass to
        // updateRegistration, and it must cover the highest index used.
        super(_bindingComponent, _root, _localFieldCount);
        this.rejectButton = rejectButton;
        this.headerText = headerText;
        this.newRequestLayout = newRequestLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.originCard = originCard;
        this.rideNotesCard = rideNotesCard;
        this.originIcon = originIcon;
        this.originText = originText;
        this.destinationIcon = destinationIcon;
        this.fareDetailsCard = fareDetailsCard;
        this.destinationText = destinationText;
        this.durationText = durationText;
        this.detailsLayout = detailsLayout;
        this.buttonsLayout = buttonsLayout;
        this.optionsLayout = optionsLayout;
        this.b2bLayout = b2bLayout;
        this.mapIcon = mapIcon;
        this.userIcon = userIcon;
        this.phoneIcon = phoneIcon;
        this.driverLayout = driverLayout;
        this.tripLayout = tripLayout;
        this.footerLayout = footerLayout;
        this.multiDestinationLayout = multiDestinationLayout;
        this.ratingIcon = ratingIcon;
        this.ratingText = ratingText;
        this.driverNameText = driverNameText;
        this.multiDestinationAnswerText = multiDestinationAnswerText;
        this.callIcon = callIcon;
        this.acceptButton = acceptButton;
        this.fareValueText = fareValueText;
        this.distanceText = distanceText;
        this.waitTypeTextView = waitTypeTextView;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionLayout6 = optionLayout6;
        this.optionLayout7 = optionLayout7;
        this.optionLayout8 = optionLayout8;
        this.promoLayout = promoLayout;
        this.destination2Text = destination2Text;
        this.destination2Label = destination2Label;
        this.bottomSheetLayout = bottomSheetLayout;
        this.cancelText = cancelText;
        this.clockIcon = clockIcon;
        this.locationIcon = locationIcon;
        this.pickupText = pickupText;
        this.waitTypeAnswerText = waitTypeAnswerText;
        this.waitTypeLayout = waitTypeLayout;
        this.searchText = searchText;
        this.scrollView = scrollView;
        this.closeIcon = closeIcon;
        this.vehicleText = vehicleText;
        this.sweepAnswerText = sweepAnswerText;
        this.typeText = typeText;
        this.sweepLayout = sweepLayout;
        this.summaryText = summaryText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.messageText = messageText;
        this.estimatedTimeText = estimatedTimeText;
        this.sourceText = sourceText;
    }
}
