/*
 * Runs after the container lays out a newly added simple notice, when the sheet's height is known.
 * It anchors the sheet to the top or bottom edge with a negative margin of its own height, which
 * hides it past the edge. After a 250 ms delay it slides the sheet in by that height, with
 * ShowAnimatorListener handling the animation. It also carries the optional action through to that
 * listener.
 */
package ui.notice;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.menu.ActionItem;

class ShowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SimpleNotice notice;
    final View view;
    final FrameLayout layout;
    final ActionItem action;

    ShowLayoutListener(SimpleNotice notice, View view, FrameLayout layout, ActionItem action) {
        this.notice = notice;
        this.view = view;
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = notice.container.getViewTreeObserver();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Example: a 200-pixel sheet at the bottom gets bottomMargin -200, and translating it by
        // -200 then brings it fully into view.
        if ((Integer) view.getTag() == NoticePositions.positionBottom) {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = view.getHeight() * -1;
        } else {
            params.gravity = Gravity.TOP;
            params.topMargin = view.getHeight() * -1;
        }
        view.setLayoutParams(params);

        view.animate()
                .setStartDelay(250)
                .setListener(new ShowAnimatorListener(this))
                .translationY((Integer) view.getTag() == NoticePositions.positionBottom ? -view.getHeight() : view.getHeight())
                .setDuration(500)
                .start();

        // The listener is removed after its first call so later layout passes don't start the
        // slide-in again; before Jelly Bean the method had the older name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            obs.removeOnGlobalLayoutListener(this);
        } else {
            obs.removeGlobalOnLayoutListener(this);
        }
    }
}
