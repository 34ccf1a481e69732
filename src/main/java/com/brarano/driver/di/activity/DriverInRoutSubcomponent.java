/*
 * Dagger subcomponent that injects DriverInRoutActivity with bindings drawn from
 * DriverInRoutModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DriverInRoutModule.class)
public interface DriverInRoutSubcomponent extends AndroidInjector<DriverInRoutActivity> {


    @Subcomponent.Builder
    abstract class DriverInRoutSubcomponentBuilder extends AndroidInjector.Builder<DriverInRoutActivity> {
        public abstract void setActivity(DriverInRoutActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(DriverInRoutActivity activity) {
            setActivity(activity);
        }
    }

}
