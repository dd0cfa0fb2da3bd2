package com.weltetor.app.common.net.bean;

/**
 * A short drama as the search and the hot list return it.
 */
public class VideoSearch {
    public int id;
    public String title;
    public String cover;
}
