package ir.briletia.kenar_menu.listener;

import android.view.View;

/**
 * Feeds a KenarMenu: loads pages, fills each row and receives the picked item.
 */
public interface ItemListener {
    /**
     * The menu's switch was toggled.
     */
    void onSwitchChanged(boolean checked);

    /**
     * Page to load, 1-based; the result goes back through KenarMenu.setItems.
     */
    void onLoadMore(int page);

    /**
     * Fills the freshly inflated row view for the item and returns the view to show.
     */
    View decorateView(Object item, int position, View view);

    /**
     * A row was picked; returning true opens the item's detail.
     */
    boolean onItemAccepted(Object item, int position);
}
