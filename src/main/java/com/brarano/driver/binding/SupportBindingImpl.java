/*
 * Connects the support layout to SupportViewModel: the back icon sends source id 1, which calls
 * closeActivity, and the call button sends id 2, which calls dial. The public constructor maps six
 * slots. The private one casts them, keeps the back icon locally, builds both ItemClickListener
 * callbacks and calls invalidateAll, whose pass attaches them. onItemClick reads mViewModel at
 * click time and does nothing while it is null.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brarano.driver.R;

public class SupportBindingImpl extends SupportBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 5 come from these ids, and slots 1 and 2 are the back icon and call button, so
     * six slots cover indices 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titr, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.my_ride_list_recycler_view, 5);
    }

    /**
     * Starts with every bit set, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRoot;
    private final android.view.View.OnClickListener mCallback2;
    private final android.widget.ImageView mBackIcon;
    private final android.view.View.OnClickListener mCallback1;
    public SupportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private SupportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table: the Button at 2, the list layout at 4, the RecyclerView at
        // 5 and the title at 3.
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
        this.callButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBackIcon = (android.widget.ImageView) bindings[1];
        this.mBackIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        mCallback2 = new com.brarano.driver.ui.listener.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brarano.driver.ui.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 leads executeBindings to attach listeners; this overwrites any bit 1
                // left by setViewModel.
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

    public void setViewModel(com.brarano.driver.ui.support.SupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings has no branch for bit 1, so the rebind requested here only clears
            // flags; clicks see the new model anyway.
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
        // Each case copies mViewModel once, so the null check and the call see the same object
        // even if the field changes in between.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brarano.driver.ui.support.SupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brarano.driver.ui.support.SupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dial();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock, then updating views outside it, lets a flag set
        // meanwhile survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.callButton.setOnClickListener(this.mCallback2);
            this.mBackIcon.setOnClickListener(this.mCallback1);
        }
    }
}
