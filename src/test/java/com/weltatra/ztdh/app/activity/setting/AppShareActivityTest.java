package com.weltatra.ztdh.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AuthApiClient;
import com.weltetor.app.common.net.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppShareActivityTest {
    @Test
    public void showsTheUserWithTheDefaultHeadImage() {
        AuthApiClient.InstanceHolder.instance = new AuthApiClient();
        UserInfoBean user = new UserInfoBean();
        user.nickName = "Alice";
        user.recommend = "A1B2C3";
        AuthApiClient.getInstance().setUserInfo(user);

        AppShareActivity activity = Robolectric.buildActivity(AppShareActivity.class).setup().get();

        assertEquals("Alice", activity.mViewBinding.tvUserName.getText().toString());
        assertEquals("推广码:A1B2C3", activity.mViewBinding.tvRecommend.getText().toString());
        Drawable head = activity.mViewBinding.igCover.getDrawable();
        assertEquals(R.mipmap.icon_new_head, shadowOf(head).getCreatedFromResId());
    }
}
