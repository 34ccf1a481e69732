/*
 * Binds a layout whose single mapped view is its RelativeLayout root, keeping a HeatMapViewModel
 * reference set through setVariable or setViewModel. No view property reads the model, so
 * executeBindings only clears the dirty flag that invalidateAll set. hasPendingBindings reports
 * true between those two calls.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarano.driver.ui.heatMap.HeatMapViewModel;

public class HeatMapBindingImpl extends HeatMapBinding  {

    // views
    private final RelativeLayout root;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public HeatMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one slot, which holds the root; both lookup tables are null because
        // no other view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HeatMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
    }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((HeatMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value; any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the reference only; it sets no flag and requests no rebind, since nothing in the
     * layout depends on it.
     */
    public void setViewModel(HeatMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
