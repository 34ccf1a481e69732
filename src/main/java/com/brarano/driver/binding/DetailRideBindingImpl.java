/*
 * Keeps the ride-detail screen in step with a DetailRideViewModel: four ObservableField<String>
 * values fill four text views, and two buttons forward clicks to the model. A field change raises
 * one bit in pendingFlags through onFieldChange, while setModel and invalidateAll raise broader
 * bits. The library then runs executeBindings, which takes and clears the bits under the lock,
 * rereads and re-registers only the dirty fields and writes their text. The constructor ends with
 * invalidateAll so that the first pass attaches the click listeners and fills every view.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.listener.ItemClickListener;
import com.brarano.driver.ui.detailRide.DetailRideViewModel;

/**
 * Binds DetailRideViewModel to the ride detail layout. pendingFlags bits: 1 = acceptedAt, 2 =
 * rideTime, 4 = crnNumber, 8 = vehicleName, 16 = model replaced, 32 = full rebind.
 */
public class DetailRideBindingImpl extends DetailRideBinding implements ItemClickListener.ItemClickCallback {
    /**
     * There are no included layouts, so mapBindings maps only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views found by layout id are listed here, at indexes 7 to 12; indexes 0 to 6 are
        // left for mapBindings to find through their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lMap, 7);
        sViewsWithIds.put(R.id.text, 8);
        sViewsWithIds.put(R.id.date_ride_text, 9);
        sViewsWithIds.put(R.id.time_ride_text, 10);
        sViewsWithIds.put(R.id.txtTime, 11);
        sViewsWithIds.put(R.id.code_ride_text, 12);
    }
    // views
    private final ScrollView scrollView;
    /**
     * Indexes 1 to 4 of the bindings array; these are private because only executeBindings writes
     * them.
     */
    private final TextView vehicleNameText;
    private final TextView acceptedAtText;
    private final TextView rideTimeText;
    private final TextView crnNumberText;
    /**
     * Built once in the constructor with source ids 1 and 2; executeBindings attaches them only on
     * a full rebind.
     */
    private final View.OnClickListener supportClickListener;
    private final View.OnClickListener callPassengerClickListener;
    // dirty flags
    private long pendingFlags;

    public DetailRideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, with one slot for each index from 0 to 12, whether
        // the view is found by tag or by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    private DetailRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed-field slots, matching updateRegistration indexes 0 to 3.
        super(bindingComponent, root, 4
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        // Marks everything dirty until invalidateAll below replaces the value with exactly 32.
        this.pendingFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag on each view that mapBindings found by tag; the views found by id keep
        // theirs.
        this.scrollView.setTag(null);
        this.vehicleNameText = (TextView) bindings[1];
        this.vehicleNameText.setTag(null);
        this.acceptedAtText = (TextView) bindings[2];
        this.acceptedAtText.setTag(null);
        this.rideTimeText = (TextView) bindings[3];
        this.rideTimeText.setTag(null);
        this.crnNumberText = (TextView) bindings[4];
        this.crnNumberText.setTag(null);
        this.supportButton.setTag(null);
        this.callPassengerButton.setTag(null);
        // Stores this binding on root so it can be fetched from that view later.
        this.setRootTag(root);
        // listeners
        this.supportClickListener = new ItemClickListener(this, 1);
        this.callPassengerClickListener = new ItemClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches both listeners and fills
        // every text view.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Indexes match the updateRegistration calls: 0 acceptedAt, 1 rideTime, 2 crnNumber, 3
        // vehicleName. Each cast holds because every index is registered only with an
        // ObservableField<String>.
        switch (index) {
            case 0:
                return onAcceptedAtChanged((ObservableField<String>) localFieldObject, fieldId);
            case 1:
                // Index 1 is rideTime, registered by getRideTime; its handler sets bit 2,
                // which rideTimeFlag reads.
                return onRideTimeChanged((ObservableField<String>) localFieldObject, fieldId);
            case 2:
                return onCrnNumberChanged((ObservableField<String>) localFieldObject, fieldId);
            case 3:
                // Index 3 is vehicleName, registered by getVehicleName; its handler sets
                // bit 8, which vehicleNameFlag reads.
                return onVehicleNameChanged((ObservableField<String>) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the model, is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setModel((DetailRideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 32 alone is enough because
            // every mask in executeBindings includes it.
            pendingFlags = 32L;
        }
        requestRebind();
    }

    public void setModel(DetailRideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in all four field masks but not in the listener check. A new model
            // therefore rereads and re-registers every field while the attached listeners stay as
            // they are; they still follow the new model because onItemClick reads this.viewModel
            // at click time.
            pendingFlags |= 16L;
        }
        // Tells this binding's property listeners that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel
        DetailRideViewModel viewModel = this.viewModel;
        // Source ids come from the constructor: 1 is supportButton, 2 is callPassengerButton.
        // Clicks are dropped while no model is set.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.openSupportChat();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.callPassenger();
                }
                break;
            }
        }
    }

    /**
     * Reads viewModel.acceptedAt and registers it for change notifications.
     */
    private String getAcceptedAt() {
        // viewModel
        DetailRideViewModel viewModel = this.viewModel;
        // viewModel.acceptedAt
        ObservableField<String> acceptedAtField = null;
        // viewModel.acceptedAt.get()
        String acceptedAtValue = null;
        if (viewModel != null) {
            acceptedAtField = viewModel.acceptedAt;
        }
        // Registers even a null field, so the listener that an earlier model's field held at index
        // 0 is dropped and only the current field can raise bit 1.
        updateRegistration(0, acceptedAtField);
        if (acceptedAtField != null) {
            acceptedAtValue = acceptedAtField.get();
        }

        return acceptedAtValue;
    }

    /**
     * Reads viewModel.crnNumber and registers it for change notifications.
     */
    private String getCrnNumber() {
        // viewModel
        DetailRideViewModel viewModel = this.viewModel;
        // viewModel.crnNumber
        ObservableField<String> crnNumberField = null;
        // viewModel.crnNumber.get()
        String crnNumberValue = null;
        if (viewModel != null) {
            crnNumberField = viewModel.crnNumber;
        }
        updateRegistration(2, crnNumberField);
        if (crnNumberField != null) {
            crnNumberValue = crnNumberField.get();
        }

        return crnNumberValue;
    }

    /**
     * Reads viewModel.rideTime and registers it for change notifications.
     */
    private String getRideTime() {
        // viewModel
        DetailRideViewModel viewModel = this.viewModel;
        // viewModel.rideTime
        ObservableField<String> rideTimeField = null;
        // viewModel.rideTime.get()
        String rideTimeValue = null;
        if (viewModel != null) {
            rideTimeField = viewModel.rideTime;
        }
        updateRegistration(1, rideTimeField);
        if (rideTimeField != null) {
            rideTimeValue = rideTimeField.get();
        }

        return rideTimeValue;
    }

    /**
     * Reads viewModel.vehicleName and registers it for change notifications.
     */
    private String getVehicleName() {
        // viewModel
        DetailRideViewModel viewModel = this.viewModel;
        // viewModel.vehicleName
        ObservableField<String> vehicleNameField = null;
        // viewModel.vehicleName.get()
        String vehicleNameValue = null;
        if (viewModel != null) {
            vehicleNameField = viewModel.vehicleName;
        }
        updateRegistration(3, vehicleNameField);
        if (vehicleNameField != null) {
            vehicleNameValue = vehicleNameField.get();
        }

        return vehicleNameValue;
    }

    /**
     * ObservableField.set reports fieldId 0, the all-properties id; any other id returns false,
     * sets no bit and triggers no rebind. Returning true lets the library schedule
     * executeBindings.
     */
    private boolean onAcceptedAtChanged(ObservableField<String> observable, int fieldId) {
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

    /**
     * Same rule as onAcceptedAtChanged, but it raises bit 2.
     */
    private boolean onRideTimeChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    pendingFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, raising bit 4.
     */
    private boolean onCrnNumberChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    pendingFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, raising bit 8.
     */
    private boolean onVehicleNameChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    pendingFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        byte vehicleNameFlag;
        byte acceptedAtFlag;
        byte crnNumberFlag;
        byte rideTimeFlag;
        long dirtyFlagsLocal = 0;
        // Reading and zeroing the bits in one locked step means that a change arriving mid-pass
        // sets a fresh bit and gets its own later pass, instead of being cleared by this one.
        synchronized (this) {
            dirtyFlagsLocal = pendingFlags;
            pendingFlags = 0L;
        }

        // Initialize dirty flag variables
        crnNumberFlag = (byte) ((dirtyFlagsLocal) & (0x34L));
        // Each mask is that field's own bit plus 16 and 32. Example: after rideTime.set,
        // dirtyFlagsLocal is 2, so rideTimeFlag is 2 & 0x32 = 2 while 2 & 0x34, 2 & 0x38 and 2 &
        // 0x31 are all 0. Only rideTime is reread, and only rideTimeText is rewritten.
        rideTimeFlag = (byte) ((dirtyFlagsLocal) & (0x32L));
        vehicleNameFlag = (byte) ((dirtyFlagsLocal) & (0x38L));
        acceptedAtFlag = (byte) ((dirtyFlagsLocal) & (0x31L));

        String crnNumberValue = null;
        String rideTimeValue = null;
        String vehicleNameValue = null;
        String acceptedAtValue = null;

        // A getter runs only when its text will be written; a clean field is not reread, and its
        // old registration stays in place.
        if (crnNumberFlag != 0) {
            crnNumberValue = getCrnNumber();
        }
        if (rideTimeFlag != 0) {
            rideTimeValue = getRideTime();
        }
        if (vehicleNameFlag != 0) {
            vehicleNameValue = getVehicleName();
        }
        if (acceptedAtFlag != 0) {
            acceptedAtValue = getAcceptedAt();
        }

        // Only the full-rebind bit attaches listeners, so this runs once after construction and
        // again after each invalidateAll.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            this.supportButton.setOnClickListener(supportClickListener);
            this.callPassengerButton.setOnClickListener(callPassengerClickListener);
        }
        if (vehicleNameFlag != 0) {
            // vehicleNameText shows vehicleName and acceptedAtText shows acceptedAt;
            // rideTimeText and crnNumberText show rideTime and crnNumber.
            TextViewBindingAdapter.setText(this.vehicleNameText, vehicleNameValue);
        }
        // A null value from a missing model or field is passed to setText unchanged.
        if (acceptedAtFlag != 0) {
            TextViewBindingAdapter.setText(this.acceptedAtText, acceptedAtValue);
        }
        if (rideTimeFlag != 0) {
            TextViewBindingAdapter.setText(this.rideTimeText, rideTimeValue);
        }
        if (crnNumberFlag != 0) {
            TextViewBindingAdapter.setText(this.crnNumberText, crnNumberValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; this layout has no nested bindings to ask.
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
