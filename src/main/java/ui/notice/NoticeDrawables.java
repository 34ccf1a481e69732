/*
 * Drawable resource ids for notices: the sheet backgrounds for top and bottom positions and the
 * frame background behind the sheet.
 */
package ui.notice;

import com.brarano.driver.R;

public final class NoticeDrawables {
    public static final int topBackground = R.drawable.notice_top_background;
    public static final int frameBackground = R.drawable.notice_frame_background;
    public static final int bottomBackground = R.drawable.notice_bottom_background;

    private NoticeDrawables() {
    }

}
