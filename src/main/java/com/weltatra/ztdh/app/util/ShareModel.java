package com.weltatra.ztdh.app.util;

import java.io.Serializable;

/**
 * What a share screen is opened with.
 */
public class ShareModel {
    /**
     * Passed as the "shareBean" intent extra.
     */
    public static class ShareBean implements Serializable {
    }
}
