/*
 * Keeps cached server data in a SharedPreferences that the caller supplies. Each typed getter or
 * saver pairs a key constant with a bean class and goes through the private save and read helpers,
 * which convert with one shared Gson. The token is read with a plain getString and removed
 * directly. Writes use apply, so a read right after sees the new value in memory while the disk
 * write may still be pending.
 */
package storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weltetor.app.common.net.bean.PlatFormBack;
import com.weltetor.app.common.net.bean.SwitchConfig;
import com.weltetor.app.common.net.bean.TaskConfigBean;
import com.weltetor.app.common.net.bean.TaskIdsBack;
import com.weltetor.app.common.net.bean.UserInfoBean;
import com.weltetor.app.common.net.bean.WithdrawalConfig;

/**
 * The values the app keeps between starts, each under its key in the given preferences: the login
 * token as it is, everything else as Gson JSON.
 */
public final class SpStorage {
    /**
     * These key names are stored on the device, so renaming one orphans any value already saved
     * under the old name.
     */
    public static final String TOKEN = "token";
    public static final String USER_INFO = "userInfo";
    public static final String TASK_IDS = "taskIds";
    public static final String PHOTO_ADS_TASK_IDS = "photoAdsTaskIds";
    public static final String TASK_BASE_CONFIG = "taskBaseConfig";
    public static final String SWITCH_CONFIG = "switchConfig";
    public static final String WITHDRAWAL_CONFIG = "withdrawalConfig";
    public static final String PLATFORM = "platform";

    /**
     * One Gson instance is shared by every call, which is fine because Gson instances are
     * thread-safe.
     */
    private static final Gson GSON = new Gson();

    private SpStorage() {
    }

    public static String getToken(SharedPreferences preferences) {
        // Returns an empty string, not null, when no token is saved.
        return preferences.getString(TOKEN, "");
    }

    public static void clearToken(SharedPreferences preferences) {
        // Only the token is removed; the cached user info and configs stay.
        preferences.edit().remove(TOKEN).apply();
    }

    public static void saveUserInfo(SharedPreferences preferences, UserInfoBean userInfo) {
        // Stored as JSON under USER_INFO, replacing any earlier value.
        save(preferences, USER_INFO, userInfo);
    }

    public static TaskIdsBack getTaskIds(SharedPreferences preferences) {
        // Returns null until saveTaskIds has stored something.
        return read(preferences, TASK_IDS, TaskIdsBack.class);
    }

    public static void saveTaskIds(SharedPreferences preferences, TaskIdsBack taskIds) {
        save(preferences, TASK_IDS, taskIds);
    }

    public static TaskIdsBack getPhotoAdsTaskIds(SharedPreferences preferences) {
        // These ids have their own key, so they and the TASK_IDS list never overwrite each other.
        return read(preferences, PHOTO_ADS_TASK_IDS, TaskIdsBack.class);
    }

    public static void savePhotoAdsTaskIds(SharedPreferences preferences, TaskIdsBack taskIds) {
        save(preferences, PHOTO_ADS_TASK_IDS, taskIds);
    }

    public static TaskConfigBean getTaskBaseConfig(SharedPreferences preferences) {
        return read(preferences, TASK_BASE_CONFIG, TaskConfigBean.class);
    }

    public static void saveTaskBaseConfig(SharedPreferences preferences, TaskConfigBean config) {
        save(preferences, TASK_BASE_CONFIG, config);
    }

    public static SwitchConfig getSwitchConfig(SharedPreferences preferences) {
        return read(preferences, SWITCH_CONFIG, SwitchConfig.class);
    }

    public static void saveSwitchConfig(SharedPreferences preferences, SwitchConfig config) {
        save(preferences, SWITCH_CONFIG, config);
    }

    public static WithdrawalConfig getWithdrawalConfig(SharedPreferences preferences) {
        return read(preferences, WITHDRAWAL_CONFIG, WithdrawalConfig.class);
    }

    public static void saveWithdrawalConfig(SharedPreferences preferences, WithdrawalConfig config) {
        save(preferences, WITHDRAWAL_CONFIG, config);
    }

    public static void savePlatform(SharedPreferences preferences, PlatFormBack platform) {
        save(preferences, PLATFORM, platform);
    }

    private static void save(SharedPreferences preferences, String key, Object value) {
        // Saving null writes the JSON text "null", which read turns back into null.
        preferences.edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * null when nothing was saved under key.
     */
    private static <T> T read(SharedPreferences preferences, String key, Class<T> type) {
        // A stored string that is not valid JSON for type makes Gson throw JsonSyntaxException to
        // the caller.
        return GSON.fromJson(preferences.getString(key, null), type);
    }
}
