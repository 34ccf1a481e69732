/*
 * Connects the new-password layout to NewPasswordViewModel. The public constructor asks
 * mapBindings for nine slots. The private one casts them, keeps the back icon itself since the
 * base class has no field for it, builds two ItemClickListener callbacks and calls invalidateAll.
 * The resulting executeBindings pass attaches the callbacks, and onItemClick forwards clicks to
 * whatever model is set at click time.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brarano.driver.R;

/**
 * Binds the new-password layout. The back icon sends source id 1 to close and the submit
 * button sends id 2 to submit.
 */
public class NewPasswordBindingImpl extends NewPasswordBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 8 come from these ids, while slots 1 and 2 are the back icon and submit button
     * and slot 0 is the root. The constructor's casts depend on this table, e.g. new_pass at 6
     * becomes the newPasswordEdit argument and pass at 5 its label.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titr, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.pass, 5);
        sViewsWithIds.put(R.id.new_pass, 6);
        sViewsWithIds.put(R.id.rePass, 7);
        sViewsWithIds.put(R.id.re_new_pass, 8);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRoot;
    private final android.view.View.OnClickListener mCallback2;
    private final android.widget.ImageView mBackIcon;
    private final android.view.View.OnClickListener mCallback1;
    public NewPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private NewPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
        this.submitButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // The back icon is kept here rather than in the base class, so it is only reachable inside
        // this binding.
        this.mBackIcon = (android.widget.ImageView) bindings[1];
        this.mBackIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.brarano.driver.ui.listener.ItemClickListener(this, 2);
        mCallback1 = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        // Called after both callbacks exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brarano.driver.ui.newPassword.NewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which executeBindings needs to attach listeners; a pending bit
                // 1 from setViewModel is overwritten.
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

    public void setViewModel(com.brarano.driver.ui.newPassword.NewPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 has no branch in executeBindings, so this rebind only clears flags; the new
            // model takes effect because onItemClick reads mViewModel on each click.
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
        // A null model makes either case a no-op; ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brarano.driver.ui.newPassword.NewPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brarano.driver.ui.newPassword.NewPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, then listeners are set outside it, so a
        // concurrent flag change waits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(this.mCallback2);
            this.mBackIcon.setOnClickListener(this.mCallback1);
        }
    }
}
