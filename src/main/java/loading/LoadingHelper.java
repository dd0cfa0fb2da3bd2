package loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The one loading dialog: show replaces any that is showing, hide closes it.
 */
public final class LoadingHelper {
    private static Dialog dialog;

    private LoadingHelper() {
    }

    public static void show(Context context) {
        hide();
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
