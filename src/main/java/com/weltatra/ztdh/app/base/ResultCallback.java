package com.weltatra.ztdh.app.base;

/**
 * Hears the outcome of an operation: its result and a state code.
 */
public abstract class ResultCallback {
    public abstract void onResult(Object result, int state);
}
