// Stand-in for Fabric (io.fabric.sdk.android), which the registry does not serve. It starts the
// given kits once per process and keeps them so that they can be looked up by type.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static Map<Class<? extends Kit>, Kit> kits;

    private Fabric() {
    }

    /**
     * Starts the kits. Only the first call counts; later calls keep the kits already started.
     */
    public static synchronized void with(Context context, Kit... toStart) {
        if (kits != null) {
            return;
        }
        kits = new LinkedHashMap<>();
        for (Kit kit : toStart) {
            kits.put(kit.getClass(), kit);
            kit.onStart(context.getApplicationContext());
        }
    }

    /**
     * The started kit of the given type, or null if Fabric.with has not started one.
     */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        return kits == null ? null : type.cast(kits.get(type));
    }
}
