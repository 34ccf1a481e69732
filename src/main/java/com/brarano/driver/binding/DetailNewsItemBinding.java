/*
 * Binds a news-detail item layout to a DetailNewsViewModel. Three text views follow the model's
 * body, title and date observable strings, and a click on one image view calls the model's
 * closeScreen. setModel and the per-field change handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Each pass re-registers the observables it reads, so replacing the
 * model moves change tracking to the new model's fields. The click listener is attached once,
 * during the full invalidation the constructor requests.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.detailNews.DetailNewsViewModel;
import com.brarano.driver.ui.listener.ItemClickListener;

public class DetailNewsItemBinding extends AbstractDetailNewsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Null means the layout includes no other bound layouts, so mapBindings has only the id table
     * and the layout's binding tags to go by.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view resource ids to slots of the array mapBindings fills: titr_layout goes to slot 5
     * and img to slot 6, while slots 0 to 4 are filled from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ImageView imageView;
    private final View.OnClickListener onClickListener;

    /**
     * Bits are 0x1 body, 0x2 title, 0x4 date, 0x8 model and 0x10 full invalidation. The start
     * value of -1 is replaced with 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.titr_layout, 5);
        sViewsWithIds.put(R.id.img, 6);
    }

    public DetailNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots, one past the highest index, 6, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] extraBindings) {
        // The 3 is the number of observable fields this binding can register, local ids 0 to 2 as
        // dispatched in onFieldChange. Slot 2 holds a separate ImageView, kept here as imageView,
        // distinct from the img view in slot 6 that goes to the parent.
        super(bindingComponent, root, 3, (TextView) extraBindings[4], (ImageView) extraBindings[6], (TextView) extraBindings[1], (RelativeLayout) extraBindings[5], (TextView) extraBindings[3]);
        // Clears the binding tags that mapBindings read to find these views.
        this.bodyText.setTag(null);
        this.rootLayout = (RelativeLayout) extraBindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) extraBindings[2];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // onItemClick ignores its source id, so the 1 given here does not change what a click
        // does.
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assignment rather than OR: every mask in executeBindings includes 0x10, so
                    // this bit alone makes every block run and any pending field bits add nothing.
                    mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are only touched under this lock, and executeBindings reads and zeroes them in
        // one locked step, so a bit set between two passes is not lost.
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
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of another type for id 1 fails on the cast.
        if (1 == variableId) {
            setModel((DetailNewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(DetailNewsViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new model rereads all three
            // fields and moves their registrations. It is not in 0x10, so the click listener is
            // not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 body, 1 title,
        // 2 date. A true return makes the base class request a rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeModelBody((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means any property of the observable changed
    private boolean onChangeModelBody(ObservableField<String> ModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // A property id other than 0 sets no bit and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDate(ObservableField<String> ModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change flagged while views are being set
        // waits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ModelTitleGet = null;
        DetailNewsViewModel model = viewModel;
        String ModelDateGet = null;
        String ModelBodyGet = null;
        ObservableField<String> Date = null;
        ObservableField<String> Body = null;
        ObservableField<String> Title = null;

        // 0x1f covers every bit, so with no bit set nothing is read and no view is touched.
        // Example: a title change sets 0x2 alone, so only the 0x1a block reads model.title and
        // only titleText is set below.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.body
                    Body = model.body;
                }
                // Moves the local id 0 listener to the current body observable. With a null model,
                // null is passed, which drops the old registration, and bodyText then gets null
                // text.
                updateRegistration(0, Body);


                if (Body != null) {
                    // read model.body.get()
                    ModelBodyGet = Body.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.title
                    Title = model.title;
                }
                updateRegistration(1, Title);


                if (Title != null) {
                    // read model.title.get()
                    ModelTitleGet = Title.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.date
                    Date = model.date;
                }
                updateRegistration(2, Date);


                if (Date != null) {
                    // read model.date.get()
                    ModelDateGet = Date.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, ModelBodyGet);
        }
        // Only a full invalidation carries 0x10, so the listener is attached once. It reads
        // viewModel when clicked, so it keeps working after setModel without being attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, ModelDateGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DetailNewsViewModel model = viewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A click while no model is set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // model.closeScreen()
            model.closeScreen();
        }
    }
}
