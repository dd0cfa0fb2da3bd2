package com.weltatra.ztdh.app;

import static org.junit.Assert.assertEquals;

import com.weltatra.ztdh.app.activity.setting.AppShareActivity;

import org.junit.Test;

/**
 * The README's start command: the launcher starts the app against the stand-in server with
 * Alice logged in, and the share screen comes up with her and the server's posters.
 */
public class AppStartTest extends ServerTestCase {
    @Test
    public void theLauncherBringsUpTheShareScreen() throws Exception {
        AppShareActivity screen = launchApp();
        String user = screen.mViewBinding.tvUserName.getText() + " " + screen.mViewBinding.tvRecommend.getText();
        int posters = screen.mViewBinding.banner.getAdapter().getRealCount();
        System.out.println("Share screen: " + user + ", " + posters + " posters, first: " + screen.mViewBinding.tvDesc.getText());
        assertEquals("Alice 推广码:A1B2C3", user);
        assertEquals(2, posters);
    }
}
