/*
 * Dagger subcomponent that injects ChargeBalanceActivity with bindings drawn from
 * ChargeBalanceModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.chargeBalance.ChargeBalanceActivity;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ChargeBalanceModule.class)
public interface ChargeBalanceSubcomponent extends AndroidInjector<ChargeBalanceActivity> {


    @Subcomponent.Builder
    abstract class ChargeBalanceSubcomponentBuilder extends AndroidInjector.Builder<ChargeBalanceActivity> {
        public abstract void setActivity(ChargeBalanceActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(ChargeBalanceActivity activity) {
            setActivity(activity);
        }
    }

}
