package com.weltatra.ztdh.app.app;

import android.app.Application;

public class App extends Application {
    /**
     * Set in onCreate, before any activity runs.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
