/*
 * Holds the five view references and the view model slot for one layout. A subclass's constructor
 * passes the views in; they are stored in public final fields, and the local field count goes to
 * ViewDataBinding.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.driver.ui.forgetPassword.ForgetPasswordViewModel;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
    public final TextView mTitleText;
    public final Button mSubmitButton;
    public final EditText mPhoneInput;
    public final TextView mSubtitleText;
    public final TextView mMessageText;
    protected ForgetPasswordViewModel mViewModel;

    /**
     * Views are matched by position, and four of the parameters are TextView, so the argument
     * order alone decides which view lands in which field.
     */
    protected ForgetPasswordBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView mTitleText, Button mSubmitButton, EditText mPhoneInput
        , TextView mSubtitleText, TextView mMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleText = mTitleText;
        this.mSubmitButton = mSubmitButton;
        this.mPhoneInput = mPhoneInput;
        this.mSubtitleText = mSubtitleText;
        this.mMessageText = mMessageText;
    }

}
