/*
 * Declares the settings layout's six views as final public fields, plus a protected viewModel for
 * a subclass to fill. Each field is set once from the constructor parameter of the same name, so
 * the subclass decides which view each one holds. The four TextView parameters can be swapped
 * without a compile error.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarano.driver.ui.setting.SettingViewModel;

import ir.briletia.loadingbutton.NormalButton;

public abstract class SettingBinding extends ViewDataBinding {
    protected SettingViewModel viewModel;
    public final NormalButton saveButton;
    public final TextView titleText;
    public final Spinner languageSpinner;
    public final TextView labelText;
    public final TextView subtitleText;
    public final TextView aboutText;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged; SettingBindingImpl passes 1.
     */
    protected SettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , NormalButton saveButton
        , TextView titleText
        , Spinner languageSpinner
        , TextView labelText
        , TextView subtitleText
        , TextView aboutText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.languageSpinner = languageSpinner;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.aboutText = aboutText;
    }

}
