/*
 * Dagger subcomponent that injects SendToMessageSupportActivity with bindings drawn from
 * SendToMessageSupportModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportActivity;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SendToMessageSupportModule.class)
public interface SendToMessageSupportSubcomponent extends AndroidInjector<SendToMessageSupportActivity> {


    @Subcomponent.Builder
    abstract class SendToMessageSupportSubcomponentBuilder extends AndroidInjector.Builder<SendToMessageSupportActivity> {
        public abstract void setActivity(SendToMessageSupportActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity before the subcomponent is built.
         */
        @Override
        public void seedInstance(SendToMessageSupportActivity activity) {
            setActivity(activity);
        }
    }

}
