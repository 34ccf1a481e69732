// Stand-in for the Answers analytics kit (com.crashlytics.android.answers), which the registry does
// not serve. Events are written to the local log instead of being sent.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final String TAG = "Answers";

    /**
     * The Answers kit that Fabric.with started, or null before that.
     */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
