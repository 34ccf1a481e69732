/*
 * Wires two taps to a ForgetPasswordViewModel: mIconView calls onBackClicked and mSubmitButton
 * calls onSubmitClicked. No observables are bound, so onFieldChange always returns false.
 * executeBindings only attaches the two listeners, and only when bit 0x2, set by invalidateAll, is
 * present. setViewModel records bit 0x1, which executeBindings does not act on; each tap reads
 * mViewModel when it happens instead.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.forgetPassword.ForgetPasswordViewModel;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to slots 3–6. Slots 0–2 are the root, mIconView and mSubmitButton,
     * whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brarano.driver.R.id.titr, 3);
        sViewsWithIds.put(com.brarano.driver.R.id.desc, 4);
        sViewsWithIds.put(com.brarano.driver.R.id.tel_text, 5);
        sViewsWithIds.put(com.brarano.driver.R.id.tel_number, 6);
    }
    // views
    private final RelativeLayout mRootLayout;
    private final android.widget.ImageView mIconView;
    /**
     * Callback ids 1 and 2 select the branch taken in onItemClick. mCallback1 is attached to
     * mIconView and mCallback2 to mSubmitButton.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ForgetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0–6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing in this layout follows a view model field.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[2]
            , (EditText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mSubmitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        mCallback2 = new com.brarano.driver.ui.listener.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what causes the listeners
                // to be attached.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ForgetPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 triggers no view update. The rebind still runs a pass, which changes nothing
            // unless 0x2 is also pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int arg_1, android.view.View View) {
        // Ids other than 1 and 2 match no case and do nothing; a null view model also turns either
        // tap into a no-op.
        switch(arg_1) {
            case 1: {
                // viewModel
                ForgetPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                ForgetPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a concurrent invalidateAll gets a
            // pass of its own.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mIconView.setOnClickListener(mCallback1);
            this.mSubmitButton.setOnClickListener(mCallback2);
        }
    }
}
