package com.weltetor.app.common;

/**
 * Resource ids of the common module; the private constructors keep the classes from being
 * instantiated.
 */
public final class R {
    /**
     * Drawable resource ids.
     */
    public static final class drawable {
        public static int bg_loading_dialog = 2131230990;
        public static int progressbar = 2131232045;

        private drawable() {
        }
    }

    /**
     * View resource ids.
     */
    public static final class id {
        public static int dy = 2131296998;
        public static int txt_loading_tips = 2131300145;

        private id() {
        }
    }
}
