package app.menu;

import android.view.View;

/**
 * Menu entry with a title, an icon (a drawable id) and the listener to call on click; all three are fixed at
 * construction.
 */
public class ActionItem {
    private CharSequence title;

    private int iconId;
    private ClickListener listener;

    public ActionItem(CharSequence title, int iconId, ClickListener listener) {
        this.title = title;
        this.iconId = iconId;
        this.listener = listener;
    }

    public ClickListener getListener() {
        return listener;
    }

    public int getIconId() {
        return iconId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public interface ClickListener {

        boolean onClick(View v);
    }


}
