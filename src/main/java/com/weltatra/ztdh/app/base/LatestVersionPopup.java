package com.weltatra.ztdh.app.base;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.weltatra.ztdh.app.R;

/**
 * Says that the installed version is the newest; its button closes it.
 */
public class LatestVersionPopup extends CenterPopupView {

    public LatestVersionPopup(AuthApiClient client, Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_latest_version;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.btnConfirm).setOnClickListener(v -> dismiss());
    }
}
