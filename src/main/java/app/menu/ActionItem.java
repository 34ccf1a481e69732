package app.menu;

import android.view.View;

/**
 * Menu entry with a title, an id and the listener to call on click; all three are fixed at
 * construction.
 */
public class ActionItem {
    private CharSequence title;

    private int id;
    private ClickListener listener;

    public ActionItem(CharSequence title, int id, ClickListener listener) {
        this.title = title;
        this.id = id;
        this.listener = listener;
    }

    public ClickListener getListener() {
        return listener;
    }

    public int getId() {
        return id;
    }

    public CharSequence getTitle() {
        return title;
    }

    public interface ClickListener {

        boolean onClick(View v);
    }


}
