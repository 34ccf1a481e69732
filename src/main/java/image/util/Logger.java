/*
 * Static logging front end over android.util.Log. Each level method forwards to println, which
 * formats the arguments and, when there is a throwable, appends its stack trace; debug output also
 * needs setDebugEnabled(true).
 */
package image.util;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Every message is written under ImageLoader.TAG. Nothing is written once loggingEnabled is false.
 */
public final class Logger {
    /**
     * Off by default; both flags are volatile, so a change made on one thread is seen by logging
     * calls on other threads.
     */
    private static volatile boolean debugEnabled;
    private static volatile boolean loggingEnabled = true;

    private Logger() {
    }

    public static void error(String message, Object... args) {
        println(Log.ERROR, null, message, args);
    }

    public static void logThrowable(Throwable e) {
        // A null message with no arguments makes println fall back to the throwable's own message.
        println(Log.ERROR, e, null);
    }

    public static void warn(String message, Object... args) {
        println(Log.WARN, null, message, args);
    }

    public static void info(String message, Object... args) {
        println(Log.INFO, null, message, args);
    }

    public static void debug(String message, Object... args) {
        if (debugEnabled) {
            println(Log.DEBUG, null, message, args);
        }
    }

    private static void println(int priority, Throwable e, String message, Object... args) {
        if (!loggingEnabled) {
            return;
        }

        // Formatting runs only when arguments are given, so a message containing a literal percent
        // sign and no arguments is printed unchanged.
        if (args.length > 0) {
            message = String.format(message, args);
        }
        if (e != null) {
            if (message == null) {
                message = e.getMessage();
            }
            // The message comes first and the stack trace follows on the next line.
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(e));
        }
        Log.println(priority, ImageLoader.TAG, message);
    }

    public static void setDebugEnabled(boolean enable) {
        Logger.debugEnabled = enable;
    }
}
