package com.weltetor.app.common;

/**
 * Drawable resource ids for the common module; the private constructor keeps the class from being
 * instantiated.
 */
public final class R$drawable {
        public static int bg_loading_dialog = 2131230990;
        public static int progressbar = 2131232045;

        private R$drawable() {
        }
    }
