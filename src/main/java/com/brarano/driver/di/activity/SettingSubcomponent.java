/*
 * Dagger subcomponent that injects SettingActivity with bindings drawn from SettingModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.setting.SettingActivity;
import com.brarano.driver.ui.setting.SettingModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SettingModule.class)
public interface SettingSubcomponent extends AndroidInjector<SettingActivity> {


    @Subcomponent.Builder
    abstract class SettingSubcomponentBuilder extends AndroidInjector.Builder<SettingActivity> {
        public abstract void setActivity(SettingActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so the
         * instance reaches setActivity first.
         */
        @Override
        public void seedInstance(SettingActivity activity) {
            setActivity(activity);
        }
    }

}
