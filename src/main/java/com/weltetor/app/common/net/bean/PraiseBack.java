/*
 * Gson-mapped reply with total, collect and share counts, which default to 0, plus whether the
 * item is praised and collected.
 */
package com.weltetor.app.common.net.bean;

import com.google.gson.annotations.SerializedName;

public class PraiseBack {
    @SerializedName("total")
    public int total = 0;
    @SerializedName("collectNum")
    public int collectNum = 0;
    @SerializedName("shareNum")
    public int shareNum = 0;
    /**
     * The JSON keys have no "is" prefix, so these SerializedName annotations are what tie the keys
     * to the prefixed field names.
     */
    @SerializedName("praise")
    public boolean isPraise;
    @SerializedName("collect")
    public boolean isCollect;

    @Override
    public String toString() {
        return "PraiseBack{" +
                "total=" + total +
                ", collectNum=" + collectNum +
                ", shareNum=" + shareNum +
                ", isPraise=" + isPraise +
                ", isCollect=" + isCollect +
                '}';
    }
}
