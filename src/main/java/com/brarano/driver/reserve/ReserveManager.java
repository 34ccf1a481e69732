package com.brarano.driver.reserve;

import com.brarano.driver.ui.base.BaseActivity;

public class ReserveManager {
    private static ReserveScreen instance = null;

    /**
     * Returns false when no screen exists yet, so the back press is left to the caller.
     */
    public static boolean handleBack() {
        return instance == null ? false : instance.closeMenuIfOpen();
    }

    public static ReserveScreen getOrCreate(BaseActivity host) {
        if (instance == null) {
            instance = new ReserveScreen(host);
        } else {
            // A host with a different hashCode gets a fresh screen, so views and listeners are
            // bound to that activity.
            if (instance.getHost().hashCode() != host.hashCode()) {
                instance = new ReserveScreen(host);
            }
        }
        return instance;
    }

    public static void refresh(BaseActivity host) {
        if (instance == null) {
            getOrCreate(host);
        }
        instance.refreshSideMenu();
    }
}
