/*
 * Dagger subcomponent that injects SupportChildActivity with bindings drawn from
 * SupportChildModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.supportChild.SupportChildActivity;
import com.brarano.driver.ui.supportChild.SupportChildModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SupportChildModule.class)
public interface SupportChildSubcomponent extends AndroidInjector<SupportChildActivity> {

    @Subcomponent.Builder
    abstract class SupportChildSubcomponentBuilder extends AndroidInjector.Builder<SupportChildActivity> {
        public abstract void setActivity(SupportChildActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(SupportChildActivity activity) {
            setActivity(activity);
        }
    }
}
