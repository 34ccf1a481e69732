/*
 * Supplies DriverPreferences objects to Dagger: each get() call builds a new instance from the
 * context and file name that the two providers return at that moment, so these objects are not
 * shared unless the binding is scoped elsewhere.
 */
package com.brarano.driver.preferences;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DriverPreferencesFactory implements Factory<DriverPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public DriverPreferencesFactory(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DriverPreferences get() {
    return new DriverPreferences(contextProvider.get(), nameProvider.get());
  }

  public static DriverPreferencesFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new DriverPreferencesFactory(contextProvider, nameProvider);
  }
}
