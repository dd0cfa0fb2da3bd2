/*
 * Declares the app server's endpoints for Retrofit, which turns each method into an HTTP call
 * against the base URL of the Retrofit that ApiFactory builds, with that factory's headers added.
 * Every method returns an RxJava Observable of a BaseResponse envelope whose data field is typed
 * per endpoint. GET methods carry at most query parameters, while POST methods send a
 * Gson-serialized body, except unBindDouyin, which has none.
 */
package com.weltetor.app.common.net.http;

import com.weltetor.app.common.net.bean.AgentWithdrawalConfig;
import com.weltetor.app.common.net.bean.BaseResponse;
import com.weltetor.app.common.net.bean.CheckTypeBack;
import com.weltetor.app.common.net.bean.DouyinAuthBean;
import com.weltetor.app.common.net.bean.PlatFormBack;
import com.weltetor.app.common.net.bean.PosterManage;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's API. Each call declares the data type that its caller casts to, so Gson
 * builds that type. Maps go as raw JSON bodies, as their callers build them raw.
 */
public interface ApiService {
    /**
     * id goes as a query parameter, and the reply holds a single VideoSearch, not a list.
     */
    @GET("video/searchCsj")
    Observable<BaseResponse<VideoSearch>> searchCsj(@Query("id") int id);

    /**
     * The hot search terms arrive as plain strings, not VideoSearch objects.
     */
    @GET("video/hotSearch")
    Observable<BaseResponse<List<String>>> hotSearch();

    /**
     * Gson serializes the bean into a JSON object with appId and codeChallenge fields.
     */
    @POST("auth/authorize")
    Observable<BaseResponse<XJAuthOV>> auth(@Body XJAuthBean bean);

    /**
     * data is typed Object, so Gson builds whatever matches the JSON: a map for an object, a list
     * for an array, a Double for a number.
     */
    @POST("ads/watch")
    Observable<BaseResponse<Object>> addAdsWatch(@Body Map params);

    @GET("user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    @POST("douyin/bind")
    Observable<BaseResponse<String>> bindDouyin(@Body DouyinAuthBean bean);

    /**
     * No body is sent, so only the common headers identify the request.
     */
    @POST("douyin/unbind")
    Observable<BaseResponse<String>> unBindDouyin();

    /**
     * If the reply has no data field, Gson leaves data null rather than false.
     */
    @GET("douyin/check")
    Observable<BaseResponse<Boolean>> checkBindDouyin();

    @POST("app/version")
    Observable<BaseResponse<VersionBack>> getVersion(@Body Map params);

    /**
     * Each list entry is one top-level category tree.
     */
    @GET("video/types")
    Observable<BaseResponse<List<CheckTypeBack>>> checkTypeList();

    @GET("task/ids")
    Observable<BaseResponse<TaskIdsBack>> getTaskId();

    @GET("task/photoAds")
    Observable<BaseResponse<TaskIdsBack>> getPhotoAds();

    @GET("task/baseConfig")
    Observable<BaseResponse<ArrayList<TaskConfigBean>>> getTaskBaseConfig();

    @GET("config/switch")
    Observable<BaseResponse<SwitchConfig>> getSwitchConfig();

    @GET("config/withdrawal")
    Observable<BaseResponse<WithdrawalConfig>> getWithdrawalConfig();

    @GET("config/protocol")
    Observable<BaseResponse<ArrayList<ProtocolBack>>> getProtocol();

    @GET("poster/list")
    Observable<BaseResponse<List<PosterManage>>> getPosterList();

    @GET("video/hotShort")
    Observable<BaseResponse<WelfareBean>> getHotShort();

    @GET("config/platform")
    Observable<BaseResponse<PlatFormBack>> getPlatform();

    /**
     * A different path from getWithdrawalConfig's config/withdrawal, with its own reply type.
     */
    @GET("agent/withdrawalConfig")
    Observable<BaseResponse<AgentWithdrawalConfig>> getUserWithdrawalConfig();

    /**
     * timestamp is in whole seconds; sign is SignUtils.sign over the params, which the server
     * checks.
     */
    @POST("share/add")
    Observable<BaseResponse<Object>> addShare(@Header("timestamp") String timestamp, @Header("sign") String sign,
                                              @Body Map params);
}
