/*
 * Keeps at most one ReserveScreen reachable through a weak reference, so the screen can be
 * collected once nothing else holds it. getOrCreate builds a new screen when none is alive or when
 * the stored screen's host has a different hashCode. handleBack and refresh act on whichever
 * screen is current.
 */
package com.brarano.driver.reserve;

import com.brarano.driver.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

public class ReserveManager {
    private static WeakReference<ReserveScreen> instance = null;

    private static ReserveScreen current() {
        return instance == null ? null : instance.get();
    }

    /**
     * Returns true only when a live screen closed its open panel, telling the caller the back
     * press was consumed.
     */
    public static boolean handleBack() {
        ReserveScreen screen = current();
        return screen == null ? false : screen.closeMenuIfOpen();
    }

    public static ReserveScreen getOrCreate(BaseActivity host) {
        ReserveScreen screen = current();
        if (screen == null) {
            screen = new ReserveScreen(host);
            instance = new WeakReference<ReserveScreen>(screen);
        } else {
            if (screen.getHost().hashCode() != host.hashCode()) {
                screen = new ReserveScreen(host);
                instance = new WeakReference<ReserveScreen>(screen);
            }
        }
        return screen;
    }

    public static void refresh(BaseActivity host) {
        ReserveScreen screen = current();
        if (screen == null) {
            screen = getOrCreate(host);
        }
        screen.refreshSideMenu();
    }
}
