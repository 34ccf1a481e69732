/*
 * Dagger subcomponent that injects ListReserveActivity with bindings drawn from ListReserveModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.listReserve.ListReserveActivity;
import com.brarano.driver.ui.listReserve.ListReserveModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ListReserveModule.class)
public interface ListReserveSubcomponent extends AndroidInjector<ListReserveActivity> {


    @Subcomponent.Builder
    abstract class ListReserveSubcomponentBuilder extends AndroidInjector.Builder<ListReserveActivity> {
        public abstract void setActivity(ListReserveActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(ListReserveActivity activity) {
            setActivity(activity);
        }
    }

}
