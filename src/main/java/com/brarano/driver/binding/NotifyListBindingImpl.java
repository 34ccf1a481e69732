/*
 * Binds the notification list screen by mapping four ids to slots 1–4, with the root at slot 0,
 * and handing the views to AbstractNotifyListBinding. It accepts a view model under variable id 1
 * but binds nothing from it, so executeBindings only clears the dirty flag and sets no view
 * content.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.notifylist.NotifyListViewModel;

public class NotifyListBindingImpl extends AbstractNotifyListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titr, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.my_ride_list_recycler_view, 3);
        sViewsWithIds.put(R.id.txt_result, 4);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public NotifyListBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Five slots: the root plus the four mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    private NotifyListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Parameter order differs from slot order: the list layout is slot 2, the recycler view 3,
        // the title 1 and the result text 4.
        super(_bindingComponent, _root, 0, (RelativeLayout) _bindings[2], (RecyclerView) _bindings[3], (TextView) _bindings[1], (TextView) _bindings[4]);
        this.rootLayout = (RelativeLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass; 2 is the bit
            // used here.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int fieldId, Object variable) {
        boolean variableSet = true;
        if (1 == fieldId) {
            setViewModel((NotifyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NotifyListViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
