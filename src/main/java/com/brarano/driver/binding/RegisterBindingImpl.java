/*
 * Drives the registration layout from a RegisterViewModel using a four-bit dirty mask.
 * Construction maps 32 views, clears their lookup tags, builds the click listeners and calls
 * invalidateAll. setViewModel and changes to the two watched ObservableFields each OR in their own
 * bit and lead to a rebind. executeBindings takes and clears the mask under the lock, rereads only
 * the fields whose masks match, moves the observable registrations onto the current fields, and
 * attaches listeners only on a full invalidate.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarano.driver.R;
import com.brarano.driver.ui.listener.ItemClickListener;
import com.brarano.driver.ui.register.RegisterViewModel;

/**
 * Binds the registration layout. Nine click listeners route through onItemClick
 * by source id, and mCityNameText gets its tag from viewModel.cityId and its text from
 * viewModel.cityName.
 */
public class RegisterBindingImpl extends RegisterBinding implements ItemClickListener.ItemClickCallback {

    // views
    private final RelativeLayout root;

    /**
     * The three arrow ImageViews are kept here rather than in RegisterBinding, at slots 2, 5 and
     * 7, and each gets its own click listener in executeBindings.
     */
    private final ImageView companyArrow;

    private final ImageView cityArrow;

    private final ImageView brandArrow;

    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each listener is an ItemClickListener carrying this binding and a fixed source id;
     * executeBindings attaches them as mCompanyLayout 1, companyArrow 2, mCityLayout 3, cityArrow
     * 4, mBrandLayout 5, brandArrow 6, mPasswordToggle 7, mSubmitButton 8 and mLoginLink 9.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback5;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 11 to 31 only; slots 0 to 10 are the eleven views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.nameFamily, 12);
        sViewsWithIds.put(R.id.name_text, 13);
        sViewsWithIds.put(R.id.family_text, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.family, 16);
        sViewsWithIds.put(R.id.plaque_text, 17);
        sViewsWithIds.put(R.id.plaq, 18);
        sViewsWithIds.put(R.id.co_taxi_text, 19);
        sViewsWithIds.put(R.id.coName, 20);
        sViewsWithIds.put(R.id.city, 21);
        sViewsWithIds.put(R.id.brand_text, 22);
        sViewsWithIds.put(R.id.brandName, 23);
        sViewsWithIds.put(R.id.tel_number_text, 24);
        sViewsWithIds.put(R.id.telNumber, 25);
        sViewsWithIds.put(R.id.password_text, 26);
        sViewsWithIds.put(R.id.password, 27);
        sViewsWithIds.put(R.id.birth_day_text, 28);
        sViewsWithIds.put(R.id.datePicker, 29);
        sViewsWithIds.put(R.id.introducer_text, 30);
        sViewsWithIds.put(R.id.introducer, 31);
    }

    public RegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots because the highest index used, R.id.introducer, is 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 sizes the observable slots for viewModel.cityId and viewModel.cityName; the
        // casts follow RegisterBinding's parameter order, so slot numbers jump around, e.g.
        // bindings[28] comes first.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.DatePicker) bindings[29]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the layout tags mapBindings used to find these views. mCityNameText's tag is
        // later reused to hold the city id.
        this.mBrandLayout.setTag(null);
        this.mSubmitButton.setTag(null);
        this.mCompanyLayout.setTag(null);
        this.mLoginLink.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.companyArrow = (android.widget.ImageView) bindings[2];
        this.companyArrow.setTag(null);
        this.cityArrow = (android.widget.ImageView) bindings[5];
        this.cityArrow.setTag(null);
        this.brandArrow = (android.widget.ImageView) bindings[7];
        this.brandArrow.setTag(null);
        this.mCityNameText.setTag(null);
        this.mPasswordToggle.setTag(null);
        this.mCityLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ItemClickListener(this, 8);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback9 = new ItemClickListener(this, 9);
        mCallback7 = new ItemClickListener(this, 7);
        mCallback5 = new ItemClickListener(this, 5);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the updateRegistration slot: 0 is viewModel.cityId and 1 is
                // viewModel.cityName.
                return onChangeViewModelCityId((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCityName((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when its value is set; this adds 0x1 and
     * returns true so the library schedules a rebind, while any other id is ignored.
     */
    private boolean onChangeViewModelCityId(android.databinding.ObservableField<String> ViewModelCityId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0xe checks in executeBindings react to, so a name change
     * rewrites the text but never the tag.
     */
    private boolean onChangeViewModelCityName(android.databinding.ObservableField<String> ViewModelCityName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable was not taken.
        if (1 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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

    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-bindings bit and drops any other pending bits, but 0xd and 0xe
                // both contain 0x8, so the next pass still rereads cityId and cityName and
                // reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setViewModel(RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 is in both 0xd and 0xe but not in 0x8, so a new model rereads both fields
        // without reattaching listeners; for example, dirty 0x4 gives 0x4 & 0x8 = 0.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 1 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelCityId = null;
        java.lang.String viewModelCityIdGet = null;
        android.databinding.ObservableField<String> viewModelCityName = null;
        RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelCityNameGet = null;

        // 0xf is the union of all four bits; when it fails, all the locals stay null and neither
        // observable slot is touched.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 | 0x4 | 0x8. A lone cityName change, dirty 0x2, gives 0x2 & 0xd = 0
                // and skips this block, while 0x2 & 0xe = 0x2 enters the next one.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cityId
                            viewModelCityId = viewModel.cityId;
                        }
                        // Runs even with a null view model, passing null so slot 0 drops its watch
                        // on any earlier cityId field; a non-null field becomes the one whose
                        // changes reach onFieldChange.
                        updateRegistration(0, viewModelCityId);


                        if (viewModelCityId != null) {
                            // read viewModel.cityId.get()
                            viewModelCityIdGet = viewModelCityId.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cityName
                            viewModelCityName = viewModel.cityName;
                        }
                        updateRegistration(1, viewModelCityName);


                        if (viewModelCityName != null) {
                            // read viewModel.cityName.get()
                            viewModelCityNameGet = viewModelCityName.get();
                        }
                }
        }
        // Only a full invalidate reaches this; a view model swap or field change leaves the
        // listeners in place, and since they read mViewModel at click time a swapped model needs
        // no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mBrandLayout.setOnClickListener(mCallback5);
            this.mSubmitButton.setOnClickListener(mCallback8);
            this.mCompanyLayout.setOnClickListener(mCallback1);
            this.mLoginLink.setOnClickListener(mCallback9);
            this.companyArrow.setOnClickListener(mCallback2);
            this.cityArrow.setOnClickListener(mCallback4);
            this.brandArrow.setOnClickListener(mCallback6);
            this.mPasswordToggle.setOnClickListener(mCallback7);
            this.mCityLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null when the view model or its cityId is missing, which clears the tag.
            mCityNameText.setTag(viewModelCityIdGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model or its cityName is missing, which empties the
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCityNameText, viewModelCityNameGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegisterViewModel viewModel = mViewModel;



        // Clicks are dropped while the view model is null. Ids 1, 2 and 4 (company layout, company arrow,
        // city arrow) all open the company picker. Ids 5 and 6 (brand layout, brand arrow) both
        // open the brand picker.
        switch(sourceId) {
            // Id 8 comes from mSubmitButton; the switch has no default, so an id outside 1 to 9
            // does nothing.
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitRegistration();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCompanyPicker();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCompanyPicker();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBrandPicker();
                }
                break;
            }
            // Id 3, from mCityLayout, is the only id that opens the city picker.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCityPicker();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCompanyPicker();
                }
                break;
            }
            // Id 9 comes from mLoginLink.
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToLogin();
                }
                break;
            }
            // Id 7 comes from mPasswordToggle.
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.bindPasswordToggle();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBrandPicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.cityId
        flag 1 (0x2L): viewModel.cityName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
