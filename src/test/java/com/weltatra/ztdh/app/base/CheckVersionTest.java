/*
 * Tests AuthApiClient.checkVersion on a bare Activity against the server's ANDROID version entry,
 * which a test may change before checking. The checkVersion helper makes both loading modes end
 * the same way: it waits until a loading dialog hides and then returns whatever popup appeared
 * after it. The asserts read the popup's views by id and check the button actions, the
 * forced-update lock and the network-error toast.
 */
package com.weltatra.ztdh.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.ServerTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import loading.LoadingHelper;

public class CheckVersionTest extends ServerTestCase {
    private Activity activity;
    private JsonObject version;

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Tests add properties to this entry to change the server's reply for the check that
        // follows.
        version = server.data.getAsJsonObject("versions").getAsJsonObject("ANDROID");
    }

    /**
     * Checks the version and waits for the answer, which hides the loading dialog whether the
     * check showed it or not; returns the popup shown then, if any.
     */
    private Dialog checkVersion(boolean showLoading) {
        // Without showLoading the check shows no dialog of its own, so the helper shows one whose
        // hiding marks the answer.
        if (!showLoading) LoadingHelper.show(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        AuthApiClient.getInstance().checkVersion(activity, showLoading);
        // With showLoading, the dialog just opened by checkVersion is the loading one to wait on.
        Dialog loading = showLoading ? ShadowDialog.getLatestDialog() : shown;
        await(() -> !loading.isShowing());
        Dialog latest = ShadowDialog.getLatestDialog();
        // If no dialog opened after the loading one, the latest is still the loading dialog, and
        // null means no popup.
        return latest == loading ? null : latest;
    }

    @Test
    public void aNewerVersionShowsTheUpdateWhoseButtonOpensTheDownload() {
        Dialog popup = checkVersion(true);
        assertTrue(popup.isShowing());
        assertEquals("1. 新增海报分享\n2. 修复已知问题", ((TextView) popup.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.btnCancel).getVisibility());

        popup.findViewById(R.id.btnUpdate).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "download/ztdh-2.apk", browser.getDataString());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        // isForce 1 hides the cancel button and makes the popup ignore outside touches.
        version.addProperty("isForce", 1);
        Dialog popup = checkVersion(false);
        assertEquals(View.GONE, popup.findViewById(R.id.btnCancel).getVisibility());
        assertFalse(shadowOf(popup).isCancelableOnTouchOutside());
        // A forced popup is not cancelable, so the back press leaves it showing.
        popup.onBackPressed();
        assertTrue(popup.isShowing());
    }

    @Test
    public void theSameVersionSaysItIsTheNewestOnlyWhenAsked() {
        // Setting veriosnNum to 1 makes the server version equal to the app's version code 1.
        version.addProperty("veriosnNum", 1);
        Dialog popup = checkVersion(true);
        assertEquals("当前已是最新版本", ((TextView) popup.findViewById(R.id.tvMessage)).getText().toString());
        popup.findViewById(R.id.btnConfirm).performClick();
        assertFalse(popup.isShowing());

        // The same version gives no popup when the check was started without showLoading.
        assertNull(checkVersion(false));
    }

    @Test
    public void aNetworkErrorSaysSo() {
        server.stop();
        // Offline, the loading dialog still hides and a network toast is shown.
        AuthApiClient.getInstance().checkVersion(activity, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
