/*
 * Binds a ride-request layout to a RideRequestViewModel. Twelve observables of the view model
 * drive texts, visibilities and alphas, and five clickable views forward clicks to view model
 * actions. Each observable is watched under a local id from 0 to 11. A change arrives in
 * onFieldChange, which ORs that id's bit into mDirtyFlags, and the data binding framework later
 * runs executeBindings. That method takes and clears the flags under the object's lock, then
 * re-reads and re-registers only the observables whose masks match. It writes only the views those
 * masks cover. Bit 4096 marks a new view model and bit 8192 a full refresh, and both are in every
 * value mask.
 */
package com.brarano.driver.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.listener.ItemClickListener;
import com.brarano.driver.ui.rideRequest.RideRequestViewModel;

/**
 * Implements ItemClickCallback so that the ItemClickListener objects made in the constructor can
 * call back into onItemClick, each with the id it was built with.
 */
public class RideRequestBinding extends BaseRideRequestBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 23 to 63 of the array that mapBindings fills. The constructor
     * then reads views out of that array by slot.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits. Local observable id n uses bit 1 << n for n from 0 to 11, 4096 means a
     * new view model and 8192 a full refresh. The higher bits that executeBindings ORs in live
     * only in its local copy, never in this field.
     */
    private long mDirtyFlags;
    /**
     * Built once in the constructor. For mCallback1 and mCallback3 the digit in the name differs
     * from the id passed to ItemClickListener, and onItemClick switches on that id.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and collects 64 views into an array, using sViewsWithIds for the
     * id-mapped slots, then hands the array to the private constructor.
     */
    public RideRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }

    /**
     * Takes each view out of bindings by slot and casts it to the type the base constructor
     * expects, so a view of another type at a slot throws ClassCastException. The 12 is the number
     * of local observable ids that onFieldChange handles.
     */
    private RideRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (Button) bindings[21], (TextView) bindings[63], (LinearLayout) bindings[1], (ImageView) bindings[37], (TextView) bindings[36], (CardView) bindings[34], (CardView) bindings[6], (ImageView) bindings[46], (TextView) bindings[48], (ImageView) bindings[31], (CardView) bindings[20], (TextView) bindings[3], (TextView) bindings[29], (LinearLayout) bindings[12], (LinearLayout) bindings[39], (LinearLayout) bindings[17], (ConstraintLayout) bindings[9], (ImageView) bindings[30], (ImageView) bindings[35], (ImageView) bindings[62], (LinearLayout) bindings[24], (ConstraintLayout) bindings[61], (LinearLayout) bindings[38], (RelativeLayout) bindings[13], (ImageView) bindings[49], (TextView) bindings[52], (TextView) bindings[51], (TextView) bindings[14], (ImageView) bindings[27], (Button) bindings[22], (TextView) bindings[11], (TextView) bindings[33], (TextView) bindings[8], (RelativeLayout) bindings[7], (RelativeLayout) bindings[32], (RelativeLayout) bindings[42], (RelativeLayout) bindings[45], (RelativeLayout) bindings[47], (RelativeLayout) bindings[50], (RelativeLayout) bindings[54], (RelativeLayout) bindings[58], (ConstraintLayout) bindings[23], (TextView) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[26], (TextView) bindings[28], (ImageView) bindings[41], (ImageView) bindings[57], (TextView) bindings[60], (TextView) bindings[19], (RelativeLayout) bindings[18], (TextView) bindings[59], (ScrollView) bindings[0], (ImageView) bindings[53], (TextView) bindings[56], (TextView) bindings[16], (TextView) bindings[55], (RelativeLayout) bindings[15], (TextView) bindings[25], (RelativeLayout) bindings[40], (TextView) bindings[44], (TextView) bindings[43], (TextView) bindings[10], (TextView) bindings[2]);
        // Every bit is set here, then invalidateAll at the end of the constructor replaces the
        // value with 8192.
        this.mDirtyFlags = -1;
        // Clears the tags on the views that executeBindings writes to, after mapBindings has
        // already located them.
        this.rejectButton.setTag(null);
        this.newRequestLayout.setTag(null);
        this.rideNotesCard.setTag(null);
        this.fareDetailsCard.setTag(null);
        this.destinationText.setTag(null);
        this.detailsLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.b2bLayout.setTag(null);
        this.multiDestinationLayout.setTag(null);
        this.multiDestinationAnswerText.setTag(null);
        this.acceptButton.setTag(null);
        this.fareValueText.setTag(null);
        this.waitTypeTextView.setTag(null);
        this.optionLayout1.setTag(null);
        this.destination2Text.setTag(null);
        this.destination2Label.setTag(null);
        this.waitTypeAnswerText.setTag(null);
        this.waitTypeLayout.setTag(null);
        this.scrollView.setTag(null);
        this.sweepAnswerText.setTag(null);
        this.sweepLayout.setTag(null);
        this.estimatedTimeText.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);
        // The id each listener carries is what onItemClick switches on: 1 and 2 show the map
        // panel, 3 opens fare details, 4 shows the cancel dialog and 5 accepts.
        this.mCallback3 = new ItemClickListener(this, 2);
        this.mCallback2 = new ItemClickListener(this, 1);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback1 = new ItemClickListener(this, 3);
        // Sets the flags to 8192 and asks for a rebind, so the first executeBindings attaches the
        // click listeners and writes every bound view.
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot pairs with an index the constructor reads. For example, R.id.rootConstraint at
        // 23 becomes bindings[23], which is passed on as a ConstraintLayout.
        sparseIntArray.put(R.id.rootConstraint, 23);
        sViewsWithIds.put(R.id.llRoot, 24);
        sViewsWithIds.put(R.id.text, 25);
        sViewsWithIds.put(R.id.source_destination, 26);
        sViewsWithIds.put(R.id.origin_destination, 27);
        sViewsWithIds.put(R.id.source_text, 28);
        sViewsWithIds.put(R.id.destination_text, 29);
        sViewsWithIds.put(R.id.iv1, 30);
        sViewsWithIds.put(R.id.caution, 31);
        sViewsWithIds.put(R.id.rl1, 32);
        sViewsWithIds.put(R.id.ride_notes, 33);
        sViewsWithIds.put(R.id.card_B2b, 34);
        sViewsWithIds.put(R.id.iv2, 35);
        sViewsWithIds.put(R.id.b2bTitle, 36);
        sViewsWithIds.put(R.id.animating_red_circle, 37);
        sViewsWithIds.put(R.id.middle, 38);
        sViewsWithIds.put(R.id.detail2, 39);
        sViewsWithIds.put(R.id.time, 40);
        sViewsWithIds.put(R.id.star, 41);
        sViewsWithIds.put(R.id.rl2, 42);
        sViewsWithIds.put(R.id.time_ride, 43);
        sViewsWithIds.put(R.id.time_approximate_ride_text, 44);
        sViewsWithIds.put(R.id.rl3, 45);
        sViewsWithIds.put(R.id.cash, 46);
        sViewsWithIds.put(R.id.rl4, 47);
        sViewsWithIds.put(R.id.cash_month, 48);
        sViewsWithIds.put(R.id.multi_destination_img, 49);
        sViewsWithIds.put(R.id.rl5, 50);
        sViewsWithIds.put(R.id.multi_title, 51);
        sViewsWithIds.put(R.id.multi_detail, 52);
        sViewsWithIds.put(R.id.sweap_img, 53);
        sViewsWithIds.put(R.id.rl6, 54);
        sViewsWithIds.put(R.id.sweap_img_title, 55);
        sViewsWithIds.put(R.id.sweap_img_detail, 56);
        sViewsWithIds.put(R.id.stop, 57);
        sViewsWithIds.put(R.id.rl7, 58);
        sViewsWithIds.put(R.id.stop_title, 59);
        sViewsWithIds.put(R.id.stop_detail, 60);
        sViewsWithIds.put(R.id.mapContainer, 61);
        sViewsWithIds.put(R.id.iv3, 62);
        sViewsWithIds.put(R.id.accept_request_progress, 63);
    }

    /**
     * Each onChange handler reacts only to fieldId 0, and any other property id returns false with
     * the flags unchanged. Here an isB2b change sets bit 1.
     */
    private boolean onChangeViewModelIsB2b(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEstimatedTime(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelDestinationAddress2(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 feeds both the waitTypeLayout alpha and the waitTypeAnswerText text.
     */
    private boolean onChangeViewModelWaitType(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 drives the shared visibility of detailsLayout and optionsLayout.
     */
    private boolean onChangeViewModelDestination2Visible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelFare(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelDestinationAddress(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 reruns the hasDestination2 section, which writes four views: multiDestinationLayout
     * alpha, multiDestinationAnswerText, and the destination2Text and destination2Label
     * visibility.
     */
    private boolean onChangeViewModelHasDestination2(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelSweepEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 covers both the waitTypeTextView text and the optionLayout1 visibility.
     */
    private boolean onChangeViewModelWaitTypeText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelSourceAddress(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * waitTypeTitle is local id 1 and sets bit 2. That bit is in the waitType section's mask, so
     * waitType is re-read before the code decides whether the title is shown.
     */
    private boolean onChangeViewModelWaitTypeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Returning true marks the binding as needing a rebind. Each cast assumes the id was
     * registered with the type used in executeBindings' updateRegistration calls, and ids outside
     * 0 to 11 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsB2b((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelWaitTypeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelEstimatedTime((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelDestinationAddress2((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelWaitType((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelDestination2Visible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFare((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelDestinationAddress((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelHasDestination2((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelSweepEnabled((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelWaitTypeText((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelSourceAddress((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only variable id 1, the view model, is accepted. Other ids return false, and a non-null
     * value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((RideRequestViewModel) variable);
        return true;
    }

    /**
     * Assigns 8192 rather than ORing it, which drops any pending bits. That is enough, because
     * 8192 is in every mask that executeBindings tests, so all observables are re-read and all
     * views rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Bit 4096 makes the next executeBindings re-read every observable from the new model, and its
     * updateRegistration calls move the listeners over. With null, texts become null, booleans
     * read as false and waitType as 0.
     */
    public void setViewModel(RideRequestViewModel rideRequestViewModel) {
        this.viewModel = rideRequestViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        // Tells observers of this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that a change arriving while views
        // are being written sets new bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so that the whole pass works on a single view model reference.
        RideRequestViewModel rideRequestViewModel = this.viewModel;
        String emptyText = null;
        String destinationAddress2Value;
        boolean waitTypeIsZero;
        int detailsVisibility;
        String fareValue;
        String destination2Answer;
        String sweepAnswer;
        float sweepAlpha;
        int destination2Visibility;
        String sourceAddressValue;
        float destination2Alpha;
        String destinationAddressValue;
        String waitTypeTextValue;
        int waitTypeTextVisibility;
        String estimatedTimeValue;
        int b2bVisibility;
        float waitTypeAlpha;
        // 16383 covers bits 1 through 8192. If none of them is set, the else branch fills defaults
        // and no view is written, since every write below tests a mask inside 16383.
        if ((dirtyFlags & 16383) != 0) {
            // Each section mask is 8192 + 4096 + its own bit, here 12289 = 8192 + 4096 + 1. A
            // refresh, a new view model or an isB2b change therefore reruns it.
            long isB2bDirty = dirtyFlags & 12289;
            if (isB2bDirty != 0) {
                ObservableBoolean isB2b = rideRequestViewModel != null ? rideRequestViewModel.isB2b : null;
                updateRegistration(0, isB2b);
                boolean isB2bValue = isB2b != null ? isB2b.get() : false;
                if (isB2bDirty != 0) {
                    dirtyFlags |= isB2bValue ? 33554432L : 16777216L;
                }
                // b2bLayout shows only when isB2b is true, and a null view model reads as false.
                b2bVisibility = isB2bValue ? View.VISIBLE : View.GONE;
            } else {
                // Defaults in else branches never reach a view, because each write below tests the
                // same mask as its section.
                b2bVisibility = 0;
            }
            if ((dirtyFlags & 12292) != 0) {
                ObservableField<String> estimatedTime = rideRequestViewModel != null ? rideRequestViewModel.estimatedTime : null;
                updateRegistration(2, estimatedTime);
                // A null model or field yields null, which setText shows as an empty TextView.
                estimatedTimeValue = estimatedTime != null ? estimatedTime.get() : null;
            } else {
                estimatedTimeValue = null;
            }
            if ((dirtyFlags & 12296) != 0) {
                ObservableField<String> destinationAddress2 = rideRequestViewModel != null ? rideRequestViewModel.destinationAddress2 : null;
                updateRegistration(3, destinationAddress2);
                destinationAddress2Value = destinationAddress2 != null ? destinationAddress2.get() : null;
            } else {
                destinationAddress2Value = null;
            }
            // 12306 = 8192 + 4096 + 16 + 2. The dropoff text also depends on waitTypeTitle, bit 2.
            long waitTypeDirty = dirtyFlags & 12306;
            // The sweep alpha stays 0.5 unless sweepEnabled is true.
            sweepAlpha = 0.5f;
            if (waitTypeDirty != 0) {
                ObservableInt waitType = rideRequestViewModel != null ? rideRequestViewModel.waitType : null;
                updateRegistration(4, waitType);
                // A null model reads as 0. When those bits are dirty, the answer is then "no" and
                // the layout alpha 0.5.
                int waitTypeValue = waitType != null ? waitType.get() : 0;
                waitTypeIsZero = waitTypeValue == 0;
                if (waitTypeDirty != 0) {
                    // 1048576 is set only for a non-zero value. It gates the waitTypeTitle read
                    // after this block.
                    dirtyFlags |= waitTypeIsZero ? 2097152L : 1048576L;
                }
                // 12304 leaves out bit 2, so a change to waitTypeTitle alone reruns the read above
                // but leaves the layout alpha unwritten.
                long waitTypeAlphaDirty = dirtyFlags & 12304;
                if (waitTypeAlphaDirty != 0) {
                    // Only a positive value gives full alpha. A value of 3 gives 1.0, while 0 or
                    // -1 give 0.5, yet -1 still counts as non-zero and shows the title.
                    boolean waitTypePositive = waitTypeValue > 0;
                    if (waitTypeAlphaDirty != 0) {
                        dirtyFlags |= waitTypePositive ? 8388608L : 4194304L;
                    }
                    waitTypeAlpha = waitTypePositive ? 1.0f : 0.5f;
                } else {
                    waitTypeAlpha = 0.0f;
                }
            } else {
                waitTypeAlpha = 0.0f;
                waitTypeIsZero = false;
            }
            long destination2VisibleDirty = dirtyFlags & 12320;
            if (destination2VisibleDirty != 0) {
                ObservableBoolean destination2Visible = rideRequestViewModel != null ? rideRequestViewModel.destination2Visible : null;
                updateRegistration(5, destination2Visible);
                boolean destination2VisibleValue = destination2Visible != null ? destination2Visible.get() : false;
                if (destination2VisibleDirty != 0) {
                    dirtyFlags |= destination2VisibleValue ? 8589934592L : 4294967296L;
                }
                // Inverted: a true destination2Visible hides detailsLayout and optionsLayout.
                detailsVisibility = destination2VisibleValue ? View.GONE : View.VISIBLE;
            } else {
                detailsVisibility = 0;
            }
            if ((dirtyFlags & 12352) != 0) {
                ObservableField<String> fare = rideRequestViewModel != null ? rideRequestViewModel.fare : null;
                updateRegistration(6, fare);
                fareValue = fare != null ? fare.get() : null;
            } else {
                fareValue = null;
            }
            if ((dirtyFlags & 12416) != 0) {
                ObservableField<String> destinationAddress = rideRequestViewModel != null ? rideRequestViewModel.destinationAddress : null;
                updateRegistration(7, destinationAddress);
                destinationAddressValue = destinationAddress != null ? destinationAddress.get() : null;
            } else {
                destinationAddressValue = null;
            }
            // 12544 = 8192 + 4096 + 256. A null model reads as false, giving GONE, "no" and alpha
            // 0.5.
            long destination2Dirty = dirtyFlags & 12544;
            if (destination2Dirty != 0) {
                ObservableBoolean hasDestination2 = rideRequestViewModel != null ? rideRequestViewModel.hasDestination2 : null;
                updateRegistration(8, hasDestination2);
                boolean hasDestination2Value = hasDestination2 != null ? hasDestination2.get() : false;
                if (destination2Dirty != 0) {
                    if (hasDestination2Value) {
                        dirtyFlags = dirtyFlags | 32768 | 131072 | 134217728L;
                    } else {
                        dirtyFlags = dirtyFlags | 16384 | 65536 | 67108864L;
                    }
                }
                // One flag drives three outputs. destination2Text and destination2Label
                // visibility, the yes or no text in multiDestinationAnswerText, and the
                // multiDestinationLayout alpha of 1.0 or 0.5.
                destination2Visibility = hasDestination2Value ? View.VISIBLE : View.GONE;
                // Any view's resources would do. multiDestinationAnswerText's is the one used.
                destination2Answer = this.multiDestinationAnswerText.getResources().getString(hasDestination2Value ? R.string.yes : R.string.no);
                destination2Alpha = hasDestination2Value ? 1.0f : 0.5f;
            } else {
                destination2Answer = null;
                destination2Alpha = 0.0f;
                destination2Visibility = 0;
            }
            // A null model or null sweepEnabled reads as false, giving "no" and alpha 0.5, while
            // true gives "yes" and 1.0.
            long sweepDirty = dirtyFlags & 12800;
            if (sweepDirty != 0) {
                ObservableBoolean sweepEnabled = rideRequestViewModel != null ? rideRequestViewModel.sweepEnabled : null;
                updateRegistration(9, sweepEnabled);
                boolean sweepValue = sweepEnabled != null ? sweepEnabled.get() : false;
                if (sweepDirty != 0) {
                    if (sweepValue) {
                        dirtyFlags = dirtyFlags | 524288 | 536870912L;
                    } else {
                        dirtyFlags = dirtyFlags | 262144 | 268435456L;
                    }
                }
                if (sweepValue) {
                    sweepAlpha = 1.0f;
                }
                Resources resources = this.sweepAnswerText.getResources();
                sweepAnswer = resources.getString(sweepValue ? R.string.yes : R.string.no);
            } else {
                sweepAnswer = null;
                sweepAlpha = 0.0f;
            }
            long waitTypeTextDirty = dirtyFlags & 13312;
            if (waitTypeTextDirty != 0) {
                ObservableField<String> waitTypeText = rideRequestViewModel != null ? rideRequestViewModel.waitTypeText : null;
                updateRegistration(10, waitTypeText);
                waitTypeTextValue = waitTypeText != null ? waitTypeText.get() : null;
                // Only an exact empty string hides optionLayout1. A null text is not equal to "",
                // so null leaves the layout visible with an empty waitTypeTextView.
                boolean equals = "".equals(waitTypeTextValue);
                if (waitTypeTextDirty != 0) {
                    dirtyFlags |= equals ? 2147483648L : 1073741824L;
                }
                waitTypeTextVisibility = equals ? View.GONE : View.VISIBLE;
            } else {
                waitTypeTextValue = null;
                waitTypeTextVisibility = 0;
            }
            if ((dirtyFlags & 14336) != 0) {
                ObservableField<String> sourceAddress = rideRequestViewModel != null ? rideRequestViewModel.sourceAddress : null;
                updateRegistration(11, sourceAddress);
                sourceAddressValue = sourceAddress != null ? sourceAddress.get() : null;
            } else {
                sourceAddressValue = null;
            }
        } else {
            destinationAddressValue = null;
            waitTypeTextValue = null;
            fareValue = null;
            destination2Answer = null;
            destinationAddress2Value = null;
            sourceAddressValue = null;
            estimatedTimeValue = null;
            sweepAnswer = null;
            waitTypeTextVisibility = 0;
            waitTypeAlpha = 0.0f;
            detailsVisibility = 0;
            b2bVisibility = 0;
            waitTypeIsZero = false;
            destination2Alpha = 0.0f;
            destination2Visibility = 0;
            sweepAlpha = 0.0f;
        }
        // The wait type label is only read while the wait type is non-zero
        String waitTypeTitleValue;
        // Trace: with only bit 2 set and waitType at 5, the waitType section reruns and sets
        // 1048576, so the new title is read here and written to waitTypeAnswerText. With waitType
        // at 0, the title is neither read nor re-registered.
        if ((dirtyFlags & 1048576) != 0) {
            ObservableField<String> waitTypeTitle = rideRequestViewModel != null ? rideRequestViewModel.waitTypeTitle : null;
            updateRegistration(1, waitTypeTitle);
            waitTypeTitleValue = waitTypeTitle != null ? waitTypeTitle.get() : null;
        } else {
            waitTypeTitleValue = null;
        }
        long waitTypeAnswerDirty = dirtyFlags & 12306;
        // A wait type of 0 shows the "no" string. Otherwise it shows waitTypeTitle, which is null
        // when that label or the view model is null.
        String waitTypeAnswer = waitTypeAnswerDirty != 0 ? (waitTypeIsZero ? this.waitTypeAnswerText.getResources().getString(R.string.no) : waitTypeTitleValue) : emptyText;
        // Listeners are attached only on a full refresh, since 4096 alone does not touch them.
        // They read this.viewModel at click time, so a newly set model is still used.
        if ((dirtyFlags & 8192) != 0) {
            this.rejectButton.setOnClickListener(this.mCallback4);
            this.newRequestLayout.setOnClickListener(this.mCallback2);
            this.rideNotesCard.setOnClickListener(this.mCallback3);
            this.fareDetailsCard.setOnClickListener(this.mCallback1);
            this.acceptButton.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 12416) != 0) {
            // destinationText shows destinationAddress.
            TextViewBindingAdapter.setText(this.destinationText, destinationAddressValue);
        }
        // Both layouts take the same value, hidden when destination2Visible is true.
        if ((dirtyFlags & 12320) != 0) {
            this.detailsLayout.setVisibility(detailsVisibility);
            this.optionsLayout.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 12289) != 0) {
            this.b2bLayout.setVisibility(b2bVisibility);
        }
        if ((dirtyFlags & 12544) != 0) {
            // View.setAlpha exists from API 11, so on older releases the layout keeps its own
            // alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.multiDestinationLayout.setAlpha(destination2Alpha);
            }
            TextViewBindingAdapter.setText(this.multiDestinationAnswerText, destination2Answer);
            this.destination2Text.setVisibility(destination2Visibility);
            this.destination2Label.setVisibility(destination2Visibility);
        }
        if ((dirtyFlags & 12352) != 0) {
            // fareValueText shows fare.
            TextViewBindingAdapter.setText(this.fareValueText, fareValue);
        }
        // Text and visibility come from the same waitTypeText read, so they are always written
        // together.
        if ((dirtyFlags & 13312) != 0) {
            TextViewBindingAdapter.setText(this.waitTypeTextView, waitTypeTextValue);
            this.optionLayout1.setVisibility(waitTypeTextVisibility);
        }
        if ((dirtyFlags & 12296) != 0) {
            // destination2Text takes its text from destinationAddress2 and its visibility from
            // hasDestination2, updated in separate sections.
            TextViewBindingAdapter.setText(this.destination2Text, destinationAddress2Value);
        }
        if (waitTypeAnswerDirty != 0) {
            TextViewBindingAdapter.setText(this.waitTypeAnswerText, waitTypeAnswer);
        }
        // Runs only when waitType itself, the view model or a refresh is dirty, not on a title
        // change alone.
        if ((dirtyFlags & 12304) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.waitTypeLayout.setAlpha(waitTypeAlpha);
        }
        if ((dirtyFlags & 12800) != 0) {
            TextViewBindingAdapter.setText(this.sweepAnswerText, sweepAnswer);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sweepLayout.setAlpha(sweepAlpha);
            }
        }
        if ((dirtyFlags & 12292) != 0) {
            // estimatedTimeText shows estimatedTime.
            TextViewBindingAdapter.setText(this.estimatedTimeText, estimatedTimeValue);
        }
        if ((dirtyFlags & 14336) != 0) {
            // sourceText shows sourceAddress.
            TextViewBindingAdapter.setText(this.sourceText, sourceAddressValue);
        }
    }

    /**
     * Reports true while any bit remains, for example after a field change but before
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Dispatches on the id each ItemClickListener was built with. Ids outside 1 to 5, and clicks
     * while no view model is set, do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasViewModel = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        // Id 5 comes from mCallback5 on acceptButton.
                        if (sourceId == 5) {
                            RideRequestViewModel rideRequestViewModel = this.viewModel;
                            if (rideRequestViewModel != null) {
                                hasViewModel = true;
                            }
                            if (hasViewModel) {
                                rideRequestViewModel.onAcceptClick();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Id 4 comes from rejectButton, which asks the view model for the cancel
                    // dialog instead of rejecting at once.
                    RideRequestViewModel rideRequestViewModel = this.viewModel;
                    if (rideRequestViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        rideRequestViewModel.showCancelDialog();
                        return;
                    }
                    return;
                }
                // Id 3 comes from fareDetailsCard, whose listener is mCallback1.
                RideRequestViewModel rideRequestViewModel = this.viewModel;
                if (rideRequestViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    rideRequestViewModel.onFareDetailsClick();
                    return;
                }
                return;
            }
            // Id 2 comes from rideNotesCard through mCallback3, and it shows the map panel just as
            // id 1 does.
            RideRequestViewModel rideRequestViewModel = this.viewModel;
            if (rideRequestViewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                rideRequestViewModel.showMapPanel();
                return;
            }
            return;
        }
        // Id 1 comes from newRequestLayout through mCallback2.
        RideRequestViewModel rideRequestViewModel = this.viewModel;
        if (rideRequestViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            rideRequestViewModel.showMapPanel();
        }
    }
}
