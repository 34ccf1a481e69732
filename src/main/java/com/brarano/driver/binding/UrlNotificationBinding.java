/*
 * Binds the URL notification banner layout without any variables or observable fields. It finds
 * the banner's views by id, passes them to AbstractInfoBannerBinding, and on each binding pass
 * only clears its single dirty bit.
 */
package com.brarano.driver.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.R;

public class UrlNotificationBinding extends AbstractInfoBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout outerLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 are found by these resource ids, and slot 0, the outer layout, comes from
        // its binding tag.
        sViewsWithIds.put(R.id.url_notification_container, 1);
        sViewsWithIds.put(R.id.message_title, 2);
        sViewsWithIds.put(R.id.message_detail, 3);
        sViewsWithIds.put(R.id.delete_url_notif, 4);
        sViewsWithIds.put(R.id.info_notification_icon, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public UrlNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // 7 view slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UrlNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] extraBindings) {
        // A field count of 0 and no updateRegistration calls mean no observable changes are
        // tracked, so onFieldChange's empty switch always returns false.
        super(bindingComponent, root, 0, (ImageView) extraBindings[4], (Guideline) extraBindings[6], (ImageView) extraBindings[5], (TextView) extraBindings[3], (TextView) extraBindings[2], (ConstraintLayout) extraBindings[1]);
        this.outerLayout = (ConstraintLayout) extraBindings[0];
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only bit used. executeBindings just clears it, so
                    // hasPendingBindings turns false after the first pass.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only zeroes the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
