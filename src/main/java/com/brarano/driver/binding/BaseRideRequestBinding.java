/*
 * Holds the ride request layout's views as public final fields and keeps a protected
 * RideRequestViewModel slot for a subclass to fill. The constructor hands the binding component,
 * the root view and a local field count to ViewDataBinding. It then stores every remaining
 * argument in the field of the same name, so each view reference is fixed once construction ends.
 * Nothing here binds data: the binding logic and any setter for the view model belong to whatever
 * concrete subclass is built.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract, so only a subclass that implements the ViewDataBinding binding methods can be created,
 * and that subclass decides which inflated view goes into each field.
 */
public abstract class BaseRideRequestBinding extends ViewDataBinding {
    /**
     * One of only two Button fields, acceptButton further down being the other; both are typed as
     * Button, so a subclass must pass real Button views, not generic clickable layouts.
     */
    public final android.widget.Button rejectButton;
    public final android.widget.TextView acceptProgressText;
    public final android.widget.LinearLayout newRequestLayout;
    public final android.widget.ImageView redCircleIcon;
    /**
     * b2bTitleText, b2bCard and b2bLayout share a prefix but are three different view types
     * (TextView, CardView, ConstraintLayout), so a mix-up among them fails to compile.
     */
    public final android.widget.TextView b2bTitleText;
    public final android.support.v7.widget.CardView b2bCard;
    /**
     * This CardView, like fareDetailsCard and b2bCard, comes from the support library's v7
     * package, so the layout must inflate that exact class for the subclass's cast to succeed.
     */
    public final android.support.v7.widget.CardView rideNotesCard;
    public final android.widget.ImageView fareIcon;
    public final android.widget.TextView cashLabel;
    public final android.widget.ImageView cautionIcon;
    public final android.support.v7.widget.CardView fareDetailsCard;
    /**
     * destinationText and destinationLabel are separate from destination2Text and
     * destination2Label below; all four are TextViews, so their position in the constructor call
     * is the only thing keeping them apart.
     */
    public final android.widget.TextView destinationText;
    public final android.widget.TextView destinationLabel;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.LinearLayout details2Layout;
    public final android.widget.LinearLayout optionsLayout;
    public final android.support.constraint.ConstraintLayout b2bLayout;
    public final android.widget.ImageView rideNotesIcon;
    public final android.widget.ImageView userIcon;
    public final android.widget.ImageView carIcon;
    public final android.widget.LinearLayout contentLayout;
    /**
     * One of four ConstraintLayout fields, with b2bLayout, rootConstraintLayout and
     * sourceDestinationLayout; as with the TextViews, only argument order tells them apart.
     */
    public final android.support.constraint.ConstraintLayout mapContainer;
    public final android.widget.LinearLayout middleLayout;
    /**
     * A RelativeLayout with its own icon plus detail, title and answer TextViews; the sweep group
     * below has the same four parts, while the stop and waitType groups have fewer.
     */
    public final android.widget.RelativeLayout multiDestinationLayout;
    public final android.widget.ImageView multiDestinationIcon;
    public final android.widget.TextView multiDestinationDetailText;
    public final android.widget.TextView multiDestinationTitleText;
    public final android.widget.TextView multiDestinationAnswerText;
    public final android.widget.ImageView sourceIcon;
    public final android.widget.Button acceptButton;
    public final android.widget.TextView fareValueText;
    public final android.widget.TextView rideNotesText;
    public final android.widget.TextView waitTypeTextView;
    /**
     * Eight option layouts are held as eight separate fields rather than an array, so code that
     * walks them has to name each one, and adding a ninth means a new field, parameter and
     * assignment.
     */
    public final android.widget.RelativeLayout optionLayout1;
    public final android.widget.RelativeLayout optionLayout2;
    public final android.widget.RelativeLayout optionLayout3;
    public final android.widget.RelativeLayout optionLayout4;
    public final android.widget.RelativeLayout optionLayout5;
    public final android.widget.RelativeLayout optionLayout6;
    public final android.widget.RelativeLayout optionLayout7;
    public final android.widget.RelativeLayout optionLayout8;
    /**
     * Passed like any other view; the root given to ViewDataBinding is the separate _root
     * argument, and nothing here checks that the two are the same view.
     */
    public final android.support.constraint.ConstraintLayout rootConstraintLayout;
    public final android.widget.TextView destination2Text;
    public final android.widget.TextView destination2Label;
    public final android.support.constraint.ConstraintLayout sourceDestinationLayout;
    public final android.widget.TextView sourceLabel;
    public final android.widget.ImageView clockIcon;
    public final android.widget.ImageView stopIcon;
    public final android.widget.TextView stopDetailText;
    public final android.widget.TextView waitTypeAnswerText;
    public final android.widget.RelativeLayout waitTypeLayout;
    public final android.widget.TextView stopTitleText;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView sweepIcon;
    public final android.widget.TextView sweepDetailText;
    public final android.widget.TextView sweepAnswerText;
    public final android.widget.TextView sweepTitleText;
    public final android.widget.RelativeLayout sweepLayout;
    public final android.widget.TextView newRequestText;
    /**
     * timeLayout is a RelativeLayout, while approximateLabel, timeToPickupLabel and
     * estimatedTimeText are three adjacent TextViews that depend on argument order alone.
     */
    public final android.widget.RelativeLayout timeLayout;
    public final android.widget.TextView approximateLabel;
    public final android.widget.TextView timeToPickupLabel;
    public final android.widget.TextView estimatedTimeText;
    public final android.widget.TextView sourceText;
    /**
     * Not final and not assigned anywhere here; it stays null until a subclass sets it, so code
     * reading it must allow for null.
     */
    protected com.brarano.driver.ui.rideRequest.RideRequestViewModel viewModel;

    /**
     * One view parameter per field follows the three ViewDataBinding arguments, in the same order
     * as the field declarations; a subclass must match that order, since a mismatch between
     * same-typed views compiles without error.
     */
    protected BaseRideRequestBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button rejectButton
        , android.widget.TextView acceptProgressText
        , android.widget.LinearLayout newRequestLayout
        , android.widget.ImageView redCircleIcon
        , android.widget.TextView b2bTitleText
        , android.support.v7.widget.CardView b2bCard
        , android.support.v7.widget.CardView rideNotesCard
        , android.widget.ImageView fareIcon
        , android.widget.TextView cashLabel
        , android.widget.ImageView cautionIcon
        , android.support.v7.widget.CardView fareDetailsCard
        , android.widget.TextView destinationText
        , android.widget.TextView destinationLabel
        , android.widget.LinearLayout detailsLayout
        , android.widget.LinearLayout details2Layout
        , android.widget.LinearLayout optionsLayout
        , android.support.constraint.ConstraintLayout b2bLayout
        , android.widget.ImageView rideNotesIcon
        , android.widget.ImageView userIcon
        , android.widget.ImageView carIcon
        , android.widget.LinearLayout contentLayout
        , android.support.constraint.ConstraintLayout mapContainer
        , android.widget.LinearLayout middleLayout
        , android.widget.RelativeLayout multiDestinationLayout
        , android.widget.ImageView multiDestinationIcon
        , android.widget.TextView multiDestinationDetailText
        , android.widget.TextView multiDestinationTitleText
        , android.widget.TextView multiDestinationAnswerText
        , android.widget.ImageView sourceIcon
        , android.widget.Button acceptButton
        , android.widget.TextView fareValueText
        , android.widget.TextView rideNotesText
        , android.widget.TextView waitTypeTextView
        , android.widget.RelativeLayout optionLayout1
        , android.widget.RelativeLayout optionLayout2
        , android.widget.RelativeLayout optionLayout3
        , android.widget.RelativeLayout optionLayout4
        , android.widget.RelativeLayout optionLayout5
        , android.widget.RelativeLayout optionLayout6
        , android.widget.RelativeLayout optionLayout7
        , android.widget.RelativeLayout optionLayout8
        , android.support.constraint.ConstraintLayout rootConstraintLayout
        , android.widget.TextView destination2Text
        , android.widget.TextView destination2Label
        , android.support.constraint.ConstraintLayout sourceDestinationLayout
        , android.widget.TextView sourceLabel
        , android.widget.ImageView clockIcon
        , android.widget.ImageView stopIcon
        , android.widget.TextView stopDetailText
        , android.widget.TextView waitTypeAnswerText
        , android.widget.RelativeLayout waitTypeLayout
        , android.widget.TextView stopTitleText
        , android.widget.ScrollView scrollView
        , android.widget.ImageView sweepIcon
        , android.widget.TextView sweepDetailText
        , android.widget.TextView sweepAnswerText
        , android.widget.TextView sweepTitleText
        , android.widget.RelativeLayout sweepLayout
        , android.widget.TextView newRequestText
        , android.widget.RelativeLayout timeLayout
        , android.widget.TextView approximateLabel
        , android.widget.TextView timeToPickupLabel
        , android.widget.TextView estimatedTimeText
        , android.widget.TextView sourceText
    ) {
        // Java requires this call first; ViewDataBinding keeps the root and binding component and
        // sizes its observable tracking by _localFieldCount before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the argument as given; a null argument would be kept as null,
        // since no check is made here.
        this.rejectButton = rejectButton;
        this.acceptProgressText = acceptProgressText;
        this.newRequestLayout = newRequestLayout;
        this.redCircleIcon = redCircleIcon;
        this.b2bTitleText = b2bTitleText;
        this.b2bCard = b2bCard;
        this.rideNotesCard = rideNotesCard;
        this.fareIcon = fareIcon;
        this.cashLabel = cashLabel;
        this.cautionIcon = cautionIcon;
        this.fareDetailsCard = fareDetailsCard;
        this.destinationText = destinationText;
        this.destinationLabel = destinationLabel;
        this.detailsLayout = detailsLayout;
        this.details2Layout = details2Layout;
        this.optionsLayout = optionsLayout;
        this.b2bLayout = b2bLayout;
        this.rideNotesIcon = rideNotesIcon;
        this.userIcon = userIcon;
        this.carIcon = carIcon;
        this.contentLayout = contentLayout;
        this.mapContainer = mapContainer;
        this.middleLayout = middleLayout;
        this.multiDestinationLayout = multiDestinationLayout;
        this.multiDestinationIcon = multiDestinationIcon;
        this.multiDestinationDetailText = multiDestinationDetailText;
        this.multiDestinationTitleText = multiDestinationTitleText;
        this.multiDestinationAnswerText = multiDestinationAnswerText;
        this.sourceIcon = sourceIcon;
        this.acceptButton = acceptButton;
        this.fareValueText = fareValueText;
        this.rideNotesText = rideNotesText;
        this.waitTypeTextView = waitTypeTextView;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionLayout6 = optionLayout6;
        this.optionLayout7 = optionLayout7;
        this.optionLayout8 = optionLayout8;
        this.rootConstraintLayout = rootConstraintLayout;
        this.destination2Text = destination2Text;
        this.destination2Label = destination2Label;
        this.sourceDestinationLayout = sourceDestinationLayout;
        this.sourceLabel = sourceLabel;
        this.clockIcon = clockIcon;
        this.stopIcon = stopIcon;
        this.stopDetailText = stopDetailText;
        this.waitTypeAnswerText = waitTypeAnswerText;
        this.waitTypeLayout = waitTypeLayout;
        this.stopTitleText = stopTitleText;
        this.scrollView = scrollView;
        this.sweepIcon = sweepIcon;
        this.sweepDetailText = sweepDetailText;
        this.sweepAnswerText = sweepAnswerText;
        this.sweepTitleText = sweepTitleText;
        this.sweepLayout = sweepLayout;
        this.newRequestText = newRequestText;
        this.timeLayout = timeLayout;
        this.approximateLabel = approximateLabel;
        this.timeToPickupLabel = timeToPickupLabel;
        this.estimatedTimeText = estimatedTimeText;
        this.sourceText = sourceText;
    }
}
