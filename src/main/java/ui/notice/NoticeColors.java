package ui.notice;

/**
 * Passed directly to Resources.getColor, so each must be a color id in the app's generated
 * resources.
 */
public final class NoticeColors {
    public static final int buttonTextColor = 2131099681;
    public static final int backgroundColor = 2131099765;

    private NoticeColors() {
    }

}
