package com.weltetor.app.common.net.bean;

/**
 * A protocol text (user agreement, privacy policy), told apart by its flag.
 */
public class ProtocolBack {
    public String flag;
    public String title;
    public String content;
}
