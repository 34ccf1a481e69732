/*
 * Base binding type for the support child screen: the constructor hands the component, root and
 * field count to ViewDataBinding and keeps four views as public final fields, with the view model
 * left for subclasses. The parameter order is the order in which a subclass passes its mapped
 * views.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarano.driver.ui.supportChild.SupportChildViewModel;

public abstract class SupportChildBinding extends ViewDataBinding {

    protected SupportChildBinding(android.databinding.DataBindingComponent _bindingComponent
            , View _root
            , int _localFieldCount
            , android.widget.Button backButton
            , android.widget.RelativeLayout listLayout
            , android.support.v7.widget.RecyclerView myRideList
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.listLayout = listLayout;
        this.myRideList = myRideList;
        this.titleText = titleText;
    }

    protected SupportChildViewModel mViewModel;


    public final android.widget.Button backButton;
    public final android.widget.RelativeLayout listLayout;
    public final android.support.v7.widget.RecyclerView myRideList;
    public final android.widget.TextView titleText;
}
