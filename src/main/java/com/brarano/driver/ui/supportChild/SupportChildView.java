/*
 * The single callback the child view model uses to open the dialer.
 */
package com.brarano.driver.ui.supportChild;

public interface SupportChildView {
    void openDialer();


}
