/*
 * Binds a ReadyForPickupViewModel to its layout. Nine observables on the view model supply the
 * source, destination and second-destination addresses, the passenger name, the delay message, the
 * minute and second timer texts, a timer color, and a flag that shows or hides the second
 * destination. Observable slot n uses dirty bit 1 << n, bit 0x200 marks a new view model and bit
 * 0x400 a full invalidation. onFieldChange, setViewModel and invalidateAll only set bits and
 * request a rebind. executeBindings then re-reads the affected observables and updates their
 * views. Taps on mCallLayout and mRejectButton and a long press on mAcceptButton are forwarded to
 * the view model.
 */
package com.brarano.driver.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupViewModel;

public class ReadyForPickupBindingImpl extends ReadyForPickupBinding implements com.brarano.driver.ui.listener.ItemClickListener.ItemClickCallback, com.brarano.driver.ui.listener.ItemLongClickListener.ItemLongClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine layout ids map to slots 13–21. The remaining slots, 0–12, all have their tags cleared
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.lMap, 14);
        sViewsWithIds.put(R.id.source_destination, 15);
        sViewsWithIds.put(R.id.address, 16);
        sViewsWithIds.put(R.id.origin_destination, 17);
        sViewsWithIds.put(R.id.img_destination, 18);
        sViewsWithIds.put(R.id.call_img, 19);
        sViewsWithIds.put(R.id.call_to_passenger_text, 20);
        sViewsWithIds.put(R.id.reject_call, 21);
    }
    // views
    private final android.widget.ScrollView mScrollRoot;
    /**
     * Views with no field in the base class are kept here: the root ScrollView, the call layout
     * that receives the call listener, and the source, destination and passenger-name texts.
     */
    private final android.widget.RelativeLayout mCallLayout;
    private final android.widget.TextView mSourceText;
    private final android.widget.TextView mDestinationText;
    private final android.widget.TextView mPassengerNameText;
    /**
     * Callback ids are not slots: 1 and 3 are dispatched by onItemClick, and 2 by onItemLongClick.
     */
    private final android.view.View.OnClickListener mCancelClickListener;
    private final android.view.View.OnClickListener mCallClickListener;
    /**
     * mAcceptButton gets only this long-click listener; this class attaches no click listener to
     * it.
     */
    private final android.view.View.OnLongClickListener mPickupLongClickListener;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then replaces the value with 0x400.
     */
    private long mDirtyFlags = -1L;

    public ReadyForPickupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots, one for each index from 0 to 21 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ReadyForPickupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots, numbered 0–8. The casts must match the base constructor's parameter
        // order; for example, slot 16 becomes mAddressLayout.
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[18]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[17]
            , (Button) bindings[11]
            , (LinearLayout) bindings[21]
            , (Button) bindings[12]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            );
        // Every slot from 0 to 12 is cleared here, whether it is held by the base class or by this
        // class; the id-mapped slots 13–21 keep their tags.
        this.mDelayMessageText.setTag(null);
        this.mDestination2Text.setTag(null);
        this.mScrollRoot =  (ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.mCallLayout =  (RelativeLayout) bindings[10];
        this.mCallLayout.setTag(null);
        this.mSourceText =  (TextView) bindings[5];
        this.mSourceText.setTag(null);
        this.mDestinationText =  (TextView) bindings[6];
        this.mDestinationText.setTag(null);
        this.mPassengerNameText =  (TextView) bindings[9];
        this.mPassengerNameText.setTag(null);
        this.mAcceptButton.setTag(null);
        this.mRejectButton.setTag(null);
        this.mTimerColonText.setTag(null);
        this.mMinutesText.setTag(null);
        this.mSecondsText.setTag(null);
        this.mDestination2Icon.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new com.brarano.driver.ui.listener.ItemClickListener(this, 3);
        mCallClickListener = new com.brarano.driver.ui.listener.ItemClickListener(this, 1);
        mPickupLongClickListener = new com.brarano.driver.ui.listener.ItemLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so the pending set becomes exactly 0x400. Every mask in
                // executeBindings contains 0x400, so the next pass re-reads all nine observables
                // and also attaches the three listeners.
                mDirtyFlags = 0x400L;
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
     * Accepts only variable id 1; anything else returns false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ReadyForPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ReadyForPickupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 is in all nine observable masks, but the listener block tests 0x400 alone.
            // Replacing the view model therefore re-reads and re-registers every observable
            // without reattaching listeners. For example, 0x200 & 0x601 = 0x200, so the
            // second-destination text refreshes, while 0x200 & 0x400 = 0.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Ignores the callback id because only one long-click listener exists. It returns the view
     * model's onPickupLongClick result, or false when no view model is set.
     */
    @Override
    public final boolean onItemLongClick(int arg_1, View View) {
        // viewModel
        ReadyForPickupViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel.onPickupLongClick(View)

        boolean viewModelOnPickupLongClickViewAndroidTelephonyTelephonyManager = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModelOnPickupLongClickViewAndroidTelephonyTelephonyManager = viewModel.onPickupLongClick(View);
        }
        return viewModelOnPickupLongClickViewAndroidTelephonyTelephonyManager;
    }

    @Override
    public final void onItemClick(int arg_1, View View) {
        // The click listeners are built with ids 1 and 3 only; any other id matches no case and
        // does nothing.
        switch(arg_1) {
            case 1: {
                // viewModel
                ReadyForPickupViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at tap time, so one set after the listeners were attached
                // is still used. With none set, the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.showCallOptionsOnUi();
                }
                break;
            }
            case 3: {
                // viewModel
                ReadyForPickupViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks both the handler and the cast, so it must match the slot passed to
        // updateRegistration for the same observable. Slot 5 is an ObservableBoolean and slot 6 an
        // ObservableInt; the other seven slots hold string fields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDestinationAddress2((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMinutesText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDelayMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondsText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDestinationAddress((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasSecondDestination((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTimerColor((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSourceAddress((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPassengerName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDestinationAddress2(ObservableField<String> ViewModelDestinationAddress2, int fieldId) {
        // Property id 0 is what these observables report when their value is set; other ids return
        // false. Every handler below follows the same rule with its own bit, slot n setting 1 <<
        // n, from 0x1 here up to 0x100 for passengerName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutesText(ObservableField<String> ViewModelMinutesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelayMessage(ObservableField<String> ViewModelDelayMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondsText(ObservableField<String> ViewModelSecondsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestinationAddress(ObservableField<String> ViewModelDestinationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSecondDestination(ObservableBoolean ViewModelHasSecondDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerColor(ObservableInt ViewModelTimerColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSourceAddress(ObservableField<String> ViewModelSourceAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassengerName(ObservableField<String> ViewModelPassengerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDelayMessageGet = null;
        java.lang.String viewModelDestinationAddressGet = null;
        int viewModelHasSecondDestinationViewVISIBLEViewViewGONE = 0;
        java.lang.String viewModelPassengerNameGet = null;
        ObservableField<String> viewModelDestinationAddress2 = null;
        java.lang.String viewModelDestinationAddress2Get = null;
        ObservableField<String> viewModelSourceAddress = null;
        ReadyForPickupViewModel viewModel = this.viewModel;
        java.lang.String viewModelSourceAddressGet = null;
        ObservableInt viewModelTimerColor = null;
        int viewModelTimerColorGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ObservableField<String> viewModelDelayMessage = null;
        java.lang.String stringValSecondsText = null;
        java.lang.String stringValMinutesText = null;
        ObservableField<String> viewModelMinutesText = null;
        ObservableField<String> viewModelPassengerName = null;
        ObservableBoolean viewModelHasSecondDestination = null;
        ObservableField<java.lang.String> viewModelDestinationAddress = null;
        ObservableField<String> viewModelSecondsText = null;

        // Each mask below is 0x600 plus one observable's bit. A block therefore runs when its own
        // observable changed, when a new view model was set, or when everything was invalidated.
        if ((dirtyFlags & 0x601L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x601L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.destinationAddress2
                        viewModelDestinationAddress2 = viewModel.destinationAddress2;
                }
            }


            // Ties slot 0 to the observable just read, so its later changes arrive in
            // onFieldChange as localFieldId 0. With no view model, the slot gets null.
            updateRegistration(0, viewModelDestinationAddress2);

            if (viewModelDestinationAddress2 != null) {
                // read viewModel.destinationAddress2.get()
                viewModelDestinationAddress2Get = viewModelDestinationAddress2.get();
            }
        }
        // A timer tick that changes only minutesText sets 0x2. 0x2 & 0x602 is nonzero, while 0x2
        // masked with every other block's mask is 0, so only mMinutesText is updated.
        if ((dirtyFlags & 0x602L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x602L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.minutesText
                        viewModelMinutesText = viewModel.minutesText;
                }
            }


            // Once registered, the value is concatenated with "". A missing view model, observable
            // or value therefore shows the text "null" in mMinutesText, not an empty string.
            updateRegistration(1, viewModelMinutesText);


                // read viewModel.minutesText.get()
                stringValMinutesText = (viewModelMinutesText != null) ? viewModelMinutesText.get() : null;


                // read ("") + (viewModel.minutesText.get())
                stringValMinutesText = ("") + (stringValMinutesText);
        }
        if ((dirtyFlags & 0x604L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x604L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.delayMessage
                        viewModelDelayMessage = viewModel.delayMessage;
                }
            }


            updateRegistration(2, viewModelDelayMessage);

            if (viewModelDelayMessage != null) {
                // read viewModel.delayMessage.get()
                viewModelDelayMessageGet = viewModelDelayMessage.get();
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x608L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.secondsText
                        viewModelSecondsText = viewModel.secondsText;
                }
            }


            // As with minutesText, a null value here shows "null" in mSecondsText.
            updateRegistration(3, viewModelSecondsText);


                // read viewModel.secondsText.get()
                stringValSecondsText = (viewModelSecondsText != null) ? viewModelSecondsText.get() : null;


                // read ("") + (viewModel.secondsText.get())
                stringValSecondsText = ("") + (stringValSecondsText);
        }
        // destinationAddress, slot 4, fills mDestinationText; destinationAddress2, slot 0, fills
        // mDestination2Text.
        if ((dirtyFlags & 0x610L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x610L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.destinationAddress
                        viewModelDestinationAddress = viewModel.destinationAddress;
                }
            }


            updateRegistration(4, viewModelDestinationAddress);

            if (viewModelDestinationAddress != null) {
                // read viewModel.destinationAddress.get()
                viewModelDestinationAddressGet = viewModelDestinationAddress.get();
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x620L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.hasSecondDestination
                        viewModelHasSecondDestination = viewModel.hasSecondDestination;
                }
            }


            // A null observable reads as false, so mDestination2Text and mDestination2Icon become GONE.
            updateRegistration(5, viewModelHasSecondDestination);


                // read viewModel.hasSecondDestination.get()
                boolean viewModelHasSecondDestinationGet = (viewModelHasSecondDestination != null) ? viewModelHasSecondDestination.get() : false;
            if((dirtyFlags & 0x620L) != 0) {
                if(viewModelHasSecondDestinationGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.hasSecondDestination.get() ? View.VISIBLE : View.GONE
                viewModelHasSecondDestinationViewVISIBLEViewViewGONE = ((viewModelHasSecondDestinationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The color is a raw int passed to setTextColor on the colon, minute and second texts.
        // With no view model or observable it stays 0, which as an ARGB color is fully
        // transparent.
        if ((dirtyFlags & 0x640L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x640L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.timerColor
                        viewModelTimerColor = viewModel.timerColor;
                }
            }


            updateRegistration(6, viewModelTimerColor);

            if (viewModelTimerColor != null) {
                // read viewModel.timerColor.get()
                viewModelTimerColorGet = viewModelTimerColor.get();
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x680L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.sourceAddress
                        viewModelSourceAddress = viewModel.sourceAddress;
                }
            }


            updateRegistration(7, viewModelSourceAddress);

            if (viewModelSourceAddress != null) {
                // read viewModel.sourceAddress.get()
                viewModelSourceAddressGet = viewModelSourceAddress.get();
            }
        }
        // 0x700 is 0x600 plus bit 0x100, so passengerName, the last slot, still carries both the
        // view model bit and the invalidation bit.
        if ((dirtyFlags & 0x700L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x700L) != 0) {
                if(viewModelJavaLangObjectNull) {
                        // read viewModel.passengerName
                        viewModelPassengerName = viewModel.passengerName;
                }
            }


            updateRegistration(8, viewModelPassengerName);

            if (viewModelPassengerName != null) {
                // read viewModel.passengerName.get()
                viewModelPassengerNameGet = viewModelPassengerName.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {
            // All reads finish before any view is touched. Only views whose block ran receive a
            // value; the others keep what they showed before.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDelayMessageText, viewModelDelayMessageGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDestination2Text, viewModelDestinationAddress2Get);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // mDestination2Text also gets its text from the 0x601 block. Its text and its visibility
            // come from different observables and update independently.
            this.mDestination2Text.setVisibility(viewModelHasSecondDestinationViewVISIBLEViewViewGONE);
            this.mDestination2Icon.setVisibility(viewModelHasSecondDestinationViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only a full invalidation attaches the call listener to mCallLayout, the pickup
            // long-click listener to mAcceptButton and the cancel listener to mRejectButton.
            this.mCallLayout.setOnClickListener(mCallClickListener);
            this.mAcceptButton.setOnLongClickListener(mPickupLongClickListener);
            this.mRejectButton.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSourceText, viewModelSourceAddressGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDestinationText, viewModelDestinationAddressGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPassengerNameText, viewModelPassengerNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mTimerColonText.setTextColor(viewModelTimerColorGet);
            this.mMinutesText.setTextColor(viewModelTimerColorGet);
            this.mSecondsText.setTextColor(viewModelTimerColorGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Whenever the 0x602 block ran, stringValMinutesText was built by concatenation, so
            // the value passed here is never a null reference.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mMinutesText, stringValMinutesText);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondsText, stringValSecondsText);
        }
    }
}
