/*
 * Maps an OAuth access-token reply with snake_case keys (access_token, expires_in, refresh_token,
 * openid, scope, unionid) onto camelCase fields. The fields are package-private, so outside the
 * package they are reached only through the getters and setters.
 */
package com.weltetor.app.common.net.bean;

import com.google.gson.annotations.SerializedName;

public class WxAuthBean {
    @SerializedName("access_token")
    String token;
    /**
     * Keeps the expires_in number exactly as received; nothing here turns it into an absolute
     * expiry time, so an expiry check also needs the time the reply arrived.
     */
    @SerializedName("expires_in")
    long expires;
    @SerializedName("refresh_token")
    String refreshToken;
    @SerializedName("openid")
    String openId;
    @SerializedName("scope")
    String scope;
    @SerializedName("unionid")
    String unionid;

    public long getExpires() {
        return expires;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Lists all six fields in declaration order.
     */
    @Override
    public String toString() {
        return "WxAuthBean{" +
                "token='" + token + '\'' +
                ", expires=" + expires +
                ", refreshToken='" + refreshToken + '\'' +
                ", openId='" + openId + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
