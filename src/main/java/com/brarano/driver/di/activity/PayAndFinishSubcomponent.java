/*
 * Dagger subcomponent that injects PayAndFinishActivity with bindings drawn from
 * PayAndFinishModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.payandfinish.PayAndFinishActivity;
import com.brarano.driver.ui.payandfinish.PayAndFinishModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PayAndFinishModule.class)
public interface PayAndFinishSubcomponent extends AndroidInjector<PayAndFinishActivity> {

    @Subcomponent.Builder
    abstract class PayAndFinishSubcomponentBuilder extends AndroidInjector.Builder<PayAndFinishActivity> {
        public abstract void setActivity(PayAndFinishActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(PayAndFinishActivity activity) {
            setActivity(activity);
        }
    }

}
