/*
 * Dagger subcomponent that injects MessagesActivity with bindings drawn from MessagesModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.messages.MessagesActivity;
import com.brarano.driver.ui.messages.MessagesModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MessagesModule.class)
public interface MessagesSubcomponent extends AndroidInjector<MessagesActivity> {


    @Subcomponent.Builder
    abstract class MessagesSubcomponentBuilder extends AndroidInjector.Builder<MessagesActivity> {
        public abstract void setActivity(MessagesActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(MessagesActivity activity) {
            setActivity(activity);
        }
    }

}
