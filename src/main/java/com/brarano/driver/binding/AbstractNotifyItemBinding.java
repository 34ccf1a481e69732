/*
 * Holds a notification row's views as public final fields; NotifyItemBindingImpl fills them from
 * its mapped bindings array. No view model or other variable is declared, so the subclass has
 * nothing to bind, and these fields are the only way to reach the row's views.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

/**
 * Base class for {@link NotifyItemBindingImpl}.
 */
public abstract class AbstractNotifyItemBinding extends ViewDataBinding {
    public final android.widget.ImageView deleteButton;
    public final Guideline guideline;
    public final ConstraintLayout container;
    public final android.widget.ImageView iconImage;
    public final TextView detailText;
    public final TextView titleText;

    // constructor
    protected AbstractNotifyItemBinding(
            android.databinding.DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.ImageView deleteButton,
            Guideline guideline,
            ConstraintLayout container,
            android.widget.ImageView iconImage,
            TextView detailText,
            TextView titleText
    ) {
        // NotifyItemBindingImpl passes 0 here because the row registers no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.guideline = guideline;
        this.container = container;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.titleText = titleText;
    }

}
