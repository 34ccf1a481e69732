/*
 * Declares the support screen's four views (a call button, a root layout, a message list and a
 * text view) as final public fields, plus a protected mViewModel for a subclass. The constructor
 * passes localFieldCount to ViewDataBinding and assigns each view once from its parameter.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.support.SupportViewModel;

public abstract class SupportBinding extends ViewDataBinding {
    protected SupportViewModel mViewModel;
    public final Button callButton;
    public final RelativeLayout rootLayout;
    public final RecyclerView messageList;
    public final TextView emptyText;

    protected SupportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button callButton
        , RelativeLayout rootLayout
        , RecyclerView messageList
        , TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.callButton = callButton;
        this.rootLayout = rootLayout;
        this.messageList = messageList;
        this.emptyText = emptyText;
    }

}
