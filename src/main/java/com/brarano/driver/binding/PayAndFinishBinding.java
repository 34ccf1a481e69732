/*
 * Declares the pay-and-finish layout's views as public final fields and keeps a protected
 * PayAndFinishViewModel slot. PayAndFinishBindingImpl resolves the views and passes them in, and
 * this constructor stores them after handing root and the observed-field count to ViewDataBinding.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarano.driver.ui.payandfinish.PayAndFinishViewModel;

/**
 * Data binding class for the pay and finish screen.
 */
public abstract class PayAndFinishBinding extends ViewDataBinding {

    public final Button payButton;

    public final ConstraintLayout constraintLayout;

    public final Button finishButton;

    public final TextView titleText;

    /**
     * Assigned by PayAndFinishBindingImpl.setModel and read when the pay button is clicked; while
     * it is null the click is dropped.
     */
    protected PayAndFinishViewModel viewModel;

    protected PayAndFinishBinding(android.databinding.DataBindingComponent bindingComponent, View root, int viewCount,
                                  Button payButton,
                                  ConstraintLayout constraintLayout,
                                  Button finishButton,
                                  TextView titleText) {
        super(bindingComponent, root, viewCount);

        this.payButton = payButton;
        this.constraintLayout = constraintLayout;
        this.finishButton = finishButton;
        this.titleText = titleText;
    }
}
