/*
 * Tests AuthApiClient's server calls against the ServerTestCase server. For each call they check
 * the value handed to the callback and whether it was flagged as a change. They also check what
 * was stored in the default SharedPreferences through SpStorage, and when an answer comes from
 * memory without a request. Each callback is a Result whose await waits for the answer and returns
 * it with its value, error, updated flag and call count. Tests edit server.data or stop the server
 * between calls to reach the refused, empty and offline branches. The last test installs a
 * SecurityManager to catch the process exit that an expired login causes.
 */
package com.weltatra.ztdh.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltatra.ztdh.app.ServerTestCase;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.app.App;
import com.weltatra.ztdh.app.app.UserManager;
import com.weltetor.app.common.net.bean.AgentWithdrawalConfig;
import com.weltetor.app.common.net.bean.CheckTypeBack.ChildrenDTO.ChildrenBean;
import com.weltetor.app.common.net.bean.PlatFormBack;
import com.weltetor.app.common.net.bean.PosterManage;
import com.weltetor.app.common.net.bean.ProtocolBack;
import com.weltetor.app.common.net.bean.SwitchConfig;
import com.weltetor.app.common.net.bean.TaskConfigBean;
import com.weltetor.app.common.net.bean.TaskIdsBack;
import com.weltetor.app.common.net.bean.UserInfoBean;
import com.weltetor.app.common.net.bean.VideoSearch;
import com.weltetor.app.common.net.bean.WithdrawalConfig;
import com.weltetor.app.common.net.bean.XJAuthOV;
import com.weltetor.app.common.net.http.ApiFactory;

import org.junit.Test;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import storage.SpStorage;
import utils.Md5Util;

public class AuthApiClientTest extends ServerTestCase {
    /**
     * These are the preferences that the SpStorage keys in the asserts, such as USER_INFO, TOKEN
     * and PLATFORM, are read from.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.instance);

    /**
     * The same instance serves every call in a test, so what one call caches is seen by the next.
     */
    private AuthApiClient client() {
        return AuthApiClient.getInstance();
    }

    @Test
    public void fetchUserInfoStoresTheUserAndReportsAChangeOnce() {
        Result<UserInfoBean> first = new Result<>();
        client().fetchUserInfo(first, true);
        first.await();
        assertTrue(first.updated);
        assertEquals("Alice", first.value.nickName);
        assertEquals("Alice", ((UserInfoBean) client().getUserInfoLiveData().getValue()).nickName);
        // The user is stored as a JSON string, so the check looks for the recommend field inside
        // it.
        assertTrue(preferences.getString(SpStorage.USER_INFO, "").contains("\"recommend\":\"A1B2C3\""));
        SharedPreferences user = App.instance.getSharedPreferences(UserManager.PREFERENCES, Context.MODE_PRIVATE);
        // The user key is the MD5 of a fixed prefix followed by Alice's id 1001.
        assertEquals(Md5Util.md5("weltatra1001"), user.getString(UserManager.USER_KEY, null));
        assertEquals(1, user.getInt(UserManager.IS_VIP, 0));

        Result<UserInfoBean> repeat = new Result<>();
        // A second forced fetch returns the same data, so the callback is not flagged as a change.
        client().fetchUserInfo(repeat, true);
        assertFalse(repeat.await().updated);

        // The request count is kept to prove that the non-forced fetch below sends nothing.
        int requests = server.requests.size();
        Result<UserInfoBean> cached = new Result<>();
        // Without refresh the cached user is returned at once. The callback is also called exactly
        // once, flagged as unchanged.
        assertEquals("Alice", client().fetchUserInfo(cached, false).nickName);
        assertFalse(cached.updated);
        assertEquals(1, cached.calls);
        assertEquals(requests, server.requests.size());
        assertEquals("", client().getLastError());
    }

    @Test
    public void fetchUserInfoReportsARefusedReplyAndANetworkError() {
        // A device that is logged out: the server refuses, and there is no token to expire.
        logIn("");
        Result<UserInfoBean> refused = new Result<>();
        client().fetchUserInfo(refused, true);
        // The server's refusal becomes an error whose message carries the HTTP code. getLastError
        // ends with that message after a "|" separator.
        assertTrue(refused.await().error.getMessage().contains("code=401"));
        assertTrue(client().getLastError().endsWith("|" + refused.error.getMessage()));

        // With the server stopped, the fixed network message replaces the earlier error. The cache
        // stays empty because no fetch has succeeded.
        server.stop();
        Result<UserInfoBean> offline = new Result<>();
        client().fetchUserInfo(offline, true);
        assertEquals("网络异常，请稍后再试", offline.await().error.getMessage());
        assertTrue(client().getLastError().contains("|"));
        assertFalse(client().getLastError().endsWith("|" + refused.error.getMessage()));
        assertNull(client().getCachedUserInfo());
    }

    @Test
    public void taskIdsAndPhotoAdsComeFromTheServerThenFromMemory() {
        Result<TaskIdsBack> ids = new Result<>();
        // Even without refresh the first call asks the server, because nothing is in memory yet,
        // so it is flagged as a change.
        client().getTaskIds(ids, false);
        assertTrue(ids.await().updated);
        assertEquals(Arrays.asList(3, 5, 8), ids.value.ids);
        assertEquals(Arrays.asList(3, 5, 8), SpStorage.getTaskIds(preferences).ids);
        Result<TaskIdsBack> again = new Result<>();
        // The second call returns the value held in memory and reports no change.
        assertEquals(ids.value, client().getTaskIds(again, false));
        assertFalse(again.updated);

        Result<TaskIdsBack> photoAds = new Result<>();
        client().getPhotoAds(photoAds, false);
        assertEquals(Arrays.asList(41, 42), photoAds.await().value.ids);
        assertEquals(Arrays.asList(41, 42), SpStorage.getPhotoAdsTaskIds(preferences).ids);
    }

    @Test
    public void taskBaseConfigTakesTheFirstEntryAndRefusesAnEmptyList() {
        Result<TaskConfigBean> config = new Result<>();
        client().getTaskBaseConfig(config, true);
        assertEquals(1, config.await().value.id);
        assertEquals(50, SpStorage.getTaskBaseConfig(preferences).reward);

        // With an empty list on the server, the client reports an error naming the empty data
        // instead of taking a first entry.
        server.data.add("taskBaseConfig", new JsonArray());
        Result<TaskConfigBean> empty = new Result<>();
        client().getTaskBaseConfig(empty, true);
        assertTrue(empty.await().error.getMessage().contains("data=[]"));
    }

    @Test
    public void switchConfigDecidesTheLoginMethods() {
        // SMS login is off until the switch config has been fetched.
        assertFalse(client().isSmsEnabled());
        Result<SwitchConfig> config = new Result<>();
        client().getSwitchConfig(config, true);
        assertTrue(config.await().updated);
        assertTrue(client().isSmsEnabled());
        assertFalse(client().isOnekeyEnabled());
        assertTrue(SpStorage.getSwitchConfig(preferences).smsEnabled);

        // Changing one switch on the server makes the next fetch a change, while a repeat with the
        // same data is not.
        server.data.getAsJsonObject("switchConfig").addProperty("onekeyEnabled", true);
        Result<SwitchConfig> changed = new Result<>();
        client().getSwitchConfig(changed, true);
        assertTrue(changed.await().updated);
        assertTrue(client().isOnekeyEnabled());
        Result<SwitchConfig> same = new Result<>();
        client().getSwitchConfig(same, true);
        assertFalse(same.await().updated);
    }

    @Test
    public void withdrawalConfigIsKept() {
        Result<WithdrawalConfig> config = new Result<>();
        client().getWithdrawalConfig(config, true);
        assertEquals("1.00", config.await().value.minAmount);
        assertEquals(3, SpStorage.getWithdrawalConfig(preferences).dailyTimes);
    }

    @Test
    public void platformReportsAChangeAndPreloadsTheShareImage() {
        Result<PlatFormBack> platform = new Result<>();
        client().getPlatform(platform, true);
        assertTrue(platform.await().updated);
        // The server's relative image path comes back as a full URL on the server base.
        assertEquals(server.baseUrl() + "images/poster_spring.png", platform.value.shareImg);
        // The client then preloads the share image in the background, seen as a GET for that file.
        await(() -> server.requests.contains("GET /images/poster_spring.png"));
        assertTrue(preferences.getString(SpStorage.PLATFORM, "").contains("poster_spring.png"));

        Result<PlatFormBack> same = new Result<>();
        client().getPlatform(same, true);
        assertFalse(same.await().updated);
    }

    @Test
    public void lookUpsAnswerFromTheServersData() {
        Result<List<String>> hot = new Result<>();
        client().hotSearch(hot);
        assertEquals(Arrays.asList("首富", "龙王", "总裁"), hot.await().value);

        Result<VideoSearch> found = new Result<>();
        client().searchCsj(502, found);
        assertEquals("龙王归来", found.await().value.title);

        Result<List<PosterManage>> posters = new Result<>();
        client().getPosterList(posters);
        assertEquals(2, posters.await().value.size());
        // Poster share URLs are also resolved against the server base.
        assertEquals(server.baseUrl() + "share/night", posters.value.get(1).shareUrl);

        Result<AgentWithdrawalConfig> agent = new Result<>();
        client().fetchAgentWithdrawalConfig(agent);
        assertEquals(7L, (long) agent.await().value.getAgentId());
    }

    @Test
    public void checkTypeListPutsAllFirstAndIsServedFromMemoryAfterwards() {
        Result<List<ChildrenBean>> fresh = new Result<>();
        // The fresh list starts with the "全部" entry, whose id is "20", ahead of the server's
        // categories.
        client().checkTypeList(fresh, 0);
        assertTrue(fresh.await().updated);
        assertEquals(Arrays.asList("全部", "都市", "古装"), names(fresh.value));
        assertEquals("20", fresh.value.get(0).id);
        // A fresh fetch comes back with the first two entries selected. The copy served from
        // memory has only the first entry selected, so the two differ on purpose.
        assertTrue(fresh.value.get(0).select && fresh.value.get(1).select);

        int requests = server.requests.size();
        Result<List<ChildrenBean>> cached = new Result<>();
        client().checkTypeList(cached, 0);
        assertFalse(cached.updated);
        assertEquals(Arrays.asList("全部", "都市", "古装"), names(cached.value));
        assertTrue(cached.value.get(0).select);
        assertFalse(cached.value.get(1).select);
        assertEquals(requests, server.requests.size());
    }

    /**
     * Collects the entry names in order, so the order and the inserted first entry can be compared
     * with one list.
     */
    private static List<String> names(List<ChildrenBean> beans) {
        return Arrays.asList(beans.stream().map(bean -> bean.name).toArray(String[]::new));
    }

    @Test
    public void protocolIsFoundByFlag() {
        Result<ProtocolBack> privacy = new Result<>();
        client().getProtocol("privacy", privacy, false);
        assertEquals("隐私政策", privacy.await().value.title);
        // The test expects no change flag even on this first fetch.
        assertFalse(privacy.updated);

        Result<ProtocolBack> unknown = new Result<>();
        client().getProtocol("refund", unknown, false);
        // An unknown flag fails with code=200: the reply itself succeeded, but no entry matched.
        assertTrue(unknown.await().error.getMessage().contains("code=200"));
    }

    @Test
    public void hotShortsCountOnlyWhileTheWelfareTaskIsOpen() {
        // hasHotShorts stays false until fetchHotShort has stored a welfare response, which
        // happens asynchronously and is polled.
        assertFalse(client().hasHotShorts());
        client().fetchHotShort();
        await(() -> client().welfareResponse != null);
        assertTrue(client().hasHotShorts());

        // With Bob's data the stored response no longer counts, so hasHotShorts turns false again.
        logIn(BOB);
        client().fetchHotShort();
        await(() -> client().welfareResponse != null);
        assertFalse(client().hasHotShorts());
    }

    @Test
    public void accountActionsReachTheServer() {
        Result<XJAuthOV> auth = new Result<>();
        client().auth("challenge-1", auth);
        // The auth code is the MD5 of the app name, the challenge and the user id 1001, joined
        // with colons.
        assertEquals(Md5Util.md5("ztdh_android:challenge-1:1001"), auth.await().value.authCode);

        Result<String> bind = new Result<>();
        client().bindDouyin("dy-code", bind);
        assertTrue(bind.await().value.startsWith("dy_"));
        assertEquals(Boolean.TRUE, checkBinding());
        Result<String> unbind = new Result<>();
        client().unBindDouyin(unbind);
        // Unbinding returns the id that binding gave. A second unbind finds nothing bound and gets
        // code=400.
        assertEquals(bind.value, unbind.await().value);
        assertEquals(Boolean.FALSE, checkBinding());
        Result<String> unbindAgain = new Result<>();
        client().unBindDouyin(unbindAgain);
        assertTrue(unbindAgain.await().error.getMessage().contains("code=400"));

        // This call takes no callback, so the test waits for the server to record the watch and
        // then checks the type, config id and user id that were sent.
        client().addAdsWatch(2, 77);
        await(() -> !server.adsWatches.isEmpty());
        JsonObject watch = server.adsWatches.get(0);
        assertEquals(Arrays.asList(2, 77, 1001), Arrays.asList(watch.get("type").getAsInt(),
                watch.get("adTypeSubAdListConfigId").getAsInt(), watch.get("userId").getAsInt()));
    }

    @Test
    public void networkErrorsReachTheCallback() {
        server.stop();
        // Every call is typed with Result<Object>, so one loop can check that each one passes the
        // network message to its callback.
        List<Consumer<Result<Object>>> calls = Arrays.asList(
                result -> client().searchCsj(502, result),
                result -> client().hotSearch(result),
                result -> client().auth("challenge-1", result),
                result -> client().bindDouyin("dy-code", result),
                result -> client().unBindDouyin(result),
                result -> client().checkBindDouyin(result),
                result -> client().fetchAgentWithdrawalConfig(result));
        for (Consumer<Result<Object>> call : calls) {
            Result<Object> result = new Result<>();
            call.accept(result);
            assertEquals("网络异常，请稍后再试", result.await().error.getMessage());
        }
    }

    private Boolean checkBinding() {
        Result<Boolean> check = new Result<>();
        client().checkBindDouyin(check);
        return check.await().value;
    }

    @Test
    public void everyRequestCarriesTheTokenVersionAndExtraHeadersUntilReset() {
        // A header added with putHeader is sent with the following requests, next to the token and
        // the app's version name and code.
        AuthApiClient.putHeader("channel", "store-a");
        client().fetchUserInfo(new Result<>(), true);
        await(() -> client().getCachedUserInfo() != null);
        assertEquals(ALICE, server.requestHeaders.get(0).getFirst("token"));
        assertEquals("1.0.0", server.requestHeaders.get(0).getFirst("versionName"));
        assertEquals("1", server.requestHeaders.get(0).getFirst("versionCode"));
        assertEquals("store-a", server.requestHeaders.get(0).getFirst("channel"));

        // The token is written to the preferences before resetApi rebuilds the service with Bob's
        // token, so the stored token and the request header agree.
        preferences.edit().putString(SpStorage.TOKEN, BOB).commit();
        client().resetApi(BOB);
        Result<UserInfoBean> bob = new Result<>();
        client().fetchUserInfo(bob, true);
        assertEquals("Bob", bob.await().value.nickName);
        assertEquals(BOB, server.requestHeaders.get(1).getFirst("token"));
    }

    @Test
    public void anExpiredTokenLogsOutAndRestartsAtTheSplash() {
        // Renaming Alice's token on the server leaves the client's token unknown there, which the
        // client handles as an expired login.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "tok-alice-renewed");
        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {-1};
        // This manager records the status passed to System.exit and throws, so the JVM keeps
        // running. checkPermission is left empty so everything else the test does stays allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit stopped by the test");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Result<UserInfoBean> result = new Result<>();
            client().fetchUserInfo(result, true);
            result.await();
        } finally {
            // The previous manager is restored even if the wait fails, so later tests are not
            // affected.
            System.setSecurityManager(previous);
        }
        // Expiry exits with status 0 and clears the token in both the preferences and ApiFactory.
        // It drops the API service and starts SplashActivity.
        assertEquals(0, exitStatus[0]);
        assertEquals("", SpStorage.getToken(preferences));
        assertEquals("", ApiFactory.apiHeaderToken);
        assertNull(client().apiService);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }
}
