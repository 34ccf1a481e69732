/*
 * Connects the login layout's clickable views to LoginViewModel handlers. The public constructor
 * asks mapBindings for eleven slots, and the private one casts them, builds the ItemClickListener
 * callbacks and calls invalidateAll. The next executeBindings pass sees dirty bit 0x2 and attaches
 * the callbacks. A click then reaches onItemClick, which reads mViewModel at that moment, so a
 * model set after binding is still used.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brarano.driver.R;

/**
 * Binds the login layout. Each clickable view gets an ItemClickListener whose id picks a case in
 * onItemClick and so a method on the view model.
 */
public class LoginBindingImpl extends LoginBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the views that carry no binding expression to slots 6 to 10; slot 0 is the root and 1
     * to 5 are the other views the constructor casts, so the ranges must not overlap and must fit
     * the count of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_text, 6);
        sViewsWithIds.put(R.id.user_name_text, 7);
        sViewsWithIds.put(R.id.etUsername, 8);
        sViewsWithIds.put(R.id.password_text, 9);
        sViewsWithIds.put(R.id.etPassword, 10);
    }

    /**
     * Starts as -1 so every bit is set; invalidateAll in the constructor then narrows it to 2.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRoot;
    /**
     * Each callback's id must match its case in onItemClick: password toggle 1, forgot 2,
     * submit 3, help 4, register 5.
     */
    private final android.view.View.OnClickListener mCallback4;
    public LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot order fixed by the mapping; a slot holding a different view
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.submitButton.setTag(null);
        this.forgotText.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.registerButton.setTag(null);
        this.passwordToggleImage.setTag(null);
        this.helpButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.brarano.driver.ui.listener.ItemClickListener(this, 4);
        mCallback5 = new com.brarano.driver.ui.listener.ItemClickListener(this, 5);
        mCallback2 = new com.brarano.driver.ui.listener.ItemClickListener(this, 2);
        mCallback3 = new com.brarano.driver.ui.listener.ItemClickListener(this, 3);
        mCallback1 = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        // Must come after the callbacks are built, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 1 is taken, as the view model; any other id returns false so the caller can tell
        // the variable was not set, and a wrong object type fails at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brarano.driver.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 2, the bit executeBindings checks before attaching listeners; any
                // bit 1 already set by setViewModel is overwritten.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.brarano.driver.ui.login.LoginViewModel ViewModel) {
        // Marks bit 1 and notifies property 1, but executeBindings acts only on bit 2, so the
        // rebind this triggers clears the flag without touching views; clicks still see the new
        // model because onItemClick reads mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local and skips the call when it is null, so a click
        // before setViewModel does nothing; an id outside 1 to 5 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brarano.driver.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPasswordToggleClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brarano.driver.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onForgetPasswordClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brarano.driver.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.brarano.driver.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrivacyPolicyClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.brarano.driver.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRegisterClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared inside the lock but views are updated outside it, so a
        // setViewModel racing with this pass sets its bit again for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll; a flag value of 1 alone, left by setViewModel,
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(this.mCallback3);
            this.forgotText.setOnClickListener(this.mCallback2);
            this.registerButton.setOnClickListener(this.mCallback5);
            this.passwordToggleImage.setOnClickListener(this.mCallback1);
            this.helpButton.setOnClickListener(this.mCallback4);
        }
    }
}
