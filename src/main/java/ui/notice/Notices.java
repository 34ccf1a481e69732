/*
 * Entry point that returns the shared SimpleNotice for an activity with its state reset to
 * defaults.
 */
package ui.notice;

import android.support.v7.app.AppCompatActivity;

public class Notices {

    public static SimpleNotice simple(AppCompatActivity activity) {
        return SimpleNotice.obtain(activity, true);
    }

}
