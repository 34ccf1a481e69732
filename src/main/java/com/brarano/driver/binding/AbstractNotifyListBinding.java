/*
 * Holds the notification list screen's list layout, recycler view and two texts as public final
 * fields, plus a protected view model. NotifyListBindingImpl supplies the views from its bindings
 * array and assigns the view model through setViewModel.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.notifylist.NotifyListViewModel;

/**
 * Base class for {@link NotifyListBindingImpl}.
 */
public abstract class AbstractNotifyListBinding extends ViewDataBinding {
    public final RelativeLayout listLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView resultText;
    /**
     * Assigned by NotifyListBindingImpl.setViewModel without a rebind; no view is bound from it.
     */
    protected NotifyListViewModel viewModel;

    // constructor
    protected AbstractNotifyListBinding(
            android.databinding.DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout listLayout,
            RecyclerView recyclerView,
            TextView titleText,
            TextView resultText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.resultText = resultText;
    }

}
