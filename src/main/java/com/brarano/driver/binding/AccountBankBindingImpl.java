/*
 * Binds the account-bank screen to AccountBankViewModel: the card number and sheba code
 * observables fill the two edit texts, and taps on the back image and the action button call
 * onClose and onSubmit. A long of dirty bits records what changed. setViewModel, the observable
 * callbacks and invalidateAll each set bits and request a rebind, and executeBindings later
 * snapshots and clears the bits and updates only the views they cover. Each pass re-registers the
 * two observables at local slots 0 and 1, which routes their change events back through
 * onFieldChange.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.listener.ItemClickListener;
import com.brarano.driver.ui.accountBank.AccountBankViewModel;

public class AccountBankBindingImpl extends AbstractAccountBankBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 5–11 of the bindings array; slots 0–4 hold the tagged views (root,
     * back image, the two edit texts and the action button).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.img_mellat, 7);
        sViewsWithIds.put(R.id.bankAccount, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.txt_number, 10);
        sViewsWithIds.put(R.id.txt_sheba, 11);
    }

    private final RelativeLayout rootLayout;
    private final ImageView backImage;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener bankAccountClickListener;
    /**
     * Bit 1 means the card number changed, 2 the sheba code changed, 4 the view model was
     * replaced, 8 a full invalidation. It starts at -1, but the constructor's invalidateAll
     * replaces that with 8.
     */
    private long mDirtyFlags = -1;

    public AccountBankBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
    }

    private AccountBankBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 2 is the number of observable slots that executeBindings fills through
        // updateRegistration.
        super(_bindingComponent, _root, 2, (android.widget.Button) _bindings[8], (android.widget.Button) _bindings[4], (android.widget.ImageView) _bindings[7], (LinearLayout) _bindings[9], (EditText) _bindings[2], (EditText) _bindings[3], (TextView) _bindings[6], (LinearLayout) _bindings[5], (TextView) _bindings[10], (TextView) _bindings[11]);
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) _bindings[1];
        this.backImage.setTag(null);
        this.numberEdit.setTag(null);
        this.shebaEdit.setTag(null);
        setRootTag(_root);
        this.backClickListener = new ItemClickListener(this, 1);
        this.bankAccountClickListener = new ItemClickListener(this, 2);
        // Sets bit 8, which lies inside masks 13 and 14, so the first pass attaches the listeners
        // and fills both edit texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidTextNumber = null;
        String androidTextSheba = null;
        ObservableField<String> cardNumber = null;
        ObservableField<String> shebaCode = null;

        AccountBankViewModel viewModel = this.viewModel;
        // Mask 15 covers every bit. Example: after setViewModel only bit 4 is set; 4 & 13 and 4 &
        // 14 are nonzero, so both texts refresh, while 4 & 8 is zero, so the listeners are left
        // alone.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                cardNumber = viewModel != null ? viewModel.cardNumber : null;
                // Re-registering slot 0 tracks the current observable and drops the old one; with
                // no model, cardNumber is null and the edit text is set to null.
                updateRegistration(0, cardNumber);

                if (cardNumber != null) {
                    androidTextNumber = cardNumber.get();
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                shebaCode = viewModel != null ? viewModel.shebaCode : null;
                updateRegistration(1, shebaCode);

                if (shebaCode != null) {
                    androidTextSheba = shebaCode.get();
                }
            }
        }
        // The listeners are fixed objects made in the constructor, so they are attached only on a
        // full invalidation; bankAccountClickListener goes on actionButton.
        if ((dirtyFlags & 8L) != 0) {
            this.actionButton.setOnClickListener(bankAccountClickListener);
            this.backImage.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.numberEdit, androidTextNumber);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.shebaEdit, androidTextSheba);
        }
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast to AccountBankViewModel; any other id
        // returns false to show this binding did not take it.
        if (1 == fieldId) {
            setViewModel((AccountBankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AccountBankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onNumberChanged((ObservableField) object, fieldId);
            }
            case 1: {
                return onShebaChanged((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onNumberChanged(ObservableField<String> cardNumber, int fieldId) {
        switch (fieldId) {
            // Field id 0 means a change to the whole observable, which is what ObservableField.set
            // reports; returning true makes ViewDataBinding request a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onShebaChanged(ObservableField<String> shebaCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View clickedView) {
        // viewId is the id given to ItemClickListener in the constructor: 1 for the back image, 2
        // for the action button. With a null view model, either tap does nothing.
        switch (viewId) {
            case 1: {
                AccountBankViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {

                    viewModel.onClose();
                }
                break;
            }

            case 2: {
                AccountBankViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {

                    viewModel.onSubmit();
                }
                break;
            }
            default: {

                break;
            }
        }
    }
}
