/*
 * Dagger subcomponent that injects DetailNewsActivity with bindings drawn from DetailNewsModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.detailNews.DetailNewsActivity;
import com.brarano.driver.ui.detailNews.DetailNewsModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DetailNewsModule.class)
public interface DetailNewsSubcomponent extends AndroidInjector<DetailNewsActivity> {


    @Subcomponent.Builder
    abstract class DetailNewsSubcomponentBuilder extends AndroidInjector.Builder<DetailNewsActivity> {
        public abstract void setActivity(DetailNewsActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(DetailNewsActivity activity) {
            setActivity(activity);
        }
    }

}
