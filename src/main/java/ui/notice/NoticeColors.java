/*
 * Color resource ids for notices: the action text color and the dim shown behind a notice.
 */
package ui.notice;

import com.brarano.driver.R;

public final class NoticeColors {
    public static final int buttonTextColor = R.color.notice_button_text;
    public static final int backgroundColor = R.color.notice_dim;

    private NoticeColors() {
    }

}
