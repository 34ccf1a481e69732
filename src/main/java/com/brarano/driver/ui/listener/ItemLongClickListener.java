/*
 * Long-click listener holding a fixed position; each long click goes to ItemLongClickCallback,
 * whose boolean return tells Android whether the event was consumed.
 */
package com.brarano.driver.ui.listener;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public interface ItemLongClickCallback {
        boolean onItemLongClick(int position, View view);
    }

    final ItemLongClickCallback callback;
    final int position;

    public ItemLongClickListener(ItemLongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.onItemLongClick(position, view);
    }

}
