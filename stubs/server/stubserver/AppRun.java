/*
 * The start command's run of the app (not a test, and not the real device): starts the stand-in
 * server, then starts the app as Android does (App from the manifest, then the launcher
 * SplashActivity) under Robolectric, follows each activity the app starts, and prints the screen
 * that shows with its texts. Run it with `mvn -B -q test-compile exec:exec` (see README).
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.ui.splash.SplashActivity;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRun {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Paths.get("stubs/server/data.json"));
        System.out.println("stand-in server on https://127.0.0.1:" + server.port() + "/WS/");
        try {
            // The user grants the location prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog dialog = null;
            // Follows the app for ten seconds of its clock after the last change of screen.
            for (int quiet = 0; quiet < 200; quiet++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                    quiet = 0;
                }
                Dialog latest = ShadowDialog.getLatestDialog();
                if (latest != null && latest.isShowing() && latest != dialog) {
                    dialog = latest;
                    quiet = 0;
                }
            }
            System.out.println("screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        } finally {
            StubServer.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
