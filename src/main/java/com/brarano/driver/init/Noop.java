package com.brarano.driver.init;

/**
 * just an empty method
 */

public final class Noop {

    private Noop() {
    }

    /**
     * Has no effect and changes no state.
     */
    public static void noop() {
    }
}
