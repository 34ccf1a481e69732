/*
 * Converts dp to pixels and sets a leading drawable on a TextView.
 */
package com.brarano.driver.init;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dpToPx(float dp) {
        // Uses the system display density; for example, 3 dp at density 1.5 gives 4.5, which
        // Math.round turns into 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * sets a textView's drawable
     */
    public static void setTextViewDrawable(int view_id, int drawable_id, View baseView) {
        // From API 17 the drawable goes on the start edge, which is the right side in
        // right-to-left layouts; older versions always use the left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            TextView txt = (TextView) baseView.findViewById(view_id);
            txt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable_id, 0, 0, 0);
        } else {
            TextView txt = (TextView) baseView.findViewById(view_id);
            txt.setCompoundDrawablesWithIntrinsicBounds(drawable_id, 0, 0, 0);
        }
    }
}
