package ir.briletia.kenar_menu;

import com.brarano.driver.R;

/**
 * Color resources for the message snackbar text.
 */
final class Colors {
    static final int positiveColor = R.color.kenar_positive;
    static final int negativeColor = R.color.kenar_negative;

    private Colors() {
    }
}
