package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.ui.invoice.InvoiceActivityVM;

/**
 * Holds the views of the invoice layout for a subclass that fills them. The subclass must pass the
 * views in the constructor's parameter order, not the field order.
 */
public abstract class InvoiceBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView dateText;
    public final TextView headerText;
    public final ImageView logoImage;
    public final Button payButton;
    /**
     * Not assigned here. A subclass sets it.
     */
    protected InvoiceActivityVM mViewModel;
    public final TextView subtitleText;
    public final TextView taxText;
    public final TextView totalText;

    protected InvoiceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView headerText, TextView subtitleText, ImageView logoImage, TextView dateText, Button payButton, TextView totalText, TextView taxText, TextView amountText) {
        // localFieldCount is the number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.dateText = dateText;
        this.payButton = payButton;
        this.totalText = totalText;
        this.taxText = taxText;
        this.amountText = amountText;
    }
}
