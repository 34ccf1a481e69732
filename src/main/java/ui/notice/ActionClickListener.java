/*
 * Handles a tap on a simple notice's action link: it calls the action's listener, and slides the
 * notice out only when that listener is set and returns true.
 */
package ui.notice;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ShowAnimatorListener animatorListener;

    ActionClickListener(ShowAnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public void onClick(View v) {
        if (animatorListener.layoutListener.action.getListener() != null && animatorListener.layoutListener.action.getListener().onClick(v)) {
            animatorListener.layoutListener.notice.animateOut(
                animatorListener.layoutListener.view,
                animatorListener.layoutListener.layout
            );
        }
    }

}
