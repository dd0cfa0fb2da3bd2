package com.weltetor.app.common.net.bean;

/**
 * The Douyin authorization code sent to bind the account.
 */
public class DouyinAuthBean {
    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
