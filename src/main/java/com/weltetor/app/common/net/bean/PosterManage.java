package com.weltetor.app.common.net.bean;

/**
 * A share poster: its picture, the page its QR code points at, and the text shown beside it.
 */
public class PosterManage {
    public String posterImg;
    public String shareUrl;
    public String remark;

    @Override
    public String toString() {
        return "PosterManage{" +
                "posterImg='" + posterImg + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
