package com.weltetor.app.common.net.bean;

/**
 * The authorization request: the app's id and the PKCE code challenge.
 */
public class XJAuthBean {
    public String appId;
    public String codeChallenge;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCodeChallenge(String codeChallenge) {
        this.codeChallenge = codeChallenge;
    }
}
