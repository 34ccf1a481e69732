/*
 * Binds the messages layout, whose views carry no binding expressions. mapBindings fills six
 * slots: slot 0 becomes the root, and slots 1 to 5 are the views looked up by id, which the
 * constructor passes to the base class. Dirty flags follow the usual pattern, but executeBindings
 * has no view work to do and only clears them.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brarano.driver.R;

public class MessagesBindingImpl extends MessagesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the casts in the constructor, e.g. no_message at 3 becomes the
     * ConstraintLayout argument; the count 6 covers slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_news, 1);
        sViewsWithIds.put(R.id.rv_messages, 2);
        sViewsWithIds.put(R.id.no_message, 3);
        sViewsWithIds.put(R.id.no_message_icon, 4);
        sViewsWithIds.put(R.id.no_message_text, 5);
    }

    private long mDirtyFlags = -1;
    private final android.support.constraint.ConstraintLayout mRoot;
    public MessagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private MessagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
        this.mRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brarano.driver.ui.messages.MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only stores the model; it marks no flag and requests no rebind, since no view reads it.
     */
    public void setViewModel(com.brarano.driver.ui.messages.MessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    /**
     * Clears the flags so hasPendingBindings turns false; nothing else is bound.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
