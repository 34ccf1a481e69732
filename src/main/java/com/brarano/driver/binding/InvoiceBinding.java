/*
 * Holds typed references to the views of an invoice layout, plus a protected slot for its
 * InvoiceActivityVM, for use with Android data binding. A subclass passes the views into the
 * constructor, which stores them in public final fields that callers use directly.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.ui.invoice.InvoiceActivityVM;

public abstract class InvoiceBinding extends ViewDataBinding {
    public final TextView rideTimeLabel;
    public final TextView kmLabel;
    public final TextView rideDetailsLabel;
    public final ImageView logoImage;
    public final Button payButton;
    protected InvoiceActivityVM mViewModel;
    public final TextView distanceLabel;
    public final TextView minutesLabel;
    public final TextView thankYouText;

    /**
     * The view arguments come in a different order from the field declarations, so callers must
     * match parameters by name and type. localFieldCount goes unchanged to ViewDataBinding, and
     * mViewModel is left unset here.
     */
    protected InvoiceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView rideDetailsLabel, TextView distanceLabel, ImageView logoImage, TextView kmLabel, Button payButton, TextView thankYouText, TextView minutesLabel, TextView rideTimeLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rideDetailsLabel = rideDetailsLabel;
        this.distanceLabel = distanceLabel;
        this.logoImage = logoImage;
        this.kmLabel = kmLabel;
        this.payButton = payButton;
        this.thankYouText = thankYouText;
        this.minutesLabel = minutesLabel;
        this.rideTimeLabel = rideTimeLabel;
    }
}
