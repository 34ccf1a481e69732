/*
 * Dagger module that builds a new InvoiceActivityVM on the given DataManager each time one is
 * requested.
 */
package com.brarano.driver.ui.invoice;

import com.brarano.driver.appdata.DataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceModule {

    @Provides
    InvoiceActivityVM provideInvoiceViewModel(DataManager dataManager) {
        return new InvoiceActivityVM(dataManager);
    }
}
