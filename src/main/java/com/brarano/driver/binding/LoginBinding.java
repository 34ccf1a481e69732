package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.ui.login.LoginViewModel;

/**
 * Holds the login layout's ten views, each assigned once in the constructor. A subclass must pass
 * them in parameter order. Swapping two of the same type, such as passwordInput and usernameInput,
 * still compiles but stores the wrong view.
 */
public abstract class LoginBinding extends ViewDataBinding {
    protected LoginViewModel mViewModel;
    public final Button submitButton;
    public final EditText passwordInput;
    public final EditText usernameInput;
    public final TextView passwordLabel;
    public final TextView loginTitle;
    public final TextView forgotText;
    public final Button registerButton;
    public final ImageView passwordToggleImage;
    public final Button helpButton;
    public final TextView usernameLabel;

    protected LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button submitButton
        , EditText passwordInput
        , EditText usernameInput
        , TextView passwordLabel
        , TextView loginTitle
        , TextView forgotText
        , Button registerButton
        , ImageView passwordToggleImage
        , Button helpButton
        , TextView usernameLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.passwordLabel = passwordLabel;
        this.loginTitle = loginTitle;
        this.forgotText = forgotText;
        this.registerButton = registerButton;
        this.passwordToggleImage = passwordToggleImage;
        this.helpButton = helpButton;
        this.usernameLabel = usernameLabel;
    }

}
