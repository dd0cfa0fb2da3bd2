/*
 * Builds OkHttp-backed Retrofit clients for one base URL. Each client runs two interceptors in
 * order: a lambda that stamps the token, version name, version code and the constructor's extra
 * headers onto the request, then a TokenInterceptor that inspects the reply. The static fields are
 * read on every request, so setting them after a client is built still changes what later requests
 * send. Replies are converted by Gson and returned as RxJava 2 observables.
 */
package com.weltetor.app.common.net.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app server. Every request carries the token, the version
 * name and code (read from the statics when it is sent) and the extra headers given here.
 */
public class ApiFactory {
    public static final long DEFAULT_TIMEOUT_SECONDS = 30;

    public static String apiHeaderToken = "";
    public static String versionName = "";
    public static String versionCode = "";

    private final String baseUrl;
    private final Map<String, String> headers = new HashMap<>();

    public ApiFactory(Context context, String baseUrl, Map<String, String> headers) {
        this.baseUrl = baseUrl;
        // The entries are copied into this object's own map, so later changes to the caller's map
        // do not reach requests; a null map just means no extra headers.
        if (headers != null) this.headers.putAll(headers);
    }

    public Retrofit getRetrofitInstance(TokenInterceptor.OnTokenExpiredListener listener) {
        return getRetrofitInstance(listener, DEFAULT_TIMEOUT_SECONDS);
    }

    /**
     * timeout is in seconds, for connecting, reading and writing alike.
     */
    public Retrofit getRetrofitInstance(TokenInterceptor.OnTokenExpiredListener listener, long timeout) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(withHeaders(chain.request())))
                .addInterceptor(new TokenInterceptor(listener))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private Request withHeaders(Request request) {
        // header() replaces any earlier value of the same name, and a null static goes out as an
        // empty string rather than failing.
        Request.Builder builder = request.newBuilder()
                .header("token", apiHeaderToken == null ? "" : apiHeaderToken)
                .header("versionName", versionName == null ? "" : versionName)
                .header("versionCode", versionCode == null ? "" : versionCode);
        // The extra headers are applied last, so one named token, versionName or versionCode
        // overrides the value set just above.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
