package ir.briletia.kenar_menu.listener;

/**
 * Gestures on a panel handle, reported by PanelTransition.
 */
public interface PanelListener {
    /**
     * The finger was lifted after a drag.
     */
    void onRelease();

    /**
     * The finger moved; the value is the horizontal distance in pixels from where the touch went
     * down, positive towards the left.
     */
    void onDrag(float distance);

    /**
     * The handle was touched and released without dragging.
     */
    void onTap();
}
