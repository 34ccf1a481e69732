package ui.notice;

/**
 * Passed to getDrawable. On newer SDKs, frameBackground is later cast to TransitionDrawable.
 */
public final class NoticeDrawables {
    public static final int topBackground = 2131230854;
    public static final int frameBackground = 2131230959;
    public static final int bottomBackground = 2131231007;

    private NoticeDrawables() {
    }

}
