/*
 * Base binding type for the messages screen: the constructor hands the component, root and field
 * count to ViewDataBinding and stores the five views the subclass casts from the mapped array.
 * Callers can then reach the toolbar, the message list and the empty-state views directly. The
 * view model field is left for subclasses to set.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarano.driver.ui.messages.MessagesViewModel;

public abstract class MessagesBinding extends ViewDataBinding {

    protected MessagesBinding(android.databinding.DataBindingComponent _bindingComponent
            , View _root
            , int _localFieldCount
            , android.support.constraint.ConstraintLayout noMessageLayout
            , android.widget.ImageView noMessageIcon
            , android.widget.TextView noMessageText
            , android.support.v7.widget.RecyclerView rvMessages
            , android.support.v7.widget.Toolbar toolbarNews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noMessageLayout = noMessageLayout;
        this.noMessageIcon = noMessageIcon;
        this.noMessageText = noMessageText;
        this.rvMessages = rvMessages;
        this.toolbarNews = toolbarNews;
    }

    protected MessagesViewModel mViewModel;


    public final android.support.constraint.ConstraintLayout noMessageLayout;
    public final android.widget.ImageView noMessageIcon;
    public final android.widget.TextView noMessageText;
    public final android.support.v7.widget.RecyclerView rvMessages;
    public final android.support.v7.widget.Toolbar toolbarNews;
}
