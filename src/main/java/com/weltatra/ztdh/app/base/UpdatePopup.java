/*
 * Centered popup whose layout is filled from the VersionBack passed in; it opens the browser
 * through the separate activityContext rather than through the popup's own context.
 */
package com.weltatra.ztdh.app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.weltatra.ztdh.app.R;
import com.weltetor.app.common.net.bean.VersionBack;

/**
 * Shows what the new version brings; its button opens the download link in the browser. A forced
 * update (isForce non-zero) has no cancel button.
 */
public class UpdatePopup extends CenterPopupView {
    private final VersionBack versionBack;
    private final Context activityContext;

    public UpdatePopup(AuthApiClient client, Context context, VersionBack versionBack, Context activityContext) {
        super(context);
        this.versionBack = versionBack;
        this.activityContext = activityContext;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_update;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tvContent)).setText(versionBack.content);
        // Starting from an activity context avoids needing FLAG_ACTIVITY_NEW_TASK. The update
        // button does not dismiss the popup, so it stays open after the browser opens.
        findViewById(R.id.btnUpdate).setOnClickListener(v -> activityContext.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(versionBack.downloadUrl))));
        View cancel = findViewById(R.id.btnCancel);
        // Any non-zero isForce, for example 1, hides the cancel button with GONE, so it takes no
        // space and this popup offers no way to close it.
        cancel.setVisibility(versionBack.isForce == 0 ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> dismiss());
    }
}
