package lib.view.transition;

import android.support.transition.TransitionManager;
import android.view.ViewGroup;

public final class Transitions {
    private Transitions() {
    }

    /**
     * Animates the layout changes that are made to root's children before the next frame.
     */
    public static void beginDelayed(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root);
    }
}
