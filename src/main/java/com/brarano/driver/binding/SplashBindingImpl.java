/*
 * Connects the splash layout to SplashBinding with no data or click bindings. The constructor
 * finds the root layout and the GIF view through mapBindings(), passes the GIF view up and keeps
 * the root. setViewModel() only stores the model, onFieldChange() has nothing to observe, and
 * executeBindings() just clears the bit that invalidateAll() set.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brarano.driver.R;

public class SplashBindingImpl extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the GIF view; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gif_view, 1);
    }
    // views
    private final LinearLayout rootLayout;

    public SplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the GIF view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
        , (pl.droidsonroids.gif.GifImageView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            setViewModel((com.brarano.driver.ui.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.brarano.driver.ui.splash.SplashViewModel ViewModel) {
        // No dirty bit and no rebind, since no view reads the model.
        this.viewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state that hasPendingBindings() reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
