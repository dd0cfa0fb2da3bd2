/*
 * Launch screen with no layout of its own: it asks the shared auth client for user info, then
 * moves on to the share screen once a result arrives, or shows the error text and stays put.
 */
package com.weltatra.ztdh.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weltatra.ztdh.app.activity.setting.AppShareActivity;
import com.weltatra.ztdh.app.base.AuthApiClient;
import com.weltetor.app.common.net.bean.UserInfoBean;

import helper.ToastUtils;

/**
 * The launcher: fetches the logged-in user, then opens the share screen. On an error it says why
 * and stays.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthApiClient.getInstance().fetchUserInfo(new AuthApiClient.Callback<UserInfoBean>() {
            @Override
            public void onResult(boolean updated, UserInfoBean user) {
                // Both callback arguments are ignored, so any result leads to the share screen;
                // finish removes this activity from the back stack, so Back does not return to it.
                startActivity(new Intent(SplashActivity.this, AppShareActivity.class));
                finish();
            }

            @Override
            public void onError(Exception exception) {
                // No retry or finish happens here, so after an error the user stays on this empty
                // activity.
                ToastUtils.show(SplashActivity.this, exception.getMessage());
            }
        }, true);
    }
}
