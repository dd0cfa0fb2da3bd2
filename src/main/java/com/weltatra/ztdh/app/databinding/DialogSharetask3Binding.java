/*
 * Holds the inflated root of the dialog_sharetask3 layout and looks up each named child once,
 * exposing them as public final fields that callers use directly.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.youth.banner.Banner;

/**
 * The view binding of res/layout/dialog_sharetask3.xml, written by hand as the build makes none.
 */
public final class DialogSharetask3Binding implements ViewBinding {
    private final View rootView;
    public final ImageView igCover;
    public final ImageView ivClose;
    public final ImageView ivThumb;
    public final ImageView ivCode;
    public final TextView tvUserName;
    public final TextView tvRecommend;
    public final TextView tvDesc;
    public final View downloadImg;
    public final View shareCode;
    public final Banner banner;
    public final LinearLayout llContent;

    private DialogSharetask3Binding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, so a missing view shows up
        // later as a null field, not as an error here.
        igCover = rootView.findViewById(R.id.igCover);
        ivClose = rootView.findViewById(R.id.ivClose);
        ivThumb = rootView.findViewById(R.id.ivThumb);
        ivCode = rootView.findViewById(R.id.ivCode);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvRecommend = rootView.findViewById(R.id.tvRecommend);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        downloadImg = rootView.findViewById(R.id.downloadImg);
        shareCode = rootView.findViewById(R.id.shareCode);
        banner = rootView.findViewById(R.id.banner);
        llContent = rootView.findViewById(R.id.llContent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout_* attributes have
     * no parent to resolve against, and the caller attaches getRoot() itself. BaseActivity looks
     * up this exact static inflate(LayoutInflater) signature by reflection.
     */
    public static DialogSharetask3Binding inflate(LayoutInflater inflater) {
        return new DialogSharetask3Binding(inflater.inflate(R.layout.dialog_sharetask3, null, false));
    }
}
