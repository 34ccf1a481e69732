/*
 * Binds the support-message layout to a SendToMessageSupportViewModel through two click listeners
 * and no displayed data. The constructor finds eight views through mapBindings(), passes six of
 * them to SendToMessageSupportBinding and keeps the root and an image view. executeBindings()
 * attaches both listeners when invalidateAll()'s bit 0x2 is set. Both listeners are built with
 * this binding as their callback. onItemClick() reads mViewModel at click time and, by viewType 1
 * or 2, calls closeScreen() or submitMessage().
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarano.driver.R;

public class SendToMessageSupportBindingImpl extends SendToMessageSupportBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 come from these ids. Slots 0 to 2 are the root, the image view and the
        // Button passed third to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titr, 3);
        sViewsWithIds.put(R.id.support_text, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.length_text, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    // listeners
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;

    public SendToMessageSupportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots, one past the highest index (7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SendToMessageSupportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.sendButton.setTag(null);

        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // listeners
        secondClickListener = new com.brarano.driver.ui.listener.ItemClickListener(this, 2);
        // firstClickListener is built with 1 and secondClickListener with 2. These are the values
        // onItemClick() switches on: 1 calls closeScreen() and 2 calls submitMessage().
        firstClickListener = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // executeBindings() attaches both listeners only when 0x2 is set.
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
            setViewModel((com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings() never tests bit 0x1, so setting a view model changes no view. The click handlers
            // read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the viewModel id used in setVariable().
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int viewType, View view) {
        // A viewType other than 1 or 2 matches no case, and the click does nothing.
        switch(viewType) {
            case 1: {
                // OnClickListener
                // localize variables for thread safety
                // viewModel.closeScreen()
                com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy keeps the null check and the call on the same model even if
                // setViewModel() runs meanwhile; with no model nothing is called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                // OnClickListener
                // localize variables for thread safety
                // viewModel.submitMessage()
                com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as case 1, so a click before a model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submitMessage();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together lets bits set during this pass trigger a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass attaches both listeners. A later
        // pass caused only by setViewModel() sees 0x1, skips this block and just clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {

            // imageView gets the id 1 listener (closeScreen) and sendButton gets the id 2 listener
            // (submitMessage).
            this.imageView.setOnClickListener(firstClickListener);
            this.sendButton.setOnClickListener(secondClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
