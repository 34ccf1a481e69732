/*
 * Abstract base holding only a protected HeatMapViewModel reference; it exposes no views and
 * passes the local field count upward.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarano.driver.ui.heatMap.HeatMapViewModel;

public abstract class HeatMapBinding extends ViewDataBinding {
    protected HeatMapViewModel mViewModel;

    protected HeatMapBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
