package com.weltetor.app.common.net.bean;

import java.util.List;

/**
 * The hot shorts of the welfare task; isDone is true once the user has finished it.
 */
public class WelfareBean {
    public boolean isDone;
    public List<VideoSearch> shortList;
}
