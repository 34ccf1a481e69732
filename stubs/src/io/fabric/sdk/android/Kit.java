// Stand-in for Fabric's Kit base class (io.fabric.sdk.android), which the registry does not serve.
// A kit is one service that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /**
     * Called once by Fabric.with when the kit is started.
     */
    protected void onStart(Context context) {
    }
}
