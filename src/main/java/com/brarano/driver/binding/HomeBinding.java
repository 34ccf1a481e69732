/*
 * Binds the home layout: a lookup table turns resource ids into slot indices, and mapBindings
 * fills a 24-slot array from the inflated view tree. The private constructor casts each slot and
 * passes it to BaseHomeBinding in that class's parameter order. The HomeViewModel is only stored,
 * never read into the views, and no observable is registered. executeBindings therefore has
 * nothing to do beyond clearing the dirty flag.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.ui.home.HomeViewModel;

public class HomeBinding extends BaseHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 has no entry here; the constructor reads it as the root DrawerLayout. Slots 1 to 23
     * come from these ids, e.g. R.id.nv maps to 23, and bindings[23] is cast to NavigationView and
     * stored as navigationView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.shadowImg, 2);
        sViewsWithIds.put(R.id.menu_buttom, 3);
        sViewsWithIds.put(R.id.account, 4);
        sViewsWithIds.put(R.id.imgaccount, 5);
        sViewsWithIds.put(R.id.profile_text, 6);
        sViewsWithIds.put(R.id.rides, 7);
        sViewsWithIds.put(R.id.imgrides, 8);
        sViewsWithIds.put(R.id.ride_text, 9);
        sViewsWithIds.put(R.id.score, 10);
        sViewsWithIds.put(R.id.imgscore, 11);
        sViewsWithIds.put(R.id.score_text, 12);
        sViewsWithIds.put(R.id.payments, 13);
        sViewsWithIds.put(R.id.imgpayment, 14);
        sViewsWithIds.put(R.id.income_text, 15);
        sViewsWithIds.put(R.id.myhome, 16);
        sViewsWithIds.put(R.id.imghome, 17);
        sViewsWithIds.put(R.id.home_text, 18);
        sViewsWithIds.put(R.id.homeTxt, 19);
        sViewsWithIds.put(R.id.reserveIcon, 20);
        sViewsWithIds.put(R.id.toggleMainMenu, 21);
        sViewsWithIds.put(R.id.reserveSideMenu, 22);
        sViewsWithIds.put(R.id.nv, 23);
    }

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is one more than the highest index in the table, so every index from 0 to 23 has a
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 since no observable is watched; the casts follow BaseHomeBinding's
        // parameter order, not slot order, e.g. accountLayout takes bindings[4] and drawerLayout
        // takes bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.design.widget.NavigationView) bindings[23]
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (ir.briletia.kenar_menu.KenarMenu) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            );
        // Only the root's tag is cleared, because it is the only view this class finds; setRootTag
        // then ties the root to this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
    }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings clears it;
                // during construction this replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores into the base class field without setting a flag or requesting a rebind, because no
     * view reads the model.
     */
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
