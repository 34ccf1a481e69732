/*
 * Connects the reserve-list layout to ListReserveBinding. The constructor finds six views through
 * mapBindings(), passes five up and keeps the root layout. A model can be stored but feeds no
 * view, so the dirty bits matter only to hasPendingBindings() until executeBindings() clears them.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarano.driver.R;

/**
 * A binding with no expressions. It only looks up views, so executeBindings() has nothing to update.
 */
public class ListReserveBindingImpl extends ListReserveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 come from these ids; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titr, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.my_ride_list_recycler_view, 4);
        sViewsWithIds.put(R.id.txt_result, 5);
    }
    // views
    private final RelativeLayout rootLayout;

    public ListReserveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListReserveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so onFieldChange() has nothing to react to.
        super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 keeps hasPendingBindings() returning true until the next executeBindings() clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is viewModel; other ids return false, and a wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.brarano.driver.ui.listReserve.ListReserveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.brarano.driver.ui.listReserve.ListReserveViewModel ViewModel) {
        // No dirty bit and no rebind, since executeBindings() never reads the model.
        this.viewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; it ends the pending state from
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
