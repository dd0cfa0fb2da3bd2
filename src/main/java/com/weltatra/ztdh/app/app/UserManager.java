/*
 * Singleton that writes the user's key and VIP flag to the private "user" preferences through
 * App.instance, so it must not run before App.onCreate.
 */
package com.weltatra.ztdh.app.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the current user's key and VIP flag.
 */
public final class UserManager {
    public static final String PREFERENCES = "user";
    public static final String USER_KEY = "userKey";
    public static final String IS_VIP = "isVip";

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void saveUser(String key, int isVip) {
        SharedPreferences preferences = App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new values.
        preferences.edit().putString(USER_KEY, key).putInt(IS_VIP, isVip).apply();
    }
}
