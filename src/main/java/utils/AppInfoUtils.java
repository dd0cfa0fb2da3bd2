/*
 * Reads the running app's own package info for its version name and code. Both getters share one
 * lookup, which turns a missing package into null, and each then falls back to its own default.
 * copyText puts plain text on the system clipboard.
 */
package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, and the clipboard.
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /**
     * An empty string when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * -1 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Android version codes are positive, so -1 cannot be mistaken for a real one.
        return info == null ? -1 : info.versionCode;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip, and the new clip replaces whatever the
        // clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 request no extra sections, and the version fields are filled in without
            // them.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
