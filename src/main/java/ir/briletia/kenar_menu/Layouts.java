/*
 * Points at the menu's own layout resource, holding the Ids views.
 */
package ir.briletia.kenar_menu;

import com.brarano.driver.R;

final class Layouts {
    static final int kenarMenu = R.layout.kenar_menu;

    private Layouts() {
    }
}
