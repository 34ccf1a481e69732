/*
 * Binds the settings layout to a SettingViewModel: observableText is shown in aboutText, and the
 * image view's listener leads to onItemClick(), which calls onBackPressed(). Three dirty bits
 * drive executeBindings(): 0x1 from a change in observableText, 0x2 from setViewModel() and 0x4
 * from invalidateAll(). Any of them re-reads and re-registers observableText, while only 0x4
 * attaches the click listener.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarano.driver.R;

public class SettingBindingImpl extends SettingBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 come from these ids; slots 0 to 2 are the root layout, the image view and
        // aboutText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titr, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.language, 5);
        sViewsWithIds.put(R.id.sp_setting_language, 6);
        sViewsWithIds.put(R.id.aboutUs, 7);
    }
    // views
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches slot 0 used in executeBindings(). saveButton is bindings[7] (R.id.aboutUs) and aboutText
        // is bindings[2], the view that executeBindings() writes into.
        super(bindingComponent, root, 1
        , (ir.briletia.loadingbutton.NormalButton) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.aboutText.setTag(null);

        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // listeners
        clickListener = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 makes the next executeBindings() attach the listener and re-read observableText.
            mDirtyFlags = 0x4L;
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
            setViewModel((com.brarano.driver.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.brarano.driver.ui.setting.SettingViewModel ViewModel) {
        // Stored outside the lock. executeBindings() and onItemClick() each copy this.viewModel
        // into a local once.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next executeBindings() re-read observableText from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the viewModel id in setVariable().
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with observableText, so the cast holds. Any other
                // slot returns false.
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableField<String> TitleObservable, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Bit 0x1 falls inside
        // 0x7 but not 0x4, so the text is re-read and the listener left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewType, View view) {
        // OnClickListener
        // localize variables for thread safety
        // viewModel.onBackPressed()
        com.brarano.driver.ui.setting.SettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check and the call use the same local model. With no model, a click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together lets bits set during this pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObservableText = null;
        com.brarano.driver.ui.setting.SettingViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelObservableText1 = null;

        // 0x7 covers all three bits, so a pass caused only by setViewModel() (0x2) re-reads the
        // text just as the first pass (0x4) does.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.observableText
                    viewModelObservableText1 = viewModel.observableText;
                }
                // Registering even a null field unhooks slot 0 from the previous model's
                // observableText.
                updateRegistration(0, viewModelObservableText1);


                if (viewModelObservableText1 != null) {
                    // read viewModel.observableText.get()
                    viewModelObservableText = viewModelObservableText1.get();
                }
        }
        // The listener is final and checks the model at click time, so attaching it on 0x4 passes
        // is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or field sets null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, viewModelObservableText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
