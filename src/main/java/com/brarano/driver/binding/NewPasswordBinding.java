/*
 * Base binding type for the new-password screen: the constructor hands the component, root and
 * field count to ViewDataBinding. It keeps seven views, among them the two password edit fields
 * and the submit button, as public final fields. The constructor's parameter order is the order in
 * which a subclass must pass its mapped views; swapping two of the same type, such as the two
 * EditTexts, would compile but bind the wrong view.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarano.driver.ui.newPassword.NewPasswordViewModel;

public abstract class NewPasswordBinding extends ViewDataBinding {

    protected NewPasswordBinding(android.databinding.DataBindingComponent _bindingComponent
            , View _root
            , int _localFieldCount
            , android.widget.Button submitButton
            , android.widget.TextView descText
            , android.widget.EditText newPasswordEdit
            , android.widget.TextView newPasswordLabel
            , android.widget.EditText reNewPasswordEdit
            , android.widget.TextView reNewPasswordLabel
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.descText = descText;
        this.newPasswordEdit = newPasswordEdit;
        this.newPasswordLabel = newPasswordLabel;
        this.reNewPasswordEdit = reNewPasswordEdit;
        this.reNewPasswordLabel = reNewPasswordLabel;
        this.titleText = titleText;
    }

    protected NewPasswordViewModel mViewModel;


    public final android.widget.Button submitButton;
    public final android.widget.TextView descText;
    public final android.widget.EditText newPasswordEdit;
    public final android.widget.TextView newPasswordLabel;
    public final android.widget.EditText reNewPasswordEdit;
    public final android.widget.TextView reNewPasswordLabel;
    public final android.widget.TextView titleText;
}
