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

    public final RelativeLayout mapLayout;

    public final Button firstButton;

    public final Button secondButton;

    public final TextView textView;

    public final TextView timeRideText;

    public final TextView timeText;

    /**
     * Null until DetailRideBindingImpl.setModel stores a model.
     */
    protected DetailRideViewModel viewModel;

    /**
     * Stores views already resolved by the subclass. The fields are final; of them the subclass
     * binds only firstButton and secondButton, and the rest are exposed as found.
     */
    protected DetailRideBinding(android.databinding.DataBindingComponent bindingComponent, View root, int viewCount,
                                TextView codeRideText,
                                TextView dateRideText,
                                RelativeLayout mapLayout,
                                Button firstButton,
                                Button secondButton,
                                TextView textView,
                                TextView timeRideText,
                                TextView timeText) {
        super(bindingComponent, root, viewCount);

        this.codeRideText = codeRideText;
        this.dateRideText = dateRideText;
        this.mapLayout = mapLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
        this.timeRideText = timeRideText;
        this.timeText = timeText;
    }
}
