package com.weltetor.app.common.net.bean;

/**
 * The base settings of the daily tasks.
 */
public class TaskConfigBean {
    public int id;
    public int dailyLimit;
    public int reward;
}
