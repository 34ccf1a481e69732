/*
 * Stores seventeen view references in public final fields, set once by the constructor from
 * arguments a subclass supplies. It also keeps a protected view model reference that the subclass
 * assigns and reads. The constructor forwards the local field count to ViewDataBinding before it
 * assigns any field.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.readyForPickup.ReadyForPickupViewModel;

public abstract class ReadyForPickupBinding extends ViewDataBinding {
    public final LinearLayout mAddressLayout;
    public final ImageView mCallIcon;
    public final TextView mCallPassengerLabel;
    public final TextView mDelayMessageText;
    public final TextView mDestination2Text;
    public final ImageView mDestinationIcon;
    public final RelativeLayout mMapContainer;
    public final ImageView mSourceIcon;
    public final Button mAcceptButton;
    public final LinearLayout mActionContainer;
    public final Button mRejectButton;
    public final RelativeLayout mSourceDestinationLayout;
    public final TextView mTitleText;
    public final TextView mTimerColonText;
    public final TextView mMinutesText;
    public final TextView mSecondsText;
    public final ImageView mDestination2Icon;
    /**
     * Protected so the subclass can assign it in setViewModel and read it both in its click
     * callbacks and when it rebinds views.
     */
    protected ReadyForPickupViewModel viewModel;

    /**
     * Parameters are matched by position, and several share the type TextView or ImageView. A
     * subclass that passes two of them in swapped order still compiles and binds the wrong views,
     * so the casts in a subclass must follow this exact order.
     */
    protected ReadyForPickupBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mAddressLayout, ImageView mCallIcon, TextView mCallPassengerLabel
        , TextView mDelayMessageText, TextView mDestination2Text, ImageView mDestinationIcon
        ,  RelativeLayout mMapContainer, ImageView mSourceIcon, Button mAcceptButton
        , LinearLayout mActionContainer, Button mRejectButton, RelativeLayout mSourceDestinationLayout
        , TextView mTitleText, TextView mTimerColonText, TextView mMinutesText
        , TextView mSecondsText, ImageView mDestination2Icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAddressLayout = mAddressLayout;
        this.mCallIcon = mCallIcon;
        this.mCallPassengerLabel = mCallPassengerLabel;
        this.mDelayMessageText = mDelayMessageText;
        this.mDestination2Text = mDestination2Text;
        this.mDestinationIcon = mDestinationIcon;
        this.mMapContainer = mMapContainer;
        this.mSourceIcon = mSourceIcon;
        this.mAcceptButton = mAcceptButton;
        this.mActionContainer = mActionContainer;
        this.mRejectButton = mRejectButton;
        this.mSourceDestinationLayout = mSourceDestinationLayout;
        this.mTitleText = mTitleText;
        this.mTimerColonText = mTimerColonText;
        this.mMinutesText = mMinutesText;
        this.mSecondsText = mSecondsText;
        this.mDestination2Icon = mDestination2Icon;
    }

}
