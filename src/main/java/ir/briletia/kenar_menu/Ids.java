package ir.briletia.kenar_menu;

import com.brarano.driver.R;

/**
 * View ids inside the menu's own layout (Layouts.kenarMenu).
 */
final class Ids {
    static final int Id_Root = R.id.kenar_root;
    static final int Id_Switch = R.id.kenar_switch;
    static final int Id_SwipeRefresh = R.id.kenar_swipe_refresh;
    static final int Id_Recycler = R.id.kenar_recycler;
    static final int Id_Button = R.id.kenar_button;
    static final int titleId = R.id.kenar_title;
    static final int progressId = R.id.kenar_progress;
    /**
     * Dimmed area beside the list; tapping it closes or steps back.
     */
    static final int contentId = R.id.kenar_content;
    /**
     * Vertical guideline (end offset) that follows the drag handle while the menu is closed.
     */
    static final int anchorId = R.id.kenar_anchor;
    /**
     * Strip at the menu's edge that pulls the menu in.
     */
    static final int dragHandleId = R.id.kenar_drag_handle;
    /**
     * The list column.
     */
    static final int guideId = R.id.kenar_guide;
    /**
     * Vertical guideline (percent or begin offset) at the list column's inner edge.
     */
    static final int panelId = R.id.kenar_panel_guide;
    static final int customContainerId = R.id.kenar_custom_container;
    static final int panelLayoutId = R.id.kenar_panel;

    private Ids() {
    }
}
