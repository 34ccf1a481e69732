package ui.notice;

import com.brarano.driver.R;

/**
 * View ids inside the notice layouts (notice_simple, notice_choice), passed to findViewById.
 */
public final class NoticeIds {
    public static final int icon = R.id.icon;
    public static final int notice_title = R.id.notice_title;
    public static final int notice_desc = R.id.notice_desc;
    public static final int actionRowContainer = R.id.actionRowContainer;
    public static final int confirm_button = R.id.confirm_button;
    public static final int notice_link = R.id.notice_link;

    private NoticeIds() {
    }

}
