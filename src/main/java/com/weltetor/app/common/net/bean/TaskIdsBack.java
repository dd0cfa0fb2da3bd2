package com.weltetor.app.common.net.bean;

import java.util.List;

/**
 * The ad task ids the server hands out.
 */
public class TaskIdsBack {
    public List<Integer> ids;
}
