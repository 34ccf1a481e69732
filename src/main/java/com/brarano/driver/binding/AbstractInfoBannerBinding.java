package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Info banner views, all final and set once by the constructor. Unlike the other bindings, the
 * container layout is a public field and there is no view model.
 */
public abstract class AbstractInfoBannerBinding extends ViewDataBinding {
    public final android.widget.ImageView deleteButton;
    public final Guideline guideline;
    public final ImageView infoIcon;
    public final TextView detailText;
    public final TextView titleText;
    public final ConstraintLayout containerLayout;

    // constructor
    protected AbstractInfoBannerBinding(
            android.databinding.DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.ImageView deleteButton,
            Guideline guideline,
            ImageView infoIcon,
            TextView detailText,
            TextView titleText,
            ConstraintLayout containerLayout
    ) {
        // The two ImageView parameters are not adjacent. Swapping them still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.guideline = guideline;
        this.infoIcon = infoIcon;
        this.detailText = detailText;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
    }

}
