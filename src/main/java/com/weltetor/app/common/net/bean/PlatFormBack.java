package com.weltetor.app.common.net.bean;

import java.util.Objects;

/**
 * Platform settings; shareImg is the picture used when sharing. equals() tells a changed value.
 */
public class PlatFormBack {
    public String shareImg;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(shareImg, ((PlatFormBack) o).shareImg);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(shareImg);
    }
}
