package com.weltetor.app.common.net.bean;

/**
 * The user's withdrawal rules.
 */
public class WithdrawalConfig {
    public String minAmount;
    public int dailyTimes;
}
