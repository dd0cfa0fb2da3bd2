/*
 * Shows toasts: a short one for plain messages and a long one for warnings.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        // The toast is shown with LENGTH_SHORT, the brief display time.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A warning stays longer than a plain message.
     */
    public static void showWarning(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
