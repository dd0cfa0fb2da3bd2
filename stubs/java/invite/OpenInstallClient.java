/*
 * Stand-in for the OpenInstall SDK's share report, which no registry serves: it keeps each report
 * in memory (shareCode and channel) instead of sending it, and answers through the callback; a
 * report without a share code is refused.
 */
package invite;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import errors.OpenInstallException;

public final class OpenInstallClient {
    /**
     * The reports made so far, each as "shareCode|channel".
     */
    public static final List<String> reports = new CopyOnWriteArrayList<>();

    private OpenInstallClient() {
    }

    public static void reportShare(String shareCode, ShareChannel channel, Callback<Void> callback) {
        if (shareCode == null || shareCode.isEmpty()) {
            callback.onResult(null, new OpenInstallException("shareCode is empty"));
            return;
        }
        reports.add(shareCode + "|" + channel);
        callback.onResult(null, null);
    }

    public interface Callback<T> {
        void onResult(T result, OpenInstallException error);
    }
}
