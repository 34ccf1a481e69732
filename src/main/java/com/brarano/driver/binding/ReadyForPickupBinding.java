package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.readyForPickup.ReadyForPickupViewModel;

/**
 * Base for the ready-for-pickup screen. The argument order in the subclass constructor alone
 * decides which view each field holds; the field names do not.
 */
public abstract class ReadyForPickupBinding extends ViewDataBinding {
    public final LinearLayout mBottomContainer;
    public final ImageView mAvatarImage;
    public final TextView mNameText;
    public final TextView mDelayMessageText;
    public final TextView mDestination2Text;
    public final ImageView mCallImage;
    public final RelativeLayout mMapContainer;
    public final ImageView mArrowImage;
    public final Button mAcceptButton;
    public final LinearLayout mActionContainer;
    public final Button mRejectButton;
    public final RelativeLayout mFooterLayout;
    public final TextView mDistanceText;
    public final TextView mEtaText;
    public final TextView mMinutesText;
    public final TextView mSecondsText;
    public final ImageView mCloseImage;
    protected ReadyForPickupViewModel viewModel;

    /**
     * Parameters are stored in declaration order. Many share a type, so swapping two still
     * compiles but stores the wrong view under a name.
     */
    protected ReadyForPickupBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mBottomContainer, ImageView mAvatarImage, TextView mNameText
        , TextView mDelayMessageText, TextView mDestination2Text, ImageView mCallImage
        ,  RelativeLayout mMapContainer, ImageView mArrowImage, Button mAcceptButton
        , LinearLayout mActionContainer, Button mRejectButton, RelativeLayout mFooterLayout
        , TextView mDistanceText, TextView mEtaText, TextView mMinutesText
        , TextView mSecondsText, ImageView mCloseImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBottomContainer = mBottomContainer;
        this.mAvatarImage = mAvatarImage;
        this.mNameText = mNameText;
        this.mDelayMessageText = mDelayMessageText;
        this.mDestination2Text = mDestination2Text;
        this.mCallImage = mCallImage;
        this.mMapContainer = mMapContainer;
        this.mArrowImage = mArrowImage;
        this.mAcceptButton = mAcceptButton;
        this.mActionContainer = mActionContainer;
        this.mRejectButton = mRejectButton;
        this.mFooterLayout = mFooterLayout;
        this.mDistanceText = mDistanceText;
        this.mEtaText = mEtaText;
        this.mMinutesText = mMinutesText;
        this.mSecondsText = mSecondsText;
        this.mCloseImage = mCloseImage;
    }

}
