package helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogUtils {
    private AlertDialogUtils() {
    }

    /**
     * A message with one "确定" button; onConfirm may be null, and the button closes the dialog
     * either way.
     */
    public static AlertDialog showMessage(Context context, String message, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .show();
    }
}
