/*
 * Stand-in for the XPopup library, which no registry serves: only the builder calls the app
 * makes. It shows the popup in a plain dialog (see CenterPopupView).
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private Integer navigationBarColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder navigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        /**
         * A plain dialog is never dragged, so there is nothing to switch.
         */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            hasShadowBg = shadow;
            return this;
        }

        public CenterPopupView asCustom(CenterPopupView popup) {
            popup.configure(dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg, navigationBarColor);
            return popup;
        }
    }
}
