package ui.notice;

/**
 * Inflated by SimpleNotice and ChoiceNotice respectively.
 */
public final class NoticeLayouts {
    public static final int simpleLayout = 2131558500;
    public static final int choiceLayout = 2131558501;

    private NoticeLayouts() {
    }

}
