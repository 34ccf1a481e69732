/*
 * Empty Dagger module; it declares no bindings, so including it adds nothing.
 */
package com.brarano.driver.di.activity;

import dagger.Module;

@Module
public abstract class ActivityBindingModule {
}
