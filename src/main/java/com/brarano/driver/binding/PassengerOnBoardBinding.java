/*
 * Binds the passenger-on-board screen to a PassengerOnBoardViewModel. Twelve observable fields of
 * the model drive several texts, a text colour and the visibility of buttons and panels, and eight
 * views forward clicks and long clicks to model methods. Changes flow one way: setModel and the
 * field handlers set bits in mDirtyFlags, and executeBindings turns those bits into reads of the
 * model and writes to the matching views, re-registering each observable it reads. Clicks flow
 * back through ItemClickListener and ItemLongClickListener instances, each built with an id that
 * onItemClick or onItemLongClick switches on to choose the model call.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardViewModel;

public class PassengerOnBoardBinding extends AbstractPassengerOnBoardBinding implements ItemLongClickListener.ItemLongClickCallback, ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to view slots 18 to 31. Slots 0 to 17 are filled from binding tags in the
     * layout, giving the 32 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 0x1 to 0x800 are the observable fields with local ids 0 to 11 (for example, 0x40
     * is activeVisible). 0x1000 is the model variable and 0x2000 is a full invalidation. Starts at
     * -1 so every bit reads as dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final FloatingActionButton fab;
    private final RelativeLayout paymentLayout;
    private final TextView addressText;
    private final TextView destinationText;
    private final RelativeLayout routeLayout;
    private final RelativeLayout hideLayout;
    private final RelativeLayout infoLayout;
    /**
     * Listener fields are built once in the constructor and never replaced, each carrying the id
     * its callback switch branches on.
     */
    private final View.OnLongClickListener firstStopLongClickListener;
    private final View.OnClickListener routeClickListener;
    private final View.OnLongClickListener finishRideLongClickListener;
    private final View.OnClickListener paymentStatusClickListener;
    private final View.OnClickListener activeStateClickListener;
    private final View.OnClickListener fabClickListener;
    private final View.OnClickListener payClickListener;
    private final View.OnClickListener pendingStateClickListener;

    static {
        sViewsWithIds.put(R.id.address, 18);
        sViewsWithIds.put(R.id.origin_destination, 19);
        sViewsWithIds.put(R.id.img_destination, 20);
        sViewsWithIds.put(R.id.textRout, 21);
        sViewsWithIds.put(R.id.img_rout, 22);
        sViewsWithIds.put(R.id.texthide, 23);
        sViewsWithIds.put(R.id.img_hide, 24);
        sViewsWithIds.put(R.id.type_payment, 25);
        sViewsWithIds.put(R.id.month, 26);
        sViewsWithIds.put(R.id.call, 27);
        sViewsWithIds.put(R.id.rate_month, 28);
        sViewsWithIds.put(R.id.cash, 29);
        sViewsWithIds.put(R.id.cash_month, 30);
        sViewsWithIds.put(R.id.layout_buttom, 31);
    }

    public PassengerOnBoardBinding(DataBindingComponent bindingComponent, View root) {
        // 32 view slots, indices 0 to 31, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private PassengerOnBoardBinding(DataBindingComponent bindingComponent, View root, Object[] extraBindings) {
        // 12 is the number of observable fields this binding registers, local ids 0 to 11 as
        // dispatched in onFieldChange, and it must match the bit layout of mDirtyFlags.
        super(bindingComponent, root, 12, (LinearLayout) extraBindings[18], (Button) extraBindings[15], (Button) extraBindings[14], (Button) extraBindings[17], (ImageView) extraBindings[27], (ImageView) extraBindings[29], (TextView) extraBindings[30], (TextView) extraBindings[5], (ImageView) extraBindings[20], (ImageView) extraBindings[24], (ImageView) extraBindings[22], (LinearLayout) extraBindings[31], (RelativeLayout) extraBindings[13], (LinearLayout) extraBindings[26], (RelativeLayout) extraBindings[12], (ImageView) extraBindings[19], (TextView) extraBindings[28], (RelativeLayout) extraBindings[1], (TextView) extraBindings[10], (TextView) extraBindings[21], (TextView) extraBindings[9], (TextView) extraBindings[23], (ImageView) extraBindings[4], (RelativeLayout) extraBindings[25]);
        // Clears the binding tags that mapBindings read to find these views.
        this.finishRideButton.setTag(null);
        this.firstStopButton.setTag(null);
        this.thirdButton.setTag(null);
        this.secondText.setTag(null);
        this.payLayout.setTag(null);
        this.rootLayout = (RelativeLayout) extraBindings[0];
        this.rootLayout.setTag(null);
        this.fab = (FloatingActionButton) extraBindings[11];
        this.fab.setTag(null);
        this.paymentLayout = (RelativeLayout) extraBindings[16];
        this.paymentLayout.setTag(null);
        this.addressText = (TextView) extraBindings[2];
        this.addressText.setTag(null);
        this.destinationText = (TextView) extraBindings[3];
        this.destinationText.setTag(null);
        this.routeLayout = (RelativeLayout) extraBindings[6];
        this.routeLayout.setTag(null);
        this.hideLayout = (RelativeLayout) extraBindings[7];
        this.hideLayout.setTag(null);
        this.infoLayout = (RelativeLayout) extraBindings[8];
        this.infoLayout.setTag(null);
        this.fifthLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.fourthText.setTag(null);
        this.paymentStatusText.setTag(null);
        this.seventhIcon.setTag(null);
        setRootTag(root);
        // Long-click listeners use ids 6 and 7, and click listeners use 1 to 5 and 8. Each id
        // matches a case in onItemLongClick or onItemClick, so a listener and its case must change
        // together.
        this.firstStopLongClickListener = new ItemLongClickListener(this, 6);
        this.routeClickListener = new ItemClickListener(this, 1);
        this.finishRideLongClickListener = new ItemLongClickListener(this, 7);
        this.paymentStatusClickListener = new ItemClickListener(this, 4);
        this.activeStateClickListener = new ItemClickListener(this, 8);
        this.fabClickListener = new ItemClickListener(this, 3);
        this.payClickListener = new ItemClickListener(this, 5);
        this.pendingStateClickListener = new ItemClickListener(this, 2);
        // Replaces the -1 start value with 0x2000. Every mask in executeBindings includes that
        // bit, so the first pass reads every field and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x2000 alone already makes every block run, so any field
            // bits pending here add nothing.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the -1 start value before the constructor's
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, and a value of another type
        // for id 1 fails on the cast.
        if (1 == variableId) {
            setModel((PassengerOnBoardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed. Every read is null-guarded, so texts become null, paymentColor reads
     * as 0, and the boolean-driven views take their false state. Only finishRideButton stays
     * visible, because it is shown when arrivedAtDestination is false.
     */
    public void setModel(PassengerOnBoardViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // 0x1000 is in every per-field mask, so a new model rereads all twelve fields and
            // moves each registration from the old model's observables to the new ones. The
            // listener block, which tests 0x2000 alone, is skipped.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and its dirty bit is 1 shifted left
        // by that id. For example, id 9 (paymentColor) maps to 0x200 and id 11 (priceText) to
        // 0x800. A true return makes the base class request a rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeModelDestinationAddress2((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelSourceAddress((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelPendingVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelArrivedAtDestination((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelDestinationAddress((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeModelHasSecondDestination((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModelActiveVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeModelCashEnabled((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeModelIdleVisible((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeModelPaymentColor((ObservableInt) object, fieldId);
            case 10:
                return onChangeModelPaymentStatusText((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeModelPriceText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means any property of the observable changed
    private boolean onChangeModelDestinationAddress2(ObservableField<String> modelDestinationAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSourceAddress(ObservableField<String> modelSourceAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPendingVisible(ObservableBoolean modelPendingVisible, int fieldId) {
        // A property id other than 0 sets no bit and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelArrivedAtDestination(ObservableBoolean modelArrivedAtDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDestinationAddress(ObservableField<String> modelDestinationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHasSecondDestination(ObservableBoolean modelHasSecondDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelActiveVisible(ObservableBoolean modelActiveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCashEnabled(ObservableBoolean modelCashEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIdleVisible(ObservableBoolean modelIdleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPaymentColor(ObservableInt modelPaymentColor, int fieldId) {
        // paymentColor has its own bit, 0x200, so a colour change reruns only the 0x3200 read and
        // the setTextColor step.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPaymentStatusText(ObservableField<String> modelPaymentStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPriceText(ObservableField<String> modelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means bits set by onFieldChange
            // while views are being updated wait for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        PassengerOnBoardViewModel model = viewModel;
        String modelDestinationAddress2Get = null;
        String modelSourceAddressGet = null;
        String modelDestinationAddressGet = null;
        String modelPaymentStatusTextGet = null;
        String modelPriceTextGet = null;
        // 0 equals View.VISIBLE, but each of these values reaches a view only under the same mask
        // that computes it, so the default is never applied.
        int modelPendingVisibleVisibility = 0;
        int modelArrivedAtDestinationGoneVisibility = 0;
        int modelArrivedAtDestinationVisibility = 0;
        int modelHasSecondDestinationVisibility = 0;
        int modelActiveVisibleVisibility = 0;
        int modelCashEnabledVisibility = 0;
        int modelIdleVisibleVisibility = 0;
        int modelPaymentColorGet = 0;

        // 0x3fff is the union of the twelve field bits, 0x1000 and 0x2000. When none of them is
        // set, nothing is read, and the setter blocks below, which test the same bits, do nothing
        // either.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is one field bit plus 0x3000. For example, a change to activeVisible
            // alone sets 0x40, so only the 0x3040 block reruns and only payLayout's visibility is
            // touched.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> modelDestinationAddress2 = null;
                if (model != null) {
                    modelDestinationAddress2 = model.destinationAddress2;
                }
                // Registers the current observable under local id 0 and drops whatever was
                // registered there before. A null model passes null, leaving nothing registered
                // and secondText with null text.
                updateRegistration(0, modelDestinationAddress2);

                if (modelDestinationAddress2 != null) {
                    modelDestinationAddress2Get = modelDestinationAddress2.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> modelSourceAddress = null;
                if (model != null) {
                    modelSourceAddress = model.sourceAddress;
                }
                updateRegistration(1, modelSourceAddress);

                if (modelSourceAddress != null) {
                    modelSourceAddressGet = modelSourceAddress.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean modelPendingVisible = null;
                boolean modelPendingVisibleGet = false;
                if (model != null) {
                    modelPendingVisible = model.pendingVisible;
                }
                updateRegistration(2, modelPendingVisible);

                if (modelPendingVisible != null) {
                    modelPendingVisibleGet = modelPendingVisible.get();
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (modelPendingVisibleGet) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // pendingVisible true gives VISIBLE, otherwise GONE. A null model or field counts
                // as false, so paymentLayout is hidden.
                modelPendingVisibleVisibility = (modelPendingVisibleGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean modelArrivedAtDestination = null;
                boolean modelArrivedAtDestinationGet = false;
                if (model != null) {
                    modelArrivedAtDestination = model.arrivedAtDestination;
                }
                updateRegistration(3, modelArrivedAtDestination);

                if (modelArrivedAtDestination != null) {
                    modelArrivedAtDestinationGet = modelArrivedAtDestination.get();
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    if (modelArrivedAtDestinationGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // finishRideButton and firstStopButton use opposite mappings, so exactly one of
                // them is VISIBLE. With arrivedAtDestination true, finishRideButton is GONE and
                // firstStopButton is VISIBLE.
                modelArrivedAtDestinationGoneVisibility = (modelArrivedAtDestinationGet) ? View.GONE : View.VISIBLE;
                modelArrivedAtDestinationVisibility = (modelArrivedAtDestinationGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> modelDestinationAddress = null;
                if (model != null) {
                    modelDestinationAddress = model.destinationAddress;
                }
                updateRegistration(4, modelDestinationAddress);

                if (modelDestinationAddress != null) {
                    modelDestinationAddressGet = modelDestinationAddress.get();
                }
            }
            // Example: with hasSecondDestination false, secondText and seventhIcon both become
            // GONE even when destinationAddress2 holds text, because text and visibility come from
            // different fields.
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableBoolean modelHasSecondDestination = null;
                boolean modelHasSecondDestinationGet = false;
                if (model != null) {
                    modelHasSecondDestination = model.hasSecondDestination;
                }
                updateRegistration(5, modelHasSecondDestination);

                if (modelHasSecondDestination != null) {
                    modelHasSecondDestinationGet = modelHasSecondDestination.get();
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (modelHasSecondDestinationGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // One value drives both secondText and seventhIcon, so the two are shown or hidden
                // together.
                modelHasSecondDestinationVisibility = (modelHasSecondDestinationGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableBoolean modelActiveVisible = null;
                boolean modelActiveVisibleGet = false;
                if (model != null) {
                    modelActiveVisible = model.activeVisible;
                }
                updateRegistration(6, modelActiveVisible);

                if (modelActiveVisible != null) {
                    modelActiveVisibleGet = modelActiveVisible.get();
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (modelActiveVisibleGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                modelActiveVisibleVisibility = (modelActiveVisibleGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableBoolean modelCashEnabled = null;
                boolean modelCashEnabledGet = false;
                if (model != null) {
                    modelCashEnabled = model.cashEnabled;
                }
                updateRegistration(7, modelCashEnabled);

                if (modelCashEnabled != null) {
                    modelCashEnabledGet = modelCashEnabled.get();
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    if (modelCashEnabledGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // cashEnabled true shows infoLayout, and false or a null model hides it.
                modelCashEnabledVisibility = (modelCashEnabledGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableBoolean modelIdleVisible = null;
                boolean modelIdleVisibleGet = false;
                if (model != null) {
                    modelIdleVisible = model.idleVisible;
                }
                updateRegistration(8, modelIdleVisible);

                if (modelIdleVisible != null) {
                    modelIdleVisibleGet = modelIdleVisible.get();
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    if (modelIdleVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // idleVisible true shows sixthLayout, and false or a null model hides it.
                modelIdleVisibleVisibility = (modelIdleVisibleGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableInt modelPaymentColor = null;
                if (model != null) {
                    modelPaymentColor = model.paymentColor;
                }
                // A colour of 0 has zero alpha, so when no model is set the payment status text is
                // drawn fully transparent.
                updateRegistration(9, modelPaymentColor);

                if (modelPaymentColor != null) {
                    modelPaymentColorGet = modelPaymentColor.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> modelPaymentStatusText = null;
                if (model != null) {
                    modelPaymentStatusText = model.paymentStatusText;
                }
                updateRegistration(10, modelPaymentStatusText);

                if (modelPaymentStatusText != null) {
                    modelPaymentStatusTextGet = modelPaymentStatusText.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> modelPriceText = null;
                if (model != null) {
                    modelPriceText = model.priceText;
                }
                updateRegistration(11, modelPriceText);

                if (modelPriceText != null) {
                    modelPriceTextGet = modelPriceText.get();
                }
            }
        }

        // Runs only on a full invalidation, such as the one the constructor requests. The
        // listeners read viewModel when fired, so they keep working across setModel without being
        // attached again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.finishRideButton.setOnLongClickListener(this.finishRideLongClickListener);
            this.firstStopButton.setOnLongClickListener(this.firstStopLongClickListener);
            this.thirdButton.setOnClickListener(this.activeStateClickListener);
            this.payLayout.setOnClickListener(this.payClickListener);
            this.fab.setOnClickListener(this.fabClickListener);
            this.routeLayout.setOnClickListener(this.routeClickListener);
            this.hideLayout.setOnClickListener(this.pendingStateClickListener);
            this.fifthLayout.setOnClickListener(this.paymentStatusClickListener);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.finishRideButton.setVisibility(modelArrivedAtDestinationGoneVisibility);
            this.firstStopButton.setVisibility(modelArrivedAtDestinationVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, modelDestinationAddress2Get);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // secondText takes its text from destinationAddress2 and its visibility from
            // hasSecondDestination. The two are updated independently.
            this.secondText.setVisibility(modelHasSecondDestinationVisibility);
            this.seventhIcon.setVisibility(modelHasSecondDestinationVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // payLayout is shown only while activeVisible is true, and its click goes to
            // onPayClick through id 5.
            this.payLayout.setVisibility(modelActiveVisibleVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // paymentLayout follows pendingVisible and hides when it is false or no model is set.
            this.paymentLayout.setVisibility(modelPendingVisibleVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, modelPriceTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // destinationText shows destinationAddress, while secondText above shows the separate
            // destinationAddress2.
            TextViewBindingAdapter.setText(this.destinationText, modelDestinationAddressGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.infoLayout.setVisibility(modelCashEnabledVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // sixthLayout follows idleVisible.
            this.sixthLayout.setVisibility(modelIdleVisibleVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // fourthText shows sourceAddress.
            TextViewBindingAdapter.setText(this.fourthText, modelSourceAddressGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.paymentStatusText, modelPaymentStatusTextGet);
        }
        // paymentStatusText gets its text from the model's paymentStatusText and its colour from
        // paymentColor under separate masks, so a colour change leaves the text untouched.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.paymentStatusText.setTextColor(modelPaymentColorGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final boolean onItemLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PassengerOnBoardViewModel model = viewModel;

        // Id 6 goes to onFirstStopLongClick and id 7 to onFinishRideLongClick. With no model,
        // false is returned, so the long click is not consumed.
        switch (sourceId) {
            case 6: {
                boolean modelOnFirstStopLongClickV = false;
                if (model != null) {
                    modelOnFirstStopLongClickV = model.onFirstStopLongClick(callbackArg_0);
                }
                return modelOnFirstStopLongClickV;
            }
            case 7: {
                boolean modelOnFinishRideLongClickV = false;
                if (model != null) {
                    modelOnFinishRideLongClickV = model.onFinishRideLongClick(callbackArg_0);
                }
                return modelOnFinishRideLongClickV;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Each id ties a view to a model call: 1 routeLayout to onRouteClick, 2 hideLayout to
     * showPendingState, 3 fab to onChangeModeClicked, 4 fifthLayout to onPaymentStatusClick, 5
     * payLayout to onPayClick, and 8 thirdButton to showActiveState.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PassengerOnBoardViewModel model = viewModel;

        // There is no default branch, so an unmatched id, or any click while viewModel is null,
        // does nothing.
        switch (sourceId) {
            case 1: {
                if (model != null) {
                    model.onRouteClick();
                }
                break;
            }
            case 2: {
                if (model != null) {
                    model.showPendingState();
                }
                break;
            }
            case 3: {
                if (model != null) {
                    model.onChangeModeClicked();
                }
                break;
            }
            case 4: {
                if (model != null) {
                    model.onPaymentStatusClick();
                }
                break;
            }
            case 5: {
                if (model != null) {
                    model.onPayClick();
                }
                break;
            }
            case 8: {
                if (model != null) {
                    model.showActiveState();
                }
                break;
            }
        }
    }
}
