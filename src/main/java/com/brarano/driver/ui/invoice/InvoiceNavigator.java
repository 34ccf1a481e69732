/*
 * Callback the invoice view model uses to send its screen back home.
 */
package com.brarano.driver.ui.invoice;

public interface InvoiceNavigator {
    void goHome();

}
