/*
 * Declares the ride-detail layout's views as public final fields and keeps a protected
 * DetailRideViewModel slot. DetailRideBindingImpl looks each view up in its mapped bindings array
 * and passes them to the constructor. The constructor stores them after ViewDataBinding gets root
 * and the observed-field count; all listeners and text updates happen in that subclass.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.detailRide.DetailRideViewModel;

/**
 * Data binding class for the ride details.
 */
public abstract class DetailRideBinding extends ViewDataBinding {

    public final TextView codeRideText;

    public final TextView dateRideText;

    /**
     * Found through sViewsWithIds by its layout id rather than by a tag; no binding touches it.
     */
    public final RelativeLayout mapLayout;

    public final Button supportButton;

    public final Button callPassengerButton;

    public final TextView rideDetailsLabel;

    public final TextView timeRideText;

    public final TextView timeText;

    /**
     * Assigned by DetailRideBindingImpl.setModel. The click handler and field getters there read
     * it and treat null as no model, so clicks are ignored and the text is null.
     */
    protected DetailRideViewModel viewModel;

    /**
     * Stores views already resolved by the subclass. The fields are final; of them the subclass
     * binds only supportButton and callPassengerButton, and the rest are exposed as found.
     */
    protected DetailRideBinding(android.databinding.DataBindingComponent bindingComponent, View root, int viewCount,
                                TextView codeRideText,
                                TextView dateRideText,
                                RelativeLayout mapLayout,
                                Button supportButton,
                                Button callPassengerButton,
                                TextView rideDetailsLabel,
                                TextView timeRideText,
                                TextView timeText) {
        super(bindingComponent, root, viewCount);

        this.codeRideText = codeRideText;
        this.dateRideText = dateRideText;
        this.mapLayout = mapLayout;
        this.supportButton = supportButton;
        this.callPassengerButton = callPassengerButton;
        this.rideDetailsLabel = rideDetailsLabel;
        this.timeRideText = timeRideText;
        this.timeText = timeText;
    }
}
