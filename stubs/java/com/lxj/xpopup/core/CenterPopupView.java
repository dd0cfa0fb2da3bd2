/*
 * Stand-in for XPopup's popup base class, which no registry serves: a subclass names its layout
 * in getImplLayoutId and binds it in onCreate; show puts it in a plain dialog that keeps the
 * builder's back-press, outside-touch, shadow and navigation-bar settings.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Shows and dismisses at once, unlike XPopup, whose center popups play a scale-and-fade animation
 * by default when they appear and when they close.
 */
public abstract class CenterPopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    private Integer navigationBarColor;
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    public void configure(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, boolean hasShadowBg,
                          Integer navigationBarColor) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.hasShadowBg = hasShadowBg;
        this.navigationBarColor = navigationBarColor;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public CenterPopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
