/*
 * Dagger singleton component that combines AndroidInjectionModule, AppModule and
 * ActivityBindingModule; the Application must be bound through the builder before build(), and
 * inject fills App's fields.
 */
package com.brarano.driver.di.component;

import android.app.Application;

import com.brarano.driver.App;
import com.brarano.driver.di.activity.ActivityBindingModule;
import com.brarano.driver.di.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {dagger.android.AndroidInjectionModule.class, AppModule.class, ActivityBindingModule.class})
public interface AppComponent {

    void inject(App mvpSimple);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AppComponent.Builder application(Application application);
        AppComponent build();
    }

}
