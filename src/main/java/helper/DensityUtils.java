package helper;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * dp in whole pixels at the screen's density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
