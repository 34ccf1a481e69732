/*
 * Holds the balance-charging layout's views as public final fields, plus a protected
 * ChargeBalanceViewModel slot. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores the seven views exactly as they are passed;
 * no data is bound here.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarano.driver.ui.chargeBalance.ChargeBalanceViewModel;

/**
 * Data binding class for charging balance.
 */
public abstract class ChargeBalanceBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final TextView amountLabel;

    public final EditText amountInput;

    public final RadioGroup paymentGroup;

    public final TextView titleText;

    public final TextView balanceText;

    public final TextView priceText;

    /**
     * Starts null, and nothing in this class assigns it.
     */
    protected ChargeBalanceViewModel viewModel;

    protected ChargeBalanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int viewCount,
                                   Button confirmButton,
                                   TextView amountLabel,
                                   EditText amountInput,
                                   RadioGroup paymentGroup,
                                   TextView titleText,
                                   TextView balanceText,
                                   TextView priceText) {
        // ViewDataBinding needs root and viewCount before any view field is stored; viewCount
        // sizes its table of observed fields.
        super(bindingComponent, root, viewCount);

        this.confirmButton = confirmButton;
        this.amountLabel = amountLabel;
        this.amountInput = amountInput;
        this.paymentGroup = paymentGroup;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.priceText = priceText;
    }
}
