/*
 * Dagger subcomponent that injects NotifyListActivity with bindings drawn from
 * NotifyListViewModelModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.notifylist.NotifyListActivity;
import com.brarano.driver.ui.notifylist.NotifyListViewModelModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = NotifyListViewModelModule.class)
public interface NotifyListSubcomponent extends AndroidInjector<NotifyListActivity> {

    @Subcomponent.Builder
    abstract class NotifyListSubcomponentBuilder extends AndroidInjector.Builder<NotifyListActivity> {
        public abstract void setActivity(NotifyListActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(NotifyListActivity activity) {
            setActivity(activity);
        }
    }

}
