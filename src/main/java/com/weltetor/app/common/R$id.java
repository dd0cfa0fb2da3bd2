package com.weltetor.app.common;

/**
 * View resource ids for the common module; the private constructor keeps the class from being
 * instantiated.
 */
public final class R$id {
        public static int dy = 2131296998;
        public static int txt_loading_tips = 2131300145;

        private R$id() {
        }
    }
