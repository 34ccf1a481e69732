package ir.briletia.kenar_menu.listener;

/**
 * Decides whether a tapped row is picked: returning false ignores the tap.
 */
public interface ItemClickListener {
    boolean onItemClick(Object item, int position);
}
