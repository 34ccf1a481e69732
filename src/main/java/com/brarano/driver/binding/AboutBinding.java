/*
 * Base binding type for the about screen: passes the component, root and field count to
 * ViewDataBinding and holds a view model for subclasses.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarano.driver.ui.about.AboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {

    protected AboutBinding(android.databinding.DataBindingComponent _bindingComponent
            , View _root
            , int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected AboutViewModel mViewModel;

}
