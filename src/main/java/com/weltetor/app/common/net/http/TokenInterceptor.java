/*
 * Watches every reply for the server's token-expired code and tells a listener, without changing,
 * blocking or retrying the request. It reads a peeked copy of the body, so the caller can still
 * consume the original reply.
 */
package com.weltetor.app.common.net.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the listener when the server answers that the token has expired: a reply whose code is
 * {@link #CODE_TOKEN_EXPIRED}. The reply still reaches its caller.
 */
public class TokenInterceptor implements Interceptor {
    public static final int CODE_TOKEN_EXPIRED = 401;

    private final OnTokenExpiredListener listener;

    public TokenInterceptor(OnTokenExpiredListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent first, because the check needs the reply body.
        Response response = chain.proceed(chain.request());
        // A null listener turns the check off, so no body is peeked at all.
        if (listener != null && isTokenExpired(response)) {
            listener.onTokenExpired();
        }
        return response;
    }

    private static boolean isTokenExpired(Response response) throws IOException {
        try {
            // peekBody copies at most 1024 * 1024 bytes without consuming the response, leaving
            // the real body for Retrofit to convert.
            JsonElement body = new JsonParser().parse(response.peekBody(1024 * 1024).string());
            return body.isJsonObject() && body.getAsJsonObject().has("code")
                    && body.getAsJsonObject().get("code").getAsInt() == CODE_TOKEN_EXPIRED;
        } catch (RuntimeException notJson) {
            // Bodies that are not JSON, such as an HTML error page, and a code that is not a
            // number end up here, so they count as not expired.
            return false;
        }
    }

    public interface OnTokenExpiredListener {
        void onTokenExpired();
    }
}
