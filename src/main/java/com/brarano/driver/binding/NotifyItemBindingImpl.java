/*
 * Binds a notification row by locating its views only: six ids map to slots 1–6, the root takes
 * slot 0, and no variables or observables are bound. The dirty flag makes hasPendingBindings
 * report true until the first executeBindings pass, and that pass only clears the flag.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;

public class NotifyItemBindingImpl extends AbstractNotifyItemBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_notification_container, 1);
        sViewsWithIds.put(R.id.message_title, 2);
        sViewsWithIds.put(R.id.message_detail, 3);
        sViewsWithIds.put(R.id.delete_info_notif, 4);
        sViewsWithIds.put(R.id.info_notification_icon, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;

    public NotifyItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }
    private NotifyItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order differs from parameter order: slot 4 is the delete button, 6 the guideline, 1
        // the container, 5 the icon, 3 the detail text and 2 the title.
        super(_bindingComponent, _root, 0, (android.widget.ImageView) _bindings[4], (Guideline) _bindings[6], (ConstraintLayout) _bindings[1], (android.widget.ImageView) _bindings[5], (TextView) _bindings[3], (TextView) _bindings[2]);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        // No variable is held; every id returns true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

}
