package com.weltetor.app.common.net.bean;

/**
 * The newest published version. veriosnNum is compared with the app's version code; isUpdate 1
 * asks for the update and isForce non-zero makes it mandatory.
 */
public class VersionBack {
    public int veriosnNum;
    public int isUpdate;
    public int isForce;
    public String content;
    public String downloadUrl;

    @Override
    public String toString() {
        return "VersionBack{" +
                "veriosnNum=" + veriosnNum +
                ", isUpdate=" + isUpdate +
                ", isForce=" + isForce +
                ", content='" + content + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
