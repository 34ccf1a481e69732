/*
 * Decides whether the device offers a vendor auto start settings screen and, if so, builds a
 * dialog that sends the user there. showAutoStartDialog and hasAutoStartComponent both call
 * findAutoStartComponent. That method walks the fixed candidate list from getAutoStartComponents
 * and returns the first entry the package manager can resolve. The dialog is only created, not
 * shown, so the caller must call show() on a non-null result.
 */
package com.brarano.driver.init;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.brarano.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an alert dialog that leads the user to the manufacturer's
 * auto start settings screen, if the device has one.
 */
public class AutoStartHelper {

    public static AlertDialog showAutoStartDialog(
            final Context context,
            final ConfirmListener confirmListener,
            final CancelListener cancelListener
    ) {
        // The lookup is repeated on every call; nothing is cached.
        ComponentName componentName = findAutoStartComponent(context);

        //  there is not special manufacturer
        if (componentName == null) {
            // With no matching screen the confirm path runs at once and null is returned, so
            // callers must check for null before showing a dialog.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            return null;
        }

        // The Context is used to build a dialog, so it must be able to host one, such as an
        // Activity.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_battery_title)
                .setMessage(R.string.dialog_battery_message)
                .setNegativeButton(R.string.dialog_battery_button_negative, (dialog, which) -> {
                    // Listeners are optional; a null listener just skips the callback.
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The confirm callback runs before the settings screen is launched.
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }

                    Intent intent = new Intent();
                    // An explicit component intent targets that exact screen, which
                    // findAutoStartComponent has already resolved.
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                })
                .create();
    }

    /**
     * lists the known auto start settings screens of manufacturers
     *
     * @return List<ComponentName>
     */
    private static List<ComponentName> getAutoStartComponents() {
        // Order matters because the first resolvable entry wins. Several entries share a package
        // with different activity classes to cover other screen locations.
        List<ComponentName> componentNames = new ArrayList<>();

        //  Xiaomi
        componentNames.add(
                new ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
        );

        //  Letv
        componentNames.add(
                new ComponentName(
                        "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"
                )
        );

        //  Huawei
        componentNames.add(
                new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
        );

        //  Oppo (ColorOS)
        componentNames.add(
                new ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
        );

        //  Oppo (ColorOS)
        componentNames.add(
                new ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.startupapp.StartupAppListActivity"
                )
        );

        //  Oppo
        componentNames.add(
                new ComponentName(
                        "com.oppo.safe",
                        "com.oppo.safe.permission.startup.StartupAppListActivity"
                )
        );

        //  Vivo
        componentNames.add(
                new ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                )
        );

        //  Vivo
        componentNames.add(
                new ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                )
        );

        //  Vivo
        componentNames.add(
                new ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
        );

        //  Asus
        componentNames.add(
                new ComponentName(
                        "com.asus.mobilemanager",
                        "com.asus.mobilemanager.entry.FunctionActivity"
                )
        );
        return componentNames;
    }

    /**
     * finds the first auto start settings screen that can be resolved on this device
     *
     * @return ComponentName
     */
    private static ComponentName findAutoStartComponent(Context context) {
        List<ComponentName> componentNames = getAutoStartComponents();

        for (ComponentName componentName : componentNames) {
            Intent intent = new Intent();
            intent.setComponent(componentName);

            // resolveActivity returns null when the package or activity is absent, which moves the
            // search on to the next candidate.
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return componentName;
            }
        }

        // Null means none of the candidates exists on this device.
        return null;
    }

    public static boolean hasAutoStartComponent(final Context context) {
        // True exactly when showAutoStartDialog would build a dialog instead of returning null.
        return findAutoStartComponent(context) != null;
    }

    public interface CancelListener {

        void onCancel();
    }

    public interface ConfirmListener {

        void onConfirm();
    }
}
