/*
 * Thin pass-throughs to android.util.Log: d and error take the caller's tag, while i always logs
 * under TAG.
 */
package logging;

import android.util.Log;

/**
 * The app's log, onto android.util.Log.
 */
public final class LogUtils {
    public static final String TAG = "ztdh";

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
