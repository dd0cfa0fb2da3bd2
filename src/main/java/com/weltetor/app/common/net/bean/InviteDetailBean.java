/*
 * Carries one invite-detail row in public fields that nothing validates. Amount and time are kept
 * as strings, so any number or date parsing happens in the caller, and toString lists every field.
 */
package com.weltetor.app.common.net.bean;

public class InviteDetailBean {
    public String amount;
    public String cover;

    public String id;

    /**
     * The int fields status, isStore and level default to 0 when never set, so a real 0 cannot be
     * told apart from a missing value.
     */
    public int status;
    public String time;
    public String title;

    public String nickName;            //客户昵称
    public String agentName;          //代理账户
    public int isStore;        //是否是会员(店铺)

    public String operationEnum;

    public String mobile;

    public int level;  //等级


    @Override
    public String toString() {
        return "InviteDetailBean{" +
                "amount='" + amount + '\'' +
                ", cover='" + cover + '\'' +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", nickName='" + nickName + '\'' +
                ", agentName='" + agentName + '\'' +
                ", isStore=" + isStore +
                ", operationEnum='" + operationEnum + '\'' +
                ", mobile='" + mobile + '\'' +
                ", level=" + level +
                '}';
    }
}
