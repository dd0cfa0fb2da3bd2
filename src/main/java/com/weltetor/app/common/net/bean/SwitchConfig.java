package com.weltetor.app.common.net.bean;

/**
 * Which login methods the server offers. equals() tells a changed config from a repeated one.
 */
public class SwitchConfig {
    public boolean smsEnabled;
    public boolean onekeyEnabled;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SwitchConfig that = (SwitchConfig) o;
        return smsEnabled == that.smsEnabled && onekeyEnabled == that.onekeyEnabled;
    }

    @Override
    public int hashCode() {
        return 31 * (smsEnabled ? 1 : 0) + (onekeyEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SwitchConfig{smsEnabled=" + smsEnabled + ", onekeyEnabled=" + onekeyEnabled + '}';
    }
}
