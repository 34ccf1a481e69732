/*
 * Layout resource ids that SimpleNotice and ChoiceNotice inflate for their sheets.
 */
package ui.notice;

import com.brarano.driver.R;

public final class NoticeLayouts {
    public static final int simpleLayout = R.layout.notice_simple;
    public static final int choiceLayout = R.layout.notice_choice;

    private NoticeLayouts() {
    }

}
