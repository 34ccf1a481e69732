/*
 * Dagger members injector for App: injectMembers takes a DispatchingAndroidInjector from the
 * provider on each call and passes it to the static injectActivityInjector, which writes it into
 * App's field.
 */
package com.brarano.driver;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public AppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // This direct field write compiles only because App.activityInjector is package-private and
    // this class is in the same package.
    instance.activityInjector = activityInjector;
  }
}
