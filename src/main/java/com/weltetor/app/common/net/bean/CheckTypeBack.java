package com.weltetor.app.common.net.bean;

import java.util.List;

/**
 * A filter category tree: each category holds groups (such as "类型"), and each group its options.
 */
public class CheckTypeBack {
    public List<ChildrenDTO> children;

    public static class ChildrenDTO {
        public String name;
        public String id;
        public String parentId;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            public String name;
            public String id;
            public String parentId;
            public boolean select;

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
