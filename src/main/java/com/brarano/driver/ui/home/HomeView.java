/*
 * Callback through which the view model hands the screen the balance text to show.
 */
package com.brarano.driver.ui.home;

public interface HomeView {
    void showBalance(String amount);
}
