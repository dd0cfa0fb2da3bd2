package com.weltatra.ztdh.app.app;

public final class AppConstants {
    /**
     * The id the app authorizes under.
     */
    public static final String APP_ID = "ztdh_android";

    private AppConstants() {
    }
}
