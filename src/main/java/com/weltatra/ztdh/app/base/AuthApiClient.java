/*
 * Singleton client that wraps the app's Retrofit ApiService for search, login, account binding, ad
 * tracking, version checks, task and config requests, and caches several server results in memory
 * and in shared preferences. Each request subscribes on the io scheduler, and all but addAdsWatch
 * observe on the main thread. Each hands the response to a companion handler, which in most cases
 * checks for code 200, updates the matching field and reports through Callback. The Callback's
 * updated flag is false when a cached value is returned without a request. The ApiService is built
 * lazily from one ApiFactory and rebuilt after resetApi. A token-expired signal from the
 * interceptor clears the stored token and restarts the app at the splash screen.
 */
package com.weltatra.ztdh.app.base;

import helper.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.SplashActivity;
import com.weltatra.ztdh.app.app.App;
import com.weltatra.ztdh.app.app.AppConstants;
import com.weltatra.ztdh.app.app.UserManager;
import com.weltetor.app.common.net.bean.AgentWithdrawalConfig;
import com.weltetor.app.common.net.bean.BaseResponse;
import com.weltetor.app.common.net.bean.CheckTypeBack;
import com.weltetor.app.common.net.bean.DouyinAuthBean;
import com.weltetor.app.common.net.bean.PlatFormBack;
import com.weltetor.app.common.net.bean.ProtocolBack;
import com.weltetor.app.common.net.bean.SwitchConfig;
import com.weltetor.app.common.net.bean.TaskConfigBean;
import com.weltetor.app.common.net.bean.TaskIdsBack;
import com.weltetor.app.common.net.bean.UserInfoBean;
import com.weltetor.app.common.net.bean.VersionBack;
import com.weltetor.app.common.net.bean.VideoSearch;
import com.weltetor.app.common.net.bean.WelfareBean;
import com.weltetor.app.common.net.bean.WithdrawalConfig;
import com.weltetor.app.common.net.bean.XJAuthBean;
import com.weltetor.app.common.net.bean.XJAuthOV;
import com.weltetor.app.common.net.http.ApiFactory;
import com.weltetor.app.common.net.http.ApiService;
import com.weltetor.app.common.net.http.TokenInterceptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import logging.LogUtils;

import storage.SpStorage;

import utils.ApiConfig;
import utils.AppInfoUtils;
import utils.Md5Util;

import loading.LoadingHelper;

public class AuthApiClient {
    public static final Logger log = LoggerFactory.getLogger(AuthApiClient.class);

    public SharedPreferences preferences;
    public ApiFactory apiFactory;
    public ApiService apiService;
    public ApiService timeoutApiService;

    /**
     * Holds the current user. It is written only from main-thread handlers or setUserInfo, because
     * LiveData.setValue must run on the main thread; observers get each new value.
     */
    public MutableLiveData userInfoLiveData = new MutableLiveData();

    /**
     * Last hot-short response that came back with code 200. It stays null until fetchHotShort
     * succeeds or setWelfareResponse is called, and hasHotShorts reads it.
     */
    public BaseResponse welfareResponse;

    /**
     * In-memory caches, null until the first successful response. While one is non-null, its
     * getter answers from it with updated=false unless force is passed.
     */
    public TaskIdsBack taskIds;
    public TaskIdsBack photoAdsTaskIds;
    public TaskConfigBean taskBaseConfig;

    public WithdrawalConfig withdrawalConfig;

    public SwitchConfig switchConfig;

    public PlatFormBack platform;

    /**
     * Filled by onProtocolResponse and searched by flag in getProtocol. checkTypes is filled by
     * onCheckTypeResponse and indexed by checkTypeList.
     */
    public ArrayList<ProtocolBack> protocols;
    public List<CheckTypeBack> checkTypes;



    /**
     * Passed to every Retrofit instance built here, so an expired token on any request ends in
     * logoutOnTokenExpired.
     */
    public TokenInterceptor.OnTokenExpiredListener tokenExpiredListener = () -> onTokenExpired();
    /**
     * Static and shared by all instances. It is created lazily by putHeader and handed to each new
     * ApiFactory in getApiFactory, so it stays null until the first putHeader.
     */
    public static Map extraHeaders;

    /**
     * Holds a short date in the China locale, a "|" and the failure text from the last failed
     * user-info request. A successful user-info response clears it.
     */
    public String lastError = "";

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialisation makes that creation happen once across threads.
     */
    public abstract static class InstanceHolder {
        public static AuthApiClient instance = new AuthApiClient();

        public static AuthApiClient getInstance() {
            return instance;
        }
    }

    public static AuthApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Reads App.instance, so the Application must be created before the first getInstance call.
     */
    public AuthApiClient() {
        preferences = PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    /**
     * Put headers before the first request, or call resetApi afterwards, so the map reaches the
     * next ApiFactory built in getApiFactory.
     */
    public static void putHeader(String key, String value) {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<String, String>();
        }
        extraHeaders.put(key, value);
    }

    /**
     * Built once, and rebuilt only after resetApi. When the factory is created, the static header
     * token is reloaded from shared preferences and the version name and code are read from the
     * package. Any token set earlier through resetApi is therefore replaced by the stored one.
     */
    public final ApiFactory getApiFactory() {
        if (apiFactory == null) {
            apiFactory = new ApiFactory(App.instance, ApiConfig.getBaseUrl(), extraHeaders);
            ApiFactory.apiHeaderToken = SpStorage.getToken(PreferenceManager.getDefaultSharedPreferences(App.instance));
            ApiFactory.versionName = AppInfoUtils.getVersionName(App.instance);
            ApiFactory.versionCode = AppInfoUtils.getVersionCode(App.instance) + "";
        }
        return apiFactory;
    }

    /**
     * Lazily creates the shared service from the factory's default Retrofit instance; later calls
     * return the same object until resetApi.
     */
    public ApiService getApiService() {
        if (null == apiService) {
            apiService = getApiFactory().getRetrofitInstance(tokenExpiredListener).create(ApiService.class);
        }

        return apiService;
    }

    /**
     * The timeout is used only when the service is first built. Later calls return the cached
     * instance whatever timeout they pass, until resetApi clears it.
     */
    public ApiService getTimeoutApiService(long timeout) {
        if (null == timeoutApiService) {
            timeoutApiService = getApiFactory().getRetrofitInstance(tokenExpiredListener, timeout).create(ApiService.class);
        }
        return timeoutApiService;
    }

    public UserInfoBean getCachedUserInfo() {
        return (UserInfoBean) userInfoLiveData.getValue();
    }

    public final void onTokenExpired() {
        logoutOnTokenExpired();
    }



    /**
     * The Disposable is not kept, so this request cannot be cancelled; the same holds for every
     * request in this class.
     */
    public void searchCsj(int text, Callback callback) {
        getApiService().searchCsj(text)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSearchCsjResponse(callback, response), throwable -> onNetworkError(callback, throwable)).isDisposed();
    }

    /**
     * Prints the stack trace and reports a fixed network-error message instead of the throwable,
     * so callers never see the cause. Several request methods share this handler.
     */
    public static void onNetworkError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (null != callback) callback.onError(new Exception("网络异常，请稍后再试"));
    }

    /**
     * Passes the data as VideoSearch without checking the response code.
     */
    public static void onSearchCsjResponse(Callback callback, BaseResponse response) {
        if (null != callback)
            callback.onResult(true, (VideoSearch) response.getData());
    }


    public void hotSearch(Callback callback) {
        getApiService().hotSearch()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onHotSearchResponse(callback, response), throwable -> onHotSearchError(callback, throwable)).isDisposed();
    }

    /**
     * Calls back only when the code is 200 and the list has at least one item; an empty list or
     * another code produces no callback at all. The callback is not null-checked here.
     */
    public static void onHotSearchResponse(Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            List data = (List) response.getData();
            if (data.size() > 0) {
                callback.onResult(true, data);
            }
        }
    }

    public static void onHotSearchError(Callback callback, Throwable throwable) {
        onNetworkError(callback, throwable);
    }





    /**
     * The code is sent as the code challenge together with the app id from AppConstants. The
     * response handler passes the data as XJAuthOV without checking the response code.
     */
    public void auth(String code, Callback callback) {
        XJAuthBean xjAuthBean = new XJAuthBean();
        xjAuthBean.setAppId(AppConstants.APP_ID);
        xjAuthBean.setCodeChallenge(code);
        getApiService().auth(xjAuthBean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onXjAuthResponse(callback, response), throwable -> onAuthError(callback, throwable)).isDisposed();
    }

    public static void onXjAuthResponse(Callback callback, BaseResponse response) {
        callback.onResult(true, (XJAuthOV) response.getData());
    }

    public static void onAuthError(Callback callback, Throwable throwable) {
        onNetworkError(callback, throwable);
    }


    /**
     * Fire-and-forget: there is no observeOn, so both handlers run on an io thread, and they only
     * log. The map keys are the request field names.
     */
    public void addAdsWatch(int type, int id) {
        Map map = new HashMap();
        map.put("type", type);
        map.put("adTypeSubAdListConfigId", id);
        LogUtils.d("addAdsWatch", "addAdsWatch type->" + type + " id->" + id);
        getApiService().addAdsWatch(map).subscribeOn(Schedulers.io()).subscribe(response -> logAddAdsWatchSuccess(response), throwable -> logAddAdsWatchError(throwable)).isDisposed();
    }

    public static void logAddAdsWatchSuccess(BaseResponse response) {
        LogUtils.d("addAdsWatch", "addAdsWatch 记录成功！");

    }

    public static void logAddAdsWatchError(Throwable throwable) {
        LogUtils.d("addAdsWatch", "addAdsWatch 记录失败！");

    }









    /**
     * Unless force is true, answers at once with updated=false and returns the current LiveData
     * value, which is null before any fetch. With force, it starts a request and returns the value
     * held now; the fresh value arrives later through the callback and LiveData.
     */
    public UserInfoBean fetchUserInfo(Callback callback, boolean force) {

        if (userInfoLiveData != null && !force) {
            if (null != callback)
                callback.onResult(false, (UserInfoBean) userInfoLiveData.getValue());
            return (UserInfoBean) userInfoLiveData.getValue();
        }
        getApiService().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUserInfoResponse(callback, response), throwable -> onUserInfoError(callback, throwable)).isDisposed();
        return (UserInfoBean) userInfoLiveData.getValue();
    }

    public LiveData getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /**
     * On code 200, saves the user to preferences, compares it with the previous LiveData value,
     * publishes it, then derives the UserManager key. For example, id 42 gives the key
     * md5("weltatra42").
     */
    public final void onUserInfoResponse(Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            lastError = "";
            UserInfoBean userInfoBean = (UserInfoBean) response.getData();
            SpStorage.saveUserInfo(preferences, userInfoBean);

            // Must run before setValue; afterwards the comparison would be against the new value
            // and isChanged would always be false.
            boolean isChanged = !userInfoBean.equals(userInfoLiveData.getValue());

            userInfoLiveData.setValue(userInfoBean);
            if (null != callback)
                callback.onResult(isChanged, (UserInfoBean) userInfoLiveData.getValue());
            LogUtils.i(userInfoBean.toString());

            LogUtils.d("aaaa", "aaaa tag:" + userInfoBean.id + "  md5:" + Md5Util.md5("weltatra" + userInfoBean.id));
            // The stored user key is the MD5 of the "weltatra" prefix plus the id, matching the
            // value logged above.
            UserManager.getInstance().saveUser(Md5Util.md5("weltatra" + userInfoBean.id), userInfoBean.isVip);
        } else {
            // lastError is recorded only when a callback is present, unlike the network-error path
            // below, which always records it.
            if (null != callback) {
                lastError = DateFormat.getDateInstance(DateFormat.SHORT, Locale.CHINA).format(new Date()) + "|" + response.toString();
                callback.onError(new Exception(response.toString()));
            }
        }
    }

    public String getLastError() {
        return lastError;
    }

    /**
     * Records the date and throwable message in lastError, while the callback gets only the fixed
     * network-error message.
     */
    public final void onUserInfoError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        lastError = DateFormat.getDateInstance(DateFormat.SHORT, Locale.CHINA).format(new Date()) + "|" + throwable.getMessage();
        if (null != callback) callback.onError(new Exception("网络异常，请稍后再试"));
    }

    /**
     * Publishes a user without a request or saving to preferences; call it on the main thread
     * because it uses setValue.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        userInfoLiveData.setValue(userInfo);
    }




    /**
     * Sends the code in a DouyinAuthBean. On code 200 the callback receives the data as a String;
     * any other code reports the response text.
     */
    public void bindDouyin(String code, Callback callback) {
        DouyinAuthBean douyinAuthBean = new DouyinAuthBean();
        douyinAuthBean.setCode(code);
        getApiService().bindDouyin(douyinAuthBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBindDouyinResponse(callback, response), throwable -> onNetworkError(callback, throwable)).isDisposed();
    }

    /**
     * Non-200 responses report response.toString() as the message, while transport failures report
     * the fixed network-error text.
     */
    public static void onBindDouyinResponse(Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            if (null != callback) {
                callback.onResult(true, (String) response.getData());
            }
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }








    /**
     * On code 200 the callback receives the String payload; any other code reports the response
     * text.
     */
    public void unBindDouyin(Callback callback) {
        getApiService().unBindDouyin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUnBindDouyinResponse(callback, response), throwable -> onNetworkError(callback, throwable)).isDisposed();
    }

    public static void onUnBindDouyinResponse(Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            if (null != callback) {
                callback.onResult(true, (String) response.getData());
            }
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }





    /**
     * On code 200 the callback receives the Boolean payload; other codes and network failures go
     * to onError.
     */
    public void checkBindDouyin(Callback callback) {

        getApiService().checkBindDouyin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCheckBindDouyinResponse(callback, response), throwable -> onNetworkError(callback, throwable)).isDisposed();
    }

    public static void onCheckBindDouyinResponse(Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            if (null != callback) {
                callback.onResult(true, (Boolean) response.getData());
            }
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }










    /**
     * With showLoading the call is user-initiated. It shows the loading view, a "latest version"
     * popup when there is nothing newer, and a toast on failure. Without it, only an available
     * update surfaces.
     */
    public void checkVersion(Context context, boolean showLoading) {
        if (showLoading) LoadingHelper.show(context);
        Map params = new HashMap();
        params.put("phoneEnum", "ANDROID");
        getApiService().getVersion(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onVersionResponse(context, showLoading, response)
                        , throwable -> onVersionError(showLoading, context, throwable)).isDisposed();
    }

    /**
     * Hides the loading view before any branch, so it closes even on a non-200 code, which
     * otherwise shows nothing.
     */
    public final void onVersionResponse(Context context, boolean showLoading, BaseResponse response) {
        LoadingHelper.hide();
        if (response.getCode() == 200) {
            VersionBack versionBack = (VersionBack) response.getData();
            // For example, with server number 12 and installed 10, the dialog opens only when
            // isUpdate is 1. If getVersionCode fails it returns -1, so any server number of 0 or
            // more counts as newer.
            if (versionBack.veriosnNum > getVersionCode(context)) {
                //有新版本，需要更新哦
                if (versionBack.isUpdate == 1) {
                    showUpdateDialog(context, versionBack);
                }
            } else {
                //无新版本
                if (showLoading)
                    new XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(true).navigationBarColor(context.getColor(R.color.main_color_night)).enableDrag(false).hasShadowBg(true).
                            asCustom(new LatestVersionPopup(this, context))
                    .show();
            }
        }
    }

    /**
     * LoadingHelper.hide runs even when showLoading was false and nothing was shown.
     */
    public static void onVersionError(boolean showLoading, Context context, Throwable throwable) {
        throwable.printStackTrace();
        LoadingHelper.hide();
        if (showLoading) ToastUtils.show(context, "网络异常，请稍后再试");
    }

    /**
     * When isForce is 0, back press and outside touch close the dialog. Any other value keeps it
     * open until the popup itself closes it. A null context shows nothing.
     */
    public final void showUpdateDialog(Context context, VersionBack versionBack) {
        if (context != null) {
            XPopup.Builder customBuilder = new XPopup.Builder(context).dismissOnBackPressed(versionBack.isForce == 0)
                    .dismissOnTouchOutside(versionBack.isForce == 0).navigationBarColor(context.getColor(R.color.main_color_night)).enableDrag(false).hasShadowBg(true);
            customBuilder.asCustom(new UpdatePopup(this, context, versionBack, context)).show();
        }
    }

    /**
     * Returns -1 if the package lookup throws, which makes every server version look newer in
     * onVersionResponse.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }






    /**
     * With cached types, builds the list at once: it finds the first child of checkTypes[index]
     * named "类型", prepends a synthetic "全部" entry, selected and carrying that child's id and
     * parentId, then adds its children after clearing their select flags. With three children this
     * gives four entries. No matching child gives an empty list, and an index out of range throws.
     */
    public void checkTypeList(Callback callback, int index) {
        if (null != checkTypes) {
            List<CheckTypeBack.ChildrenDTO> childs = checkTypes.get(index).children;
            List<CheckTypeBack.ChildrenDTO.ChildrenBean> selectLists = new ArrayList<>();
            for (int i = 0; i < childs.size(); i++) {
                if (childs.get(i).name.equals("类型")) {
                    CheckTypeBack.ChildrenDTO.ChildrenBean bean = new CheckTypeBack.ChildrenDTO.ChildrenBean();
                    bean.name = "全部";
                    bean.id = childs.get(i).id;
                    bean.parentId = childs.get(i).parentId;
                    bean.setSelect(true);
                    selectLists.add(bean);
                    for (CheckTypeBack.ChildrenDTO.ChildrenBean child : childs.get(i).children) {
                        // Clears the flags on the cached objects themselves, so an earlier
                        // selection does not carry into the new list.
                        child.setSelect(false);
                    }
                    selectLists.addAll(childs.get(i).children);
                    break;
                }
            }
            if (null != callback) callback.onResult(false, selectLists);
            return;
        }
        getApiService().checkTypeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCheckTypeResponse(index, callback, response), throwable -> onCheckTypeError(callback, throwable)).isDisposed();
    }

    public static void onCheckTypeError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (null != callback) callback.onError(new Exception(throwable.toString()));
    }

    /**
     * Caches the whole type tree, then builds the same list as the cached path from
     * checkTypes[index], with updated=true. Here the children keep whatever select flags the
     * response gave them.
     */
    public final void onCheckTypeResponse(int index, Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            checkTypes = (List) response.getData();
            List<CheckTypeBack.ChildrenDTO> childs = checkTypes.get(index).children;
            List<CheckTypeBack.ChildrenDTO.ChildrenBean> selectLists = new ArrayList<>();
            for (int i = 0; i < childs.size(); i++) {
                if (childs.get(i).name.equals("类型")) {
                    CheckTypeBack.ChildrenDTO.ChildrenBean bean = new CheckTypeBack.ChildrenDTO.ChildrenBean();
                    bean.name = "全部";
                    bean.id = childs.get(i).id;
                    bean.parentId = childs.get(i).parentId;
                    bean.setSelect(true);
                    selectLists.add(bean);
                    selectLists.addAll(childs.get(i).children);
                    break;
                }
            }
            if (null != callback) callback.onResult(true, selectLists);
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }







    /**
     * Unless forced, a cached value is returned and sent with updated=false. Otherwise a request
     * starts and the method returns the copy stored in preferences; the callback later gets the
     * fresh value.
     */
    public TaskIdsBack getTaskIds(Callback callback, boolean force) {
        if (taskIds != null && !force) {
            if (null != callback)
                callback.onResult(false, taskIds);
            return taskIds;
        }
        getApiService().getTaskId()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onTaskIdsResponse(callback, response),
                        throwable -> onTaskIdsFailure(callback, throwable))
                .isDisposed();
        return SpStorage.getTaskIds(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }

    public static void onTaskIdsFailure(Callback callback, Throwable throwable) {
        if (null != callback) {
            callback.onError(new Exception(throwable.toString()));
        }
        LogUtils.d("yj",
                "更新taskIds 失败！");
    }

    /**
     * The callback is told before the new value is saved to preferences.
     */
    public final void onTaskIdsResponse(Callback callback, BaseResponse<TaskIdsBack> response) {
        if (response.getCode() == 200) {
            taskIds = response.getData();
            if (null != callback) callback.onResult(true, taskIds);
            SpStorage.saveTaskIds(PreferenceManager.getDefaultSharedPreferences(App.instance), taskIds);
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }







    /**
     * Same cache, request and preference pattern as getTaskIds, but for the photo-ad task ids,
     * which have their own field and storage.
     */
    public TaskIdsBack getPhotoAds(Callback callback, boolean force) {
        if (photoAdsTaskIds != null && !force) {
            if (null != callback)
                callback.onResult(false, photoAdsTaskIds);
            return photoAdsTaskIds;
        }
        getApiService().getPhotoAds()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onPhotoAdsTaskIdsResponse(callback, response),
                        throwable -> onPhotoAdsTaskIdsError(callback, throwable))
                .isDisposed();
        return SpStorage.getPhotoAdsTaskIds(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }

    public static void onPhotoAdsTaskIdsError(Callback callback, Throwable throwable) {
        if (null != callback) {
            callback.onError(new Exception(throwable.toString()));
        }
        LogUtils.d("yj",
                "更新taskIds 失败！");
    }

    public final void onPhotoAdsTaskIdsResponse(Callback callback, BaseResponse<TaskIdsBack> response) {
        if (response.getCode() == 200) {
            photoAdsTaskIds = response.getData();
            if (null != callback) callback.onResult(true, photoAdsTaskIds);
            SpStorage.savePhotoAdsTaskIds(PreferenceManager.getDefaultSharedPreferences(App.instance), photoAdsTaskIds);
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }








    /**
     * Same cache-then-request pattern; while the request is pending, the method returns the copy
     * stored in preferences.
     */
    public TaskConfigBean getTaskBaseConfig(Callback callback, boolean force) {
        if (taskBaseConfig != null && !force) {
            if (null != callback)
                callback.onResult(false, taskBaseConfig);
            return taskBaseConfig;
        }
        getApiService().getTaskBaseConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onTaskBaseConfigResponse(callback, response),
                        throwable -> onTaskBaseConfigError(callback, throwable))
                .isDisposed();
        return SpStorage.getTaskBaseConfig(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }

    public static void onTaskBaseConfigError(Callback callback, Throwable throwable) {
        if (null != callback) {
            callback.onError(new Exception(throwable.toString()));
        }
        LogUtils.d("yj",
                "更新taskBaseConfig 失败！");
    }

    /**
     * Only the first element of the list is kept. An empty list or a non-200 code both fall
     * through to onError with the response text.
     */
    public final void onTaskBaseConfigResponse(Callback callback, BaseResponse<ArrayList<TaskConfigBean>> response) {
        if (response.getCode() == 200) {
            ArrayList<TaskConfigBean> configs = response.getData();
            if (configs.size() > 0) {
                taskBaseConfig = configs.get(0);
                if (null != callback) callback.onResult(true, taskBaseConfig);
                SpStorage.saveTaskBaseConfig(PreferenceManager.getDefaultSharedPreferences(App.instance), taskBaseConfig);
                return;
            }
        }
        if (null != callback) callback.onError(new Exception(response.toString()));
    }







    /**
     * Same cache-then-request pattern; it returns the stored preference copy while the request
     * runs.
     */
    public SwitchConfig getSwitchConfig(Callback callback, boolean force) {
        if (switchConfig != null && !force) {
            if (null != callback)
                callback.onResult(false, switchConfig);
            return switchConfig;
        }
        getApiService().getSwitchConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onSwitchConfigResponse(callback, response),
                        throwable -> onSwitchConfigError(callback, throwable))
                .isDisposed();
        return SpStorage.getSwitchConfig(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }

    public static void onSwitchConfigError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (null != callback) callback.onError(new Exception("网络异常，请稍后再试"));
    }

    public final void onSwitchConfigResponse(Callback callback, BaseResponse<SwitchConfig> response) {
        LogUtils.d("aaaa", "aaaa  response :"+response.toString());

        if (response.getCode() == 200) {
            SwitchConfig newSwitchConfig = response.getData();

            // updated is true when no config was held yet or the new one differs by equals. For
            // example, a first fetch gives true, and an identical refetch gives false.
            boolean isChanged = switchConfig == null || (switchConfig != null && !switchConfig.equals(newSwitchConfig));

            switchConfig = newSwitchConfig;

            if (null != callback) callback.onResult(isChanged, switchConfig);
            SpStorage.saveSwitchConfig(PreferenceManager.getDefaultSharedPreferences(App.instance), switchConfig);
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }









    /**
     * Same cache-then-request pattern as getSwitchConfig, with its own field and preference entry.
     */
    public WithdrawalConfig getWithdrawalConfig(Callback callback, boolean force) {
        if (withdrawalConfig != null && !force) {
            if (null != callback)
                callback.onResult(false, withdrawalConfig);
            return withdrawalConfig;
        }
        getApiService().getWithdrawalConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onWithdrawalConfigResponse(callback, response),
                        throwable -> onWithdrawalConfigError(callback, throwable))
                .isDisposed();
        return SpStorage.getWithdrawalConfig(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }

    public static void onWithdrawalConfigError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (null != callback) callback.onError(new Exception("网络异常，请稍后再试"));
    }

    public final void onWithdrawalConfigResponse(Callback callback, BaseResponse<WithdrawalConfig> response) {
        LogUtils.d("aaaa", "aaaa  response :"+response.toString());

        if (response.getCode() == 200) {
            WithdrawalConfig newWithdrawalConfig = response.getData();

            // As with the switch config, updated is true on the first value or when equals reports
            // a difference.
            boolean isChanged = withdrawalConfig == null || (withdrawalConfig != null && !withdrawalConfig.equals(newWithdrawalConfig));

            withdrawalConfig = newWithdrawalConfig;

            if (null != callback) callback.onResult(isChanged, withdrawalConfig);
            SpStorage.saveWithdrawalConfig(PreferenceManager.getDefaultSharedPreferences(App.instance), withdrawalConfig);
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }









    /**
     * Unless forced, searches the cached list for an entry whose flag equals type. If none
     * matches, or nothing is cached, it falls through to a fresh request.
     */
    public void getProtocol(String type, Callback callback, boolean force) {
        if (null != protocols && !force) {

            for (ProtocolBack protocolBack : protocols) {

                if (protocolBack.flag.equals(type)) {
                    if (null != callback) callback.onResult(false, protocolBack);
                    return;
                }

            }

        }

        getInstance().getApiService().getProtocol().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onProtocolResponse(type, callback, response),
                        throwable -> onProtocolError(callback, throwable))
                .isDisposed();
    }

    public static void onProtocolError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (null != callback) callback.onError(new Exception(throwable.toString()));
    }

    /**
     * Replaces the cache with the full list, then searches it again. A match is reported with
     * updated=false even though it was just fetched. No match, or a non-200 code, reports the
     * response text as an error.
     */
    public final void onProtocolResponse(String type, Callback callback, BaseResponse<ArrayList<ProtocolBack>> response) {
        if (response.getCode() == 200) {
            //取值
            protocols = response.getData();
            for (ProtocolBack protocolBack : protocols) {
                if (protocolBack.flag.equals(type)) {
                    if (null != callback) callback.onResult(false, protocolBack);
                    return;
                }
            }
        }
        if (null != callback) callback.onError(new Exception(response.toString()));
    }










    public void getPosterList(Callback callback) {
        getApiService().getPosterList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onPosterListResponse(callback, response),
                        throwable -> onPosterListError(callback, throwable))
                .isDisposed();
    }

    public static void onPosterListError(Callback callback, Throwable throwable) {
        if (null != callback) callback.onError(new Exception(throwable.toString()));
    }

    public static void onPosterListResponse(Callback callback, BaseResponse response) {
        if (response.getCode() == 200) {
            if (null != callback) callback.onResult(true, (List) response.getData());
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }







    /**
     * No callback: a successful response is stored in welfareResponse, and callers learn the
     * outcome later through hasHotShorts.
     */
    public void fetchHotShort() {


        getInstance().getApiService().getHotShort().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onHotShortResponse(response), throwable -> logHotShortError(throwable)).isDisposed();


    }

    public static void logHotShortError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public final void onHotShortResponse(BaseResponse response) {
        //获取热门短剧
        if (response.getCode() == 200) {
            welfareResponse = response;
        }
    }




    /**
     * True only when welfare data exists, isDone is false, and shortList is non-null and
     * non-empty.
     */
    public boolean hasHotShorts() {

        if (welfareResponse != null && welfareResponse.getData() != null && !((WelfareBean) welfareResponse.getData()).isDone) {
            if (((WelfareBean) welfareResponse.getData()).shortList != null && ((WelfareBean) welfareResponse.getData()).shortList.size() != 0)
                return true;
        }
        return false;
    }

    public void setWelfareResponse(BaseResponse response) {
        this.welfareResponse = response;
    }






    /**
     * Unlike the other getters, it returns the field itself while a request runs, which is null on
     * the first call; the fetched value arrives through the callback.
     */
    public PlatFormBack getPlatform(Callback callback,boolean isForce) {
        if(null != platform && !isForce) {
            if (null != callback) callback.onResult(false,platform);
            return platform;
        }
        getApiService().getPlatform()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onPlatformResponse(callback, response),
                        throwable -> onPlatformError(callback, throwable))
                .isDisposed();
        return platform;
    }

    public static void onPlatformError(Callback callback, Throwable throwable) {
        throwable.printStackTrace();
        if (null != callback) callback.onError(new Exception("网络异常，请稍后再试"));
    }

    public final void onPlatformResponse(Callback callback, BaseResponse<PlatFormBack> response) {
        if (response.getCode() == 200) {
            PlatFormBack newPlatform = response.getData();

            boolean isChanged = platform == null || (platform != null && !platform.equals(newPlatform));

            platform = newPlatform;

            if (null != callback) callback.onResult(isChanged, platform);
            // Preloads the share image into Glide's cache only when the platform data changed, so
            // repeated identical fetches do not reload it.
            if (isChanged) Glide.with(App.instance).load(platform.shareImg).preload();
            SpStorage.savePlatform(PreferenceManager.getDefaultSharedPreferences(App.instance), platform);
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }

    /**
     * Returns false in every case.
     */
    public boolean isAdsDisabled() {
        return false;
    }

    /**
     * Drops the factory and both services so the next getApiService call rebuilds them with
     * current headers. The token set here holds only until that rebuild reloads it from
     * preferences.
     */
    public void resetApi(String token) {
        apiFactory = null;
        apiService = null;
        timeoutApiService = null;
        ApiFactory.apiHeaderToken = token;
    }

    public void fetchAgentWithdrawalConfig(Callback callback) {
        getApiService().getUserWithdrawalConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onAgentWithdrawalResponse(callback, response),
                        throwable -> onNetworkError(callback, throwable))
                .isDisposed();
    }

    public static void onAgentWithdrawalResponse(Callback callback, BaseResponse<AgentWithdrawalConfig> response) {
        if (response.getCode() == 200) {
            if (null != callback) callback.onResult(true, response.getData());
        } else {
            if (null != callback) callback.onError(new Exception(response.toString()));
        }
    }

    /**
     * Both flags read false until a switch config has been fetched.
     */
    public boolean isSmsEnabled() {
        if (switchConfig == null) return false;
        return switchConfig.smsEnabled;
    }

    public boolean isOnekeyEnabled() {
        if (switchConfig == null) return false;
        return switchConfig.onekeyEnabled;
    }


    /**
     * Synchronized and guarded by the stored token, so when several requests report expiry
     * together, only the first continues once the token is cleared. It restarts at the splash
     * screen with FLAG_ACTIVITY_NEW_TASK, which is needed when starting from the Application
     * context, then ends the process.
     */
    public final synchronized void logoutOnTokenExpired() {
        if (TextUtils.isEmpty(SpStorage.getToken(PreferenceManager.getDefaultSharedPreferences(App.instance)))) {
            return;
        }
        LogUtils.d("aaaa", "aaaa token  expired");
        SpStorage.clearToken(PreferenceManager.getDefaultSharedPreferences(App.instance));
        resetApi("");
        Intent intent = new Intent(App.instance, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
    /**
     * No-op implementation, so callers can override only the method they need.
     */
    public static abstract class EmptyCallback implements Callback {
        @Override
        public void onResult(boolean updated, Object object) {

        }

        @Override
        public void onError(Exception exception) {

        }
    }

    /**
     * updated is false for answers served from a cache and, apart from getProtocol, for
     * changed-versus-unchanged checks that found no difference. Most handlers pass a fresh fetch
     * as true.
     */
    public interface Callback<T> {
        public void onResult(boolean updated, T object);

        public void onError(Exception exception);
    }
}
