/*
 * Holds the state and behaviour shared by notices drawn over an activity's content view.
 * Subclasses add a tagged full-screen frame that holds the notice sheet. dismiss finds the newest
 * such frame, and animateOut slides the sheet away, removes the frame and reports onDismiss.
 * copyStateFrom carries position, stacking and listener between instances, and simple() and
 * choice() switch the shared current instance to either type for the same activity.
 */
package ui.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

public abstract class NoticeBase {
    ViewGroup container;
    AppCompatActivity activity;
    /**
     * Shared by all activities. obtain() replaces it when the type or the activity instance changes.
     */
    static NoticeBase current;
    /**
     * Defaults to bottom and is stored as each sheet's view tag.
     */
    int position = NoticePositions.positionBottom;
    /**
     * Every frame a notice adds gets this package-name tag.
     */
    String tag = getClass().getPackage().getName();
    NoticeListener listener;
    boolean stacked = false;
    boolean dismissing = false;

    void onRestored() {
        // Optional
    }

    // Finds the most recently added tagged view by temporarily retagging each match while searching deeper.
    private View findTaggedView(ViewGroup parent) {
        View view = parent.findViewWithTag(tag);
        if (view == null) {
            return null;
        }
        // Example: with frames A and then B in the container, the first lookup finds A, which is
        // tagged tmp so the next lookup finds B; the recursion returns B and restores A's tag.
        view.setTag("tmp");
        View deeper = findTaggedView(parent);
        view.setTag(tag);
        return deeper != null ? deeper : view;
    }

    void onStackChanged(boolean stacked) {
        // Optional
    }

    /**
     * Slides the sheet off by its own height, down for bottom notices and up for others, and
     * returns true as soon as the animation starts; it returns false without animating while
     * dismissing is set.
     */
    boolean animateOut(final View view, final View child) {
        if (dismissing) {
            return false;
        }
        // The listener is captured now because dismiss() clears it with copyStateFrom(null) right
        // after this method returns.
        final NoticeListener dismissListener = listener;
        view.animate().translationY(
            (Integer) view.getTag() == NoticePositions.positionBottom ? view.getHeight() : -view.getHeight()
        )
        .setDuration(250)
        .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    TransitionDrawable background = (TransitionDrawable) child.getBackground();
                    // Runs the frame's dim fade backwards; older versions used a flat color, so
                    // there is nothing to reverse.
                    background.reverseTransition(250);
                }
                container.removeView(child);
                onStackChanged(false);
                if (dismissListener != null) dismissListener.onDismiss();
                super.onAnimationEnd(animation);
            }
        }).start();
        return true;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The sheet is taken to be the frame's last child; state is reset to defaults only when the
     * slide-out actually starts, and false is returned when no tagged frame exists.
     */
    public boolean dismiss() {
        ViewGroup layout = (ViewGroup) findTaggedView(container);
        if (layout != null) {
            if (animateOut(layout.getChildAt(layout.getChildCount() - 1), layout)) {
                copyStateFrom(null);
                return true;
            }
        }
        return false;
    }

    /**
     * A null model resets to defaults: bottom position, not stacked and no listener.
     */
    void copyStateFrom(NoticeBase model) {
        if (model == null) {
            position = NoticePositions.positionBottom;
            stacked = false;
            listener = null;
        } else {
            position = model.getPosition();
            stacked = model.stacked;
            listener = model.listener;
        }
    }

    public NoticeBase setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * It is called before the sheet is added, so the sheet has no parent and getRootView returns
     * the sheet itself; this sets the sheet's own background by position.
     */
    void applyBackground(View view) {
        if ((Integer) view.getTag() == NoticePositions.positionBottom) {
            view.getRootView().setBackgroundDrawable(activity.getResources().getDrawable(NoticeDrawables.bottomBackground));
        } else {
            view.getRootView().setBackgroundDrawable(activity.getResources().getDrawable(NoticeDrawables.topBackground));
        }
    }

    /**
     * Switches the shared instance to a simple notice for the same activity and keeps the current
     * state.
     */
    public SimpleNotice simple() {
        return SimpleNotice.obtain(activity, false);
    }

    /**
     * Switches the shared instance to a choice notice for the same activity and keeps the current
     * state.
     */
    public ChoiceNotice choice() {
        return ChoiceNotice.obtain(activity, false);
    }

    public interface NoticeListener {
        void onShown();
        void onDismiss();
    }
}
