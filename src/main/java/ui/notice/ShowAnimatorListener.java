/*
 * Reacts to the slide-in animation that ShowLayoutListener starts for a simple notice. When it
 * starts, the sheet becomes visible and the frame behind it is dimmed. When it ends, the action
 * link is filled in if an action was given and then nudged, the notice listener hears onShown and
 * onStackChanged(true) is called.
 */
package ui.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

class ShowAnimatorListener extends AnimatorListenerAdapter {
    final ShowLayoutListener layoutListener;

    ShowAnimatorListener(ShowLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TextView actionView = (TextView) layoutListener.view.findViewById(NoticeIds.notice_link);

        // Without an action, the link keeps its inflated text and no click handler is set here.
        if (layoutListener.action != null) {
            actionView.setText(layoutListener.action.getTitle());
            actionView.setCompoundDrawablesWithIntrinsicBounds(layoutListener.action.getIconId(), 0, 0, 0);
            actionView.setCompoundDrawablePadding(4);
            // ActionClickListener reaches the action, the notice and both views through this
            // listener's layoutListener.
            actionView.setOnClickListener(new ActionClickListener(this));
        }

        // Bottom notices move the link to -16 pixels, top notices to 0, over 400 ms.
        actionView.animate()
                .translationY((Integer) layoutListener.view.getTag() == NoticePositions.positionBottom ? -16 : 0)
                .setDuration(400)
                .setInterpolator(new CycleInterpolator(0.1f))
                .start();

        if (layoutListener.notice.listener != null) layoutListener.notice.listener.onShown();
        super.onAnimationEnd(animation);
        layoutListener.notice.onStackChanged(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layoutListener.view.setVisibility(View.VISIBLE);
        // The cast requires the frame background to be a TransitionDrawable on these versions, and
        // it fades over 250 ms; older versions get the flat dim color from NoticeColors.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            TransitionDrawable background = (TransitionDrawable) layoutListener.layout.getBackground();
            background.startTransition(250);
        } else {
            layoutListener.layout.setBackgroundColor(layoutListener.notice.getActivity().getResources().getColor(NoticeColors.backgroundColor));
        }
        super.onAnimationStart(animation);
    }


}
