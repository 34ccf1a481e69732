/*
 * Dagger subcomponent that injects ListNewsActivity with bindings drawn from ListNewsModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.listNews.ListNewsActivity;
import com.brarano.driver.ui.listNews.ListNewsModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ListNewsModule.class)
public interface ListNewsSubcomponent extends AndroidInjector<ListNewsActivity> {


    @Subcomponent.Builder
    abstract class ListNewsSubcomponentBuilder extends AndroidInjector.Builder<ListNewsActivity> {
        public abstract void setActivity(ListNewsActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(ListNewsActivity activity) {
            setActivity(activity);
        }
    }

}
