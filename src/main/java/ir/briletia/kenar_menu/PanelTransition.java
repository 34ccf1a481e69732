package ir.briletia.kenar_menu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ir.briletia.kenar_menu.listener.PanelListener;

/**
 * Turns touches on a handle view into drag, release and tap calls, and switches the menu's views
 * between taking touches (revealed) and letting them through to the screen below (collapsed).
 */
class PanelTransition {

    /**
     * From now on, touches on handle that no child takes are reported to listener.
     */
    void attach(final PanelListener listener, View handle) {
        final int touchSlop = ViewConfiguration.get(handle.getContext()).getScaledTouchSlop();
        handle.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float distance = downX - event.getRawX();
                        if (!dragging && Math.abs(distance) > touchSlop) dragging = true;
                        if (dragging) listener.onDrag(distance);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragging) listener.onRelease();
                        else listener.onTap();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) listener.onRelease();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The menu takes the touches on its free area again, and the dimmed content shows.
     */
    void reveal(View menu, View content) {
        menu.setClickable(true);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * The view stops taking touches (and drops its gesture handling), so the screen below the
     * closed menu gets them.
     */
    void collapse(View view) {
        view.setOnTouchListener(null);
        view.setClickable(false);
    }
}
