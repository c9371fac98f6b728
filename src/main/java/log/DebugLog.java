package log;

import android.util.Log;

/**
 * The activation reporter's log. info lines always go to logcat, debug lines only while
 * debuggable is set.
 */
public final class DebugLog {
    public static boolean debuggable;

    public static void info(String msg) {
        Log.i("AggAnalyticsLog", msg);
    }

    public static void debug(String msg) {
        if (debuggable) {
            Log.d("AggAnalyticsLog", msg);
        }
    }
}
