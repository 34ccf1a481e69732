/*
 * Binds the invoice layout to an InvoiceActivityVM: the model's estimatedTime and
 * estimatedDistance strings appear in two text views, and a click listener on payButton leads to
 * onItemClick(), which calls goHome(). The constructor finds the views once through mapBindings()
 * and hands most of them to the InvoiceBinding constructor. Changes reach the views through bits
 * in mDirtyFlags. setViewModel(), the two field-change callbacks and invalidateAll() each set a
 * bit and request a rebind. executeBindings() then takes and clears the bits under the object's
 * lock and updates only the views those bits cover.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarano.driver.R;

public class InvoiceActivityBindingImpl extends InvoiceBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback {

    /**
     * Null because no included layouts are passed to mapBindings().
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings() returns. Slots 4 to 10 come
     * from here. Slots 0 to 3 are the views the constructor reads as bindings[0] to bindings[3].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.thank_service_text, 5);
        sViewsWithIds.put(R.id.detail_ride_text, 6);
        sViewsWithIds.put(R.id.time_ride_text, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.distance_text, 9);
        sViewsWithIds.put(R.id.kilometr, 10);
    }
    // views
    private final ScrollView scrollView;
    /**
     * Rewritten by executeBindings() from estimatedTime whenever a bit in 0xe is set.
     */
    private final TextView timeText;
    /**
     * Rewritten by executeBindings() from estimatedDistance whenever a bit in 0xd is set.
     */
    private final TextView distanceText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public InvoiceActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, one past the highest index (10) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InvoiceActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed slots, 0 and 1, used in executeBindings(). The casts must follow the
        // InvoiceBinding constructor's parameter order.
        super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[2];
        this.distanceText.setTag(null);
        this.payButton.setTag(null);

        // Stores this binding in the root view's tag, which is how the library later finds the
        // binding that belongs to a view.
        setRootTag(root);
        // listeners
        clickListener = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Replaces every pending bit with 0x8 alone, which makes the next executeBindings() re-read both fields and
     * reattach the click listener.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // requestRebind() does not update views itself; it schedules the pass that runs
        // executeBindings().
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings() pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is viewModel; any other id is ignored and reported as not set. A non-null value of
        // another type throws ClassCastException, while null is accepted and leaves both texts
        // null on the next pass.
        if (1 == variableId) {
            setViewModel((com.brarano.driver.ui.invoice.InvoiceActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.brarano.driver.ui.invoice.InvoiceActivityVM ViewModel) {
        // Stored outside the lock. executeBindings() and onItemClick() each copy mViewModel into a
        // local once and use only that copy.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next executeBindings() re-read both estimatedDistance and estimatedTime.
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the same id setVariable() accepts for viewModel, so observers of this
        // binding hear of the swap.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is estimatedDistance (bit 0x1) and slot 1 is estimatedTime (bit 0x2), matching
        // the updateRegistration() calls in executeBindings().
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings() registers slots 0 and 1 only with the
                // model's two ObservableField<String> fields.
                return onChangeViewModelEstimatedDistance((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEstimatedTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedDistance(ObservableField<String> ViewModelEstimatedDistance, int fieldId) {
        // fieldId 0 is what ObservableField reports through notifyChange() when its value is set,
        // and other ids return false. A true result lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedTime(ObservableField<String> ViewModelEstimatedTime, int fieldId) {
        // Same rule as for distance, but it sets 0x2, which the 0xd checks skip, so only timeText
        // is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewType, View view) {
        // OnClickListener
        // localize variables for thread safety
        // viewModel.goHome()
        com.brarano.driver.ui.invoice.InvoiceActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check and the call use the same local model even if setViewModel() runs
        // meanwhile. With no model the click does nothing, and viewType is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goHome();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEstimatedDistanceGet = null;
        com.brarano.driver.ui.invoice.InvoiceActivityVM viewModel = mViewModel;
        java.lang.String viewModelEstimatedTimeGet = null;
        ObservableField<java.lang.String> viewModelEstimatedDistance = null;
        ObservableField<java.lang.String> viewModelEstimatedTime = null;

        // Bits: 0x1 means estimatedDistance changed, 0x2 estimatedTime changed, 0x4 the model was
        // replaced, and 0x8 comes from invalidateAll(). Example: after estimatedTime.set() alone,
        // dirtyFlags is 0x2. Since 0x2 & 0xd is 0, the distance is skipped, and since 0x2 & 0xe is
        // 0x2, the time is read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedDistance
                        viewModelEstimatedDistance = viewModel.estimatedDistance;
                    }
                    // Called even with a null field, so slot 0 stops listening to a field from an
                    // earlier model.
                    updateRegistration(0, viewModelEstimatedDistance);


                    if (viewModelEstimatedDistance != null) {
                        // read viewModel.estimatedDistance.get()
                        viewModelEstimatedDistanceGet = viewModelEstimatedDistance.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedTime
                        viewModelEstimatedTime = viewModel.estimatedTime;
                    }
                    // As with slot 0, a null here detaches slot 1 from the previous model's field.
                    updateRegistration(1, viewModelEstimatedTime);


                    if (viewModelEstimatedTime != null) {
                        // read viewModel.estimatedTime.get()
                        viewModelEstimatedTimeGet = viewModelEstimatedTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // timeText shows the time. With a null view model or field, the value passed is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelEstimatedTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or field passes null here too.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelEstimatedDistanceGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // clickListener is final and reads mViewModel only when clicked, so it is attached on
            // 0x8 passes only and not when the model changes.
            this.payButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
