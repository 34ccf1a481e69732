/*
 * Holds typed references to the views of a message-to-support form: an EditText, three TextViews,
 * a RelativeLayout container and a send Button. It also keeps a protected slot for a
 * SendToMessageSupportViewModel. The constructor stores only the views and leaves mViewModel
 * unset.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel;

public abstract class SendToMessageSupportBinding extends ViewDataBinding {
    public final TextView counterText;
    public final TextView errorText;
    public final TextView hintText;
    public final RelativeLayout inputContainer;
    public final EditText messageInput;
    protected SendToMessageSupportViewModel mViewModel;
    public final Button sendButton;

    /**
     * A subclass must pass each view in the parameter order shown here, which differs from the
     * field order. localFieldCount goes unchanged to ViewDataBinding.
     */
    protected SendToMessageSupportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, EditText messageInput, TextView hintText, Button sendButton, TextView errorText, TextView counterText, RelativeLayout inputContainer) {
        super(bindingComponent, root, localFieldCount);
        this.messageInput = messageInput;
        this.hintText = hintText;
        this.sendButton = sendButton;
        this.errorText = errorText;
        this.counterText = counterText;
        this.inputContainer = inputContainer;
    }
}
