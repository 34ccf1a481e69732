/*
 * Sets up the app process: attachBaseContext installs MultiDex, and onCreate saves a Firebase
 * instance-ID token if one exists, starts Fabric with Crashlytics and Answers, builds the Dagger
 * component that injects this object, then initializes the locale and the font; activityInjector()
 * serves the injected field.
 */
package com.brarano.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.brarano.driver.di.component.DaggerAppComponent;
import com.brarano.driver.fcm.FcmServiceReceiver;
import com.brarano.driver.init.LocaleHelper;
import com.brarano.driver.init.AppUtils;
import com.brarano.driver.init.Noop;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public class App extends Application implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    private String className = getClass().getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, which comes before onCreate, so secondary dex files are
        // loaded before any of the onCreate code runs.
        MultiDex.install(this);
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only a non-null token is saved; in the else branch the result of getToken is dropped and
        // nothing is saved.
        if (FirebaseInstanceId.getInstance().getToken() != null) {
            FcmServiceReceiver.saveToken(this, FirebaseInstanceId.getInstance().getToken());
        } else {
            FirebaseInstanceId.getInstance().getToken();
        }
        Fabric.with(this, new Crashlytics(), new Answers());
        // Fills activityInjector; before this line runs, activityInjector() returns null.
        DaggerAppComponent.newBuilder().application(this).build().inject(this);

        Noop.noop();
        LocaleHelper.init(getApplicationContext());

        AppUtils.setupFont(this);
    }
}
