/*
 * Reacts to the slide-in animation that ChoiceLayoutListener starts for a choice notice. When it
 * starts, the sheet becomes visible and the frame behind it is dimmed; when it ends, the confirm
 * button gets a short nudge, the notice listener hears onShown and onStackChanged(true) is called.
 */
package ui.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.CycleInterpolator;

class ChoiceAnimatorListener extends AnimatorListenerAdapter {
    final ChoiceLayoutListener layoutListener;

    ChoiceAnimatorListener(ChoiceLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View actionView = layoutListener.view.findViewById(NoticeIds.confirm_button);

        // Bottom notices move the confirm button to -16 pixels; top notices animate it to 0.
        actionView.animate()
                .translationY((Integer) layoutListener.view.getTag() == NoticePositions.positionBottom ? -16 : 0)
                .setDuration(400)
                .setInterpolator(new CycleInterpolator(0.1f))
                .start();

        // onShown is reported only when a listener has been set.
        if (layoutListener.notice.listener != null) layoutListener.notice.listener.onShown();
        super.onAnimationEnd(animation);
        layoutListener.notice.onStackChanged(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layoutListener.view.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the frame background to be a TransitionDrawable on these versions;
            // it fades in over 250 ms, and older versions get a flat dim color instead.
            TransitionDrawable background = (TransitionDrawable) layoutListener.layout.getBackground();
            background.startTransition(250);
        } else {
            layoutListener.layout.setBackgroundColor(layoutListener.notice.getActivity().getResources().getColor(NoticeColors.backgroundColor));
        }
        super.onAnimationStart(animation);
    }


}
