/*
 * Holds the account-bank screen's views as public final fields, plus a protected view model, as
 * the base that AccountBankBindingImpl extends. The subclass takes each view out of its mapped
 * bindings array and passes it to this constructor. The constructor first forwards the root,
 * binding component and observable-slot count to ViewDataBinding, then stores the views. The view
 * model is not assigned here; only the subclass's setViewModel sets it.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.driver.ui.accountBank.AccountBankViewModel;

/**
 * Base class for {@link AccountBankBindingImpl}.
 */
public abstract class AbstractAccountBankBinding extends ViewDataBinding {
    public final android.widget.Button bankAccountButton;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView imgMellat;
    public final LinearLayout infoLayout;
    public final EditText numberEdit;
    public final EditText shebaEdit;
    public final TextView titleText;
    public final LinearLayout topPanel;
    public final TextView numberText;
    public final TextView shebaText;
    /**
     * Null until setViewModel runs; the subclass null-checks it before reading its observables or
     * calling it.
     */
    protected AccountBankViewModel viewModel;

    // constructor
    protected AbstractAccountBankBinding(
            android.databinding.DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.Button bankAccountButton,
            android.widget.Button actionButton,
            android.widget.ImageView imgMellat,
            LinearLayout infoLayout,
            EditText numberEdit,
            EditText shebaEdit,
            TextView titleText,
            LinearLayout topPanel,
            TextView numberText,
            TextView shebaText
    ) {
        // The slot count tells ViewDataBinding how many observables the subclass may register;
        // AccountBankBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.bankAccountButton = bankAccountButton;
        this.actionButton = actionButton;
        this.imgMellat = imgMellat;
        this.infoLayout = infoLayout;
        this.numberEdit = numberEdit;
        this.shebaEdit = shebaEdit;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.numberText = numberText;
        this.shebaText = shebaText;
    }

}
