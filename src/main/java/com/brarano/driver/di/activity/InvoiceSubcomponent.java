/*
 * Dagger subcomponent that injects InvoiceActivity with bindings drawn from InvoiceModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.invoice.InvoiceActivity;
import com.brarano.driver.ui.invoice.InvoiceModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = InvoiceModule.class)
public interface InvoiceSubcomponent extends AndroidInjector<InvoiceActivity> {


    @Subcomponent.Builder
    abstract class InvoiceSubcomponentBuilder extends AndroidInjector.Builder<InvoiceActivity> {
        public abstract void setActivity(InvoiceActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(InvoiceActivity activity) {
            setActivity(activity);
        }
    }

}
