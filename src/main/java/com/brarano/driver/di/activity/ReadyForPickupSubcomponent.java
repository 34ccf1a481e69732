/*
 * Dagger subcomponent that injects ReadyForPickupActivity with bindings drawn from
 * ReadyForPickupModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ReadyForPickupModule.class)
public interface ReadyForPickupSubcomponent extends AndroidInjector<ReadyForPickupActivity> {

    @Subcomponent.Builder
    abstract class ReadyForPickupSubcomponentBuilder extends AndroidInjector.Builder<ReadyForPickupActivity> {
        public abstract void setActivity(ReadyForPickupActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity before the subcomponent exists.
         */
        @Override
        public void seedInstance(ReadyForPickupActivity activity) {
            setActivity(activity);
        }
    }

}
