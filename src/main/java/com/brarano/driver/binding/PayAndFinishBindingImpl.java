/*
 * Binds a PayAndFinishViewModel to the pay-and-finish layout: the model's descriptionText fills
 * titleText, and a tap on payButton calls finishWithResult(1010) on the model. pendingFlags uses
 * bit 1 for a descriptionText change, 2 for a new model and 4 for a full rebind. executeBindings
 * takes and clears these bits under the lock, rereads the text when any bit is set and attaches
 * the click listener only on a full rebind.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.listener.ItemClickListener;
import com.brarano.driver.ui.payandfinish.PayAndFinishViewModel;

public class PayAndFinishBindingImpl extends PayAndFinishBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 3 and 4 are found by layout id; indexes 0 to 2 are left for mapBindings to find
        // through view tags, and only those views get setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.opeate_paymentandfinish, 4);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Created with source id 1, although onItemClick ignores the id.
     */
    private final View.OnClickListener onPayClick;
    // dirty flags
    private long pendingFlags;

    public PayAndFinishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, covering indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private PayAndFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, for descriptionText at updateRegistration index 0.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[2]
        );
        // invalidateAll at the end of the constructor replaces this with exactly 4.
        this.pendingFlags = -1L;
        this.payButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.onPayClick = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Index 0 is the only slot; the cast holds because only descriptionText, an
        // ObservableField<String>, is registered there.
        switch (index) {
            case 0:
                return onTitleTextChanged((ObservableField<String>) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the model, is accepted; other ids return false and change nothing.
        if (1 == variableId) {
            setModel((PayAndFinishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 alone satisfies both the text mask 0x7 and the listener
            // check 0x4.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    public void setModel(PayAndFinishViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 rereads and re-registers the text for the new model without reattaching the
            // listener, which reads this.viewModel when it fires.
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel
        PayAndFinishViewModel viewModel = this.viewModel;
        // sourceId is not checked, and with no model the tap is dropped.
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finishWithResult(1010);
        }
    }

    /**
     * Reads viewModel.descriptionText and registers it for change notifications.
     */
    private String getTitleTextGet() {
        // viewModel
        PayAndFinishViewModel viewModel = this.viewModel;
        // viewModel.descriptionText
        ObservableField<String> titleTextJavaLangStringViewModelGet = null;
        // viewModel.descriptionText != null
        boolean viewModelTitleTextJavaLangStringViewModelGetJavaLangObjectNull = false;
        // viewModel.descriptionText.get()
        String titleTextJavaLangStringViewModelGetTitleTextGet = null;
        // viewModel != null
        viewModelTitleTextJavaLangStringViewModelGetJavaLangObjectNull = (viewModel) != (null);
        if (viewModelTitleTextJavaLangStringViewModelGetJavaLangObjectNull) {
            titleTextJavaLangStringViewModelGet = viewModel.descriptionText;
        }
        // Registering null when there is no model or field drops the listener an earlier model
        // left at index 0.
        updateRegistration(0, titleTextJavaLangStringViewModelGet);
        viewModelTitleTextJavaLangStringViewModelGetJavaLangObjectNull = (titleTextJavaLangStringViewModelGet) != (null);
        if (viewModelTitleTextJavaLangStringViewModelGetJavaLangObjectNull) {
            titleTextJavaLangStringViewModelGetTitleTextGet = titleTextJavaLangStringViewModelGet.get();
        }

        return titleTextJavaLangStringViewModelGetTitleTextGet;
    }

    /**
     * ObservableField.set reports fieldId 0; other ids return false, raise no bit and schedule no
     * rebind.
     */
    private boolean onTitleTextChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    pendingFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        byte titleTextFlag;
        long dirtyFlagsLocal = 0;
        // Reading and zeroing the bits under one lock lets a change during the pass raise a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = pendingFlags;
            pendingFlags = 0L;
        }

        // Initialize dirty flag variables
        titleTextFlag = (byte) ((dirtyFlagsLocal) & (0x7L));

        // The mask 0x7 = 4 | 2 | 1, so a text change, a new model or a full rebind all reread the
        // title. For example, a descriptionText change leaves the bits at 1, and 1 & 0x7 = 1.
        String titleTextGet = null;

        if (titleTextFlag != 0) {
            titleTextGet = getTitleTextGet();
        }

        // Only a full rebind attaches the pay listener, so setModel alone never reaches this.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.payButton.setOnClickListener(onPayClick);
        }
        if (titleTextFlag != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
