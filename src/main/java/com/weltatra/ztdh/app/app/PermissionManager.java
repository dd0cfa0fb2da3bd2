/*
 * Singleton that maps a request code to a permission and calls back at once when the permission is
 * already held. Otherwise it parks the callback under the request code until BaseActivity forwards
 * the system's answer. Its one map of pending callbacks is shared by every caller.
 */
package com.weltatra.ztdh.app.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Asks for a permission by request code and tells the callback the answer. The system's answer
 * comes back through BaseActivity.onRequestPermissionsResult.
 */
public final class PermissionManager {
    public static final int REQUEST_STORAGE = 11;

    private static final PermissionManager INSTANCE = new PermissionManager();

    private final SparseArray<PermissionCallback> pending = new SparseArray<>();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, int requestCode, PermissionCallback callback) {
        // Any code other than REQUEST_STORAGE throws IllegalArgumentException before anything is
        // checked or requested.
        String permission = permissionFor(requestCode);
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        // A second request with the same code before the answer arrives replaces the earlier
        // callback, which then never hears back.
        pending.put(requestCode, callback);
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        // Results for codes not requested here, or already answered, are dropped.
        if (callback == null) return;
        pending.remove(requestCode);
        // Empty grantResults counts as denial; only the first entry is read, since one permission
        // is asked for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private static String permissionFor(int requestCode) {
        if (requestCode == REQUEST_STORAGE) return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        throw new IllegalArgumentException("Unknown permission request code " + requestCode);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
