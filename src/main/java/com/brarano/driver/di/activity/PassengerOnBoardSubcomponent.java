/*
 * Dagger subcomponent that injects PassengerOnBoardActivity with bindings drawn from
 * PassengerOnBoardViewModelModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardViewModelModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PassengerOnBoardViewModelModule.class)
public interface PassengerOnBoardSubcomponent extends AndroidInjector<PassengerOnBoardActivity> {

    @Subcomponent.Builder
    abstract class PassengerOnBoardSubcomponentBuilder extends AndroidInjector.Builder<PassengerOnBoardActivity> {
        public abstract void setActivity(PassengerOnBoardActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity before the subcomponent exists.
         */
        @Override
        public void seedInstance(PassengerOnBoardActivity activity) {
            setActivity(activity);
        }
    }

}
