/*
 * Binds a ChargeBalanceViewModel to its layout. Two observable string fields on the view model,
 * balance and currency, supply the text of balanceText and amountLabel, and a tap on confirmButton
 * calls the view model's submit(). setViewModel, invalidateAll and the observable callbacks routed
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Bit 0x1 stands for
 * balance, 0x2 for currency, 0x4 for a new view model and 0x8 for a full invalidation.
 */
package com.brarano.driver.binding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.chargeBalance.ChargeBalanceViewModel;

public class ChargeBalanceBindingImpl extends ChargeBalanceBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to slots 4–7 of the array that mapBindings fills. Slots 0–3 hold the
     * root and the three views this class writes to or listens on.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brarano.driver.R.id.titr, 4);
        sViewsWithIds.put(com.brarano.driver.R.id.textCredit, 5);
        sViewsWithIds.put(com.brarano.driver.R.id.my_radio_group, 6);
        sViewsWithIds.put(com.brarano.driver.R.id.ed_price_zain_charge, 7);
    }
    // views
    private final RelativeLayout mRootLayout;
    /**
     * Built with callback id 1 and attached to confirmButton; onItemClick ignores the id because
     * this is the only clickable view.
     */
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8 before the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ChargeBalanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover every index from 0 to 7 used in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChargeBalanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. localFieldId 0 is balance and 1 is currency, in
        // both onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (EditText) bindings[7]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Tags are cleared only on the views in slots 0–3; the id-mapped views in slots 4–7 are
        // left untouched.
        this.confirmButton.setTag(null);
        this.amountLabel.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8, and every mask
                // tested in executeBindings contains 0x8.
                mDirtyFlags = 0x8L;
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
     * Accepts only variable id 1. Any other id leaves the binding unchanged and returns false,
     * which tells the caller this layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ChargeBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChargeBalanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xe, so a new view model re-reads both observables and
            // moves the registrations to them. It is not in 0x8, so the click listener is not
            // reattached; for example, flags 0x4 give 0x4 & 0xd = 0x4 but 0x4 & 0x8 = 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reads the view model at click time, so a view model set after the listener was attached is
     * still used. With none set, the tap does nothing.
     */
    @Override
    public final void onItemClick(int arg_1, View View) {
        // viewModel
        ChargeBalanceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {














            viewModel.submit();
        }
    }

    /**
     * Routes a change from observable slot 0 or 1 to its handler. The casts rely on slot 0 holding
     * balance and slot 1 holding currency, as registered in executeBindings. Unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only property id 0, which an ObservableField reports when its value is set, marks bit
        // 0x1. Returning true is what makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // Same rule as the balance handler, applied to currency and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        ChargeBalanceViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ObservableField<java.lang.String> viewModelSubtitle = null;

        // Runs for bit 0x1, 0x4 or 0x8. With flags 0x1 alone, 0x1 & 0xe = 0, so only balanceText
        // is refreshed and the currency block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.balance
                        viewModelTitle = viewModel.balance;
                }
            }


            // With no view model this passes null, so slot 0 follows no balance observable and
            // balanceText receives a null text.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.balance.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.currency
                        viewModelSubtitle = viewModel.currency;
                }
            }


            updateRegistration(1, viewModelSubtitle);

            if (viewModelSubtitle != null) {
                // read viewModel.currency.get()
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation attaches the listener; a new view model does not need it,
            // because onItemClick reads the view model when the tap happens.
            this.confirmButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelTitleGet);
        }
    }
}
