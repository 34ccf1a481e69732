/*
 * Dagger subcomponent that injects HeatMapActivity with bindings drawn from HeatMapModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.heatMap.HeatMapActivity;
import com.brarano.driver.ui.heatMap.HeatMapModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HeatMapModule.class)
public interface HeatMapSubcomponent extends AndroidInjector<HeatMapActivity> {


    @Subcomponent.Builder
    abstract class HeatMapSubcomponentBuilder extends AndroidInjector.Builder<HeatMapActivity> {
        public abstract void setActivity(HeatMapActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(HeatMapActivity activity) {
            setActivity(activity);
        }
    }

}
