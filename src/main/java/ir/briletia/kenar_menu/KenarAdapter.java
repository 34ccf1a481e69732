/*
 * Each row is an empty FrameLayout shell made once per holder; every bind empties it and adds the
 * view that AdapterCallback.createView builds for the item. Taps pass the optional
 * ItemClickListener before reaching onItemBound, and loading show and hide go straight to the
 * callback.
 */
package ir.briletia.kenar_menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.briletia.kenar_menu.listener.ItemClickListener;

import java.util.ArrayList;

/**
 * Rows of a KenarMenu. Each bind asks the callback for a fresh row view. A tap picks the row
 * (onItemBound); a long press hides it: it leaves the list and is kept in getHiddenItems().
 */
class KenarAdapter extends RecyclerView.Adapter<KenarAdapter.RowHolder> {
    /**
     * The caller's list itself, not a copy, so long-press removals change it for its owner too,
     * and changes the owner makes need notifyDataChanged.
     */
    private final ArrayList<Object> items;
    private final ArrayList<Object> hiddenItems = new ArrayList<>();
    private final int layoutId;
    private final AdapterCallback callback;
    private ItemClickListener itemClickListener;

    KenarAdapter(ArrayList<Object> items, int layoutId, AdapterCallback callback) {
        this.items = items;
        this.layoutId = layoutId;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutId;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final RowHolder holder = new RowHolder(row);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because removals shift rows after the holder is
                // made; NO_POSITION means the row is on its way out, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Object item = items.get(pos);
                // With no listener every tap picks the row; with one, only taps it returns true
                // for.
                if (itemClickListener == null || itemClickListener.onItemClick(item, pos))
                    callback.onItemBound(item, pos);
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return false;
                // For items [a, b, c], a long press on b (position 1) leaves [a, c] and hidden
                // [b]; notifyItemRemoved moves c's row to position 1.
                hiddenItems.add(items.remove(pos));
                notifyItemRemoved(pos);
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        // A recycled shell still holds the previous item's view, so it is cleared first; a null
        // view leaves the row blank.
        row.removeAllViews();
        View view = callback.createView(items.get(position), position, getItemViewType(position));
        if (view != null)
            row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void showLoading() {
        callback.onProgressShow();
    }

    void hideLoading() {
        callback.onProgressHide();
    }

    void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    void notifyDataChanged() {
        notifyDataSetChanged();
    }

    ArrayList<Object> getHiddenItems() {
        return hiddenItems;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    interface AdapterCallback {
        View createView(Object item, int pos, int viewType);

        void onProgressHide();

        void onProgressShow();

        void onItemBound(Object item, int pos);
    }
}
