package com.weltetor.app.common.net.bean;

/**
 * The authorization answer: the code issued for the request's challenge.
 */
public class XJAuthOV {
    public String authCode;
}
