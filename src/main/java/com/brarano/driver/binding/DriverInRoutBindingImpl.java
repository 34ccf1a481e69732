/*
 * Keeps the driver's in-route screen in step with a DriverInRoutViewModel. Four
 * ObservableField<String> values fill text views, one ObservableBoolean shows or hides the
 * second-destination text and icon, and five clicks plus one long press go back to the model.
 * Change callbacks raise single bits in pendingFlags, setModel raises the model bit and
 * invalidateAll sets the full-rebind bit. executeBindings takes and clears the bits under the
 * lock, rereads only what is dirty and writes it to the views. Listeners are attached only on a
 * full rebind, which the constructor triggers as its last step.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.listener.ItemClickListener;
import com.brarano.driver.ui.listener.ItemLongClickListener;
import com.brarano.driver.ui.driverInRout.DriverInRoutViewModel;

import ir.briletia.kenar_menu.KenarMenu;

/**
 * Binds DriverInRoutViewModel to the in-route layout. pendingFlags bits: 1 =
 * secondDestinationAddress, 2 = sourceAddress, 4 = hasSecondDestination, 8 = destinationAddress,
 * 16 = passengerName, 32 = model replaced, 64 = full rebind.
 */
public class DriverInRoutBindingImpl extends DriverInRoutBinding implements ItemLongClickListener.ItemLongClickCallback, ItemClickListener.ItemClickCallback {
    /**
     * No included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here, at indexes 12 to 23, are found by layout id; indexes 0 to 11 are left
        // for mapBindings to find through their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.source_destination, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.origin_destination, 14);
        sViewsWithIds.put(R.id.img_destination, 15);
        sViewsWithIds.put(R.id.call_img, 16);
        sViewsWithIds.put(R.id.call_to_passenger_text, 17);
        sViewsWithIds.put(R.id.img_rout, 18);
        sViewsWithIds.put(R.id.routing_text, 19);
        sViewsWithIds.put(R.id.img_message, 20);
        sViewsWithIds.put(R.id.send_message_text, 21);
        sViewsWithIds.put(R.id.tripActions, 22);
        sViewsWithIds.put(R.id.reserveSideMenu, 23);
    }

    // views
    private final RelativeLayout rootLayout;
    /**
     * Shows destinationAddress, while originText shows sourceAddress.
     */
    private final TextView destinationText;
    /**
     * Index 11 of the bindings array; its only binding is the click listener with source id 6.
     */
    private final FloatingActionButton tripInfoFab;
    private final TextView originText;
    private final TextView passengerNameText;
    /**
     * The three cells of the trip actions row: call passenger, routing and message.
     */
    private final RelativeLayout callPassengerLayout;
    private final RelativeLayout routingLayout;
    private final RelativeLayout messageLayout;
    /**
     * Source ids: 1 call passenger, 2 routing, 3 message, 4 arrived long press, 5 cancel and 6
     * trip info. onItemClick has no case 4 because id 4 only ever reaches onItemLongClick.
     */
    private final View.OnLongClickListener arrivedLongClickListener;
    private final View.OnClickListener routingClickListener;
    private final View.OnClickListener tripInfoClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener messageClickListener;
    private final View.OnClickListener callPassengerClickListener;
    // dirty flags
    private long pendingFlags;

    public DriverInRoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the size of the bindings array, covering indexes 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24,
                sIncludes, sViewsWithIds));
    }

    private DriverInRoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed-field slots, one for each updateRegistration index from 0 to 4.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (Button) bindings[10]
                , (TextView) bindings[4]
                , (ImageView) bindings[15]
                , (ImageView) bindings[20]
                , (ImageView) bindings[18]
                , (ImageView) bindings[14]
                , (Button) bindings[9]
                , (KenarMenu) bindings[23]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[22]
                , (ImageView) bindings[3]
        );
        // invalidateAll at the end of the constructor overwrites this with exactly 64.
        this.pendingFlags = -1L;
        // Tags are cleared on the views that mapBindings found by tag (indexes 0 to 11); the views
        // found by id keep theirs.
        this.cancelButton.setTag(null);
        this.secondDestinationText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.destinationText = (TextView) bindings[1];
        this.destinationText.setTag(null);
        this.tripInfoFab = (FloatingActionButton) bindings[11];
        this.tripInfoFab.setTag(null);
        this.originText = (TextView) bindings[2];
        this.originText.setTag(null);
        this.passengerNameText = (TextView) bindings[5];
        this.passengerNameText.setTag(null);
        this.callPassengerLayout = (RelativeLayout) bindings[6];
        this.callPassengerLayout.setTag(null);
        this.routingLayout = (RelativeLayout) bindings[7];
        this.routingLayout.setTag(null);
        this.messageLayout = (RelativeLayout) bindings[8];
        this.messageLayout.setTag(null);
        this.arrivedButton.setTag(null);
        this.secondDestinationIcon.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        this.setRootTag(root);
        // listeners
        this.arrivedLongClickListener = new ItemLongClickListener(this, 4);
        this.routingClickListener = new ItemClickListener(this, 2);
        this.tripInfoClickListener = new ItemClickListener(this, 6);
        this.cancelClickListener = new ItemClickListener(this, 5);
        this.messageClickListener = new ItemClickListener(this, 3);
        this.callPassengerClickListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches all six listeners and fills every
        // text and visibility.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Indexes match updateRegistration: 0 secondDestinationAddress, 1 sourceAddress, 2
        // hasSecondDestination, 3 destinationAddress, 4 passengerName. Index 2 is the only
        // ObservableBoolean; anything else registered there fails its cast.
        switch (index) {
            case 0:
                return onSecondDestinationAddressChanged((ObservableField<String>) localFieldObject, fieldId);
            case 1:
                return onSourceAddressChanged((ObservableField<String>) localFieldObject, fieldId);
            case 2:
                return onHasSecondDestinationChanged((ObservableBoolean) localFieldObject, fieldId);
            case 3:
                return onDestinationAddressChanged((ObservableField<String>) localFieldObject, fieldId);
            case 4:
                return onPassengerNameChanged((ObservableField<String>) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the model, is accepted. Other ids return false and change nothing,
        // and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setModel((DriverInRoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 64 alone is enough because every mask in executeBindings
            // contains 0x40.
            pendingFlags = 64L;
        }
        requestRebind();
    }

    public void setModel(DriverInRoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every field mask but not in the listener check, so a new model rereads
            // and re-registers all five fields while the attached listeners stay. The listeners
            // read this.viewModel when they fire, so they follow the new model.
            pendingFlags |= 32L;
        }
        // Notifies this binding's property listeners that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int sourceId, View view) {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // With no model the long press returns false; otherwise onArrivedLongClick decides.
        // sourceId is not checked, as 4 is the only long-click source.
        boolean viewModelRequestOverrideAccepted = false;
        // viewModel != null
        viewModelRequestOverrideAccepted = (viewModel) != (null);
        if (viewModelRequestOverrideAccepted) {
            viewModelRequestOverrideAccepted = viewModel.onArrivedLongClick(view);
        }
        return viewModelRequestOverrideAccepted;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // Clicks that arrive before a model is set, or after setModel(null), are dropped.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onCallPassengerClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onRoutingClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onMessageClick();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onCancelClick();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onTripInfoClick();
                }
                break;
            }
        }
    }

    /**
     * Reads viewModel.hasSecondDestination and registers it for change notifications.
     */
    private boolean getHasSecondDestination() {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // viewModel.hasSecondDestination
        ObservableBoolean hasSecondDestinationField = null;
        // viewModel.hasSecondDestination.get()
        boolean hasSecondDestinationValue = false;
        if (viewModel != null) {
            hasSecondDestinationField = viewModel.hasSecondDestination;
        }
        // Registering a null field drops the listener an earlier model left at index 2. With no
        // model or no field the result is false, which hides the second destination.
        updateRegistration(2, hasSecondDestinationField);
        if (hasSecondDestinationField != null) {
            hasSecondDestinationValue = hasSecondDestinationField.get();
        }

        return hasSecondDestinationValue;
    }

    /**
     * Reads viewModel.destinationAddress and registers it for change notifications.
     */
    private String getDestinationAddress() {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // viewModel.destinationAddress
        ObservableField<String> destinationAddressField = null;
        // viewModel.destinationAddress.get()
        String destinationAddressValue = null;
        if (viewModel != null) {
            destinationAddressField = viewModel.destinationAddress;
        }
        updateRegistration(3, destinationAddressField);
        if (destinationAddressField != null) {
            destinationAddressValue = destinationAddressField.get();
        }

        return destinationAddressValue;
    }

    /**
     * Reads viewModel.secondDestinationAddress and registers it for change notifications.
     */
    private String getSecondDestinationAddress() {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // viewModel.secondDestinationAddress
        ObservableField<String> secondDestinationAddressField = null;
        // viewModel.secondDestinationAddress.get()
        String secondDestinationAddressValue = null;
        if (viewModel != null) {
            secondDestinationAddressField = viewModel.secondDestinationAddress;
        }
        updateRegistration(0, secondDestinationAddressField);
        if (secondDestinationAddressField != null) {
            secondDestinationAddressValue = secondDestinationAddressField.get();
        }

        return secondDestinationAddressValue;
    }

    /**
     * Reads viewModel.sourceAddress and registers it for change notifications.
     */
    private String getSourceAddress() {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // viewModel.sourceAddress
        ObservableField<String> sourceAddressField = null;
        // viewModel.sourceAddress.get()
        String sourceAddressValue = null;
        if (viewModel != null) {
            sourceAddressField = viewModel.sourceAddress;
        }
        updateRegistration(1, sourceAddressField);
        if (sourceAddressField != null) {
            sourceAddressValue = sourceAddressField.get();
        }

        return sourceAddressValue;
    }

    /**
     * Reads viewModel.passengerName and registers it for change notifications.
     */
    private String getPassengerName() {
        // viewModel
        DriverInRoutViewModel viewModel = this.viewModel;
        // viewModel.passengerName
        ObservableField<String> passengerNameField = null;
        // viewModel.passengerName.get()
        String passengerNameValue = null;
        if (viewModel != null) {
            passengerNameField = viewModel.passengerName;
        }
        updateRegistration(4, passengerNameField);
        if (passengerNameField != null) {
            passengerNameValue = passengerNameField.get();
        }

        return passengerNameValue;
    }

    /**
     * ObservableField.set reports fieldId 0; any other id returns false, raises no bit and
     * schedules no rebind. Returning true lets the library schedule executeBindings.
     */
    private boolean onSecondDestinationAddressChanged(ObservableField<String> observable, int fieldId) {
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

    private boolean onSourceAddressChanged(ObservableField<String> observable, int fieldId) {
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
     * ObservableBoolean.set also reports fieldId 0; the bit 4 raised here is read only by the
     * hasSecondDestination mask 0x64.
     */
    private boolean onHasSecondDestinationChanged(ObservableBoolean observable, int fieldId) {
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

    private boolean onDestinationAddressChanged(ObservableField<String> observable, int fieldId) {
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

    /**
     * Raises bit 16, which only the passengerName mask 0x70 reads.
     */
    private boolean onPassengerNameChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    pendingFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int secondDestinationVisibility;
        byte sourceAddressFlag;
        byte secondDestinationAddressFlag;
        boolean hasSecondDestination;
        String destinationAddressValue = null;
        byte passengerNameFlag;
        byte destinationAddressFlag;
        String secondDestinationAddressValue = null;
        long dirtyFlagsLocal = 0;
        String passengerNameValue = null;
        String sourceAddressValue = null;
        int hasSecondDestinationFlag;
        // Reading and zeroing the bits in one locked step means that a change arriving mid-pass
        // raises a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlagsLocal = pendingFlags;
            pendingFlags = 0L;
        }

        // Initialize dirty flag variables
        sourceAddressFlag = (byte) ((dirtyFlagsLocal) & (0x62L));
        // Each text mask is its field's bit plus 0x20 and 0x40. For example, 0x61 = 0x40 | 0x20 |
        // 0x01 for secondDestinationAddress, and 0x62 uses 0x02 in its place for sourceAddress.
        secondDestinationAddressFlag = (byte) ((dirtyFlagsLocal) & (0x61L));
        // 0x64 = 0x40 | 0x20 | 0x04 for hasSecondDestination.
        hasSecondDestinationFlag = (int) ((dirtyFlagsLocal) & (0x64L));
        // 0x68 = 0x40 | 0x20 | 0x08, which ties destinationAddress to destinationText.
        destinationAddressFlag = (byte) ((dirtyFlagsLocal) & (0x68L));
        // 0x70 = 0x40 | 0x20 | 0x10, so a passengerName change updates passengerNameText.
        passengerNameFlag = (byte) ((dirtyFlagsLocal) & (0x70L));

        // Example: hasSecondDestination.set(false) leaves dirtyFlagsLocal at 4. Since 4 & 0x64 =
        // 4, the boolean is read as false and the visibility becomes 8, while 4 & 0x61 = 0 leaves
        // the second address text as it was.
        if (hasSecondDestinationFlag != 0) {
            // Also registers the boolean at index 2, so later set calls raise bit 4.
            hasSecondDestination = getHasSecondDestination();
            if (hasSecondDestinationFlag != 0) {
                dirtyFlagsLocal |= hasSecondDestination ? 0x100L : 0x80L;
            }
            // visible when set, otherwise View.GONE
            secondDestinationVisibility = hasSecondDestination ? 0 : 8;
        } else {
            // This 0 never reaches a view: the 0x64 check below tests the same bits as the branch
            // above, so visibility is set only when it was computed.
            secondDestinationVisibility = 0;
        }
        // Each getter runs only when its view will be written; a clean field keeps its old
        // registration and its old text.
        if (passengerNameFlag != 0) {
            passengerNameValue = getPassengerName();
        }
        if (sourceAddressFlag != 0) {
            sourceAddressValue = getSourceAddress();
        }
        if (destinationAddressFlag != 0) {
            destinationAddressValue = getDestinationAddress();
        }
        if (secondDestinationAddressFlag != 0) {
            secondDestinationAddressValue = getSecondDestinationAddress();
        }

        // Tests the same 0x64 bits as hasSecondDestinationFlag, so the text and icon change
        // together, and only after the boolean was read.
        if ((dirtyFlagsLocal & 0x64L) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden second destination also gives up
            // its layout space.
            this.secondDestinationText.setVisibility(secondDestinationVisibility);
            this.secondDestinationIcon.setVisibility(secondDestinationVisibility);
        }
        // Only the full-rebind bit attaches listeners, so this runs after construction and after
        // each invalidateAll; setModel alone does not reach it.
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.tripInfoFab.setOnClickListener(tripInfoClickListener);
            this.callPassengerLayout.setOnClickListener(callPassengerClickListener);
            this.routingLayout.setOnClickListener(routingClickListener);
            this.messageLayout.setOnClickListener(messageClickListener);
            // The arrived button gets only a long-click listener; the value that onItemLongClick
            // returns tells Android whether the long press was consumed.
            this.arrivedButton.setOnLongClickListener(arrivedLongClickListener);
        }
        if (secondDestinationAddressFlag != 0) {
            // secondDestinationText gets its text here and its visibility above; both can change in
            // one pass.
            TextViewBindingAdapter.setText(this.secondDestinationText, secondDestinationAddressValue);
        }
        if (destinationAddressFlag != 0) {
            TextViewBindingAdapter.setText(this.destinationText, destinationAddressValue);
        }
        if (sourceAddressFlag != 0) {
            TextViewBindingAdapter.setText(this.originText, sourceAddressValue);
        }
        // passengerNameText shows passengerName.
        if (passengerNameFlag != 0) {
            TextViewBindingAdapter.setText(this.passengerNameText, passengerNameValue);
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
