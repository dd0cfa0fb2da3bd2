/*
 * Runs the poster-sharing screen under Robolectric against the test server from ServerTestCase and
 * checks what it shows: the user's name and code, the posters, the QR code, link copying and
 * poster saving. Each test opens the screen through launchApp, or through buildActivity when
 * cached user data is enough. Each waits with await for the asynchronous image and network work
 * and then reads the views through the activity's view binding. The QR code is checked by decoding
 * the ImageView's bitmap with ZXing in qrText, so the asserts compare the encoded share URL rather
 * than pixels.
 */
package com.weltatra.ztdh.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.ServerTestCase;
import com.weltatra.ztdh.app.app.PermissionManager;
import com.weltatra.ztdh.app.base.AuthApiClient;
import com.weltetor.app.common.net.bean.UserInfoBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import invite.OpenInstallClient;

public class AppShareActivityTest extends ServerTestCase {
    @Test
    public void showsTheCachedUserWithTheDefaultHeadImage() {
        // The user is put into AuthApiClient's cache before the activity is built, so the screen
        // can fill its header from memory. No picture is set on this user, so the default head
        // image is expected.
        UserInfoBean user = new UserInfoBean();
        user.nickName = "Carol";
        user.recommend = "C0C0C0";
        AuthApiClient.getInstance().setUserInfo(user);

        AppShareActivity activity = Robolectric.buildActivity(AppShareActivity.class).setup().get();

        assertEquals("Carol", activity.mViewBinding.tvUserName.getText().toString());
        // The screen puts a fixed label in front of the code, so "C0C0C0" is shown as
        // "推广码:C0C0C0".
        assertEquals("推广码:C0C0C0", activity.mViewBinding.tvRecommend.getText().toString());
        Drawable head = activity.mViewBinding.igCover.getDrawable();
        // Robolectric's drawable shadow records the resource a drawable was loaded from, which
        // tells the default image apart from a downloaded one.
        assertEquals(R.mipmap.icon_new_head, shadowOf(head).getCreatedFromResId());
    }

    @Test
    public void opensWithTheUsersPostersAndQrCode() throws Exception {
        // Logging in as BOB makes every later expectation Bob's, including the code B0B777 inside
        // the QR link.
        logIn(BOB);
        AppShareActivity activity = launchApp();
        // The avatar loads asynchronously, so the test first waits for its request to reach the
        // server and then for the cover to get a drawable.
        await(() -> server.requests.contains("GET /images/avatar_bob.png"));
        await(() -> activity.mViewBinding.igCover.getDrawable() != null);
        assertEquals("Bob", activity.mViewBinding.tvUserName.getText().toString());
        // getRealCount counts the posters from the server's list, which has two entries.
        assertEquals(2, activity.mViewBinding.banner.getAdapter().getRealCount());
        assertEquals("春日好剧，扫码免费看", activity.mViewBinding.tvDesc.getText().toString());
        await(() -> activity.mViewBinding.ivCode.getDrawable() != null);
        // The QR code holds the first poster's share URL with the user's code as the recommend
        // parameter.
        assertEquals(server.baseUrl() + "share/spring/?recommend=B0B777", qrText(activity.mViewBinding.ivCode));
        assertNotNull(activity.mViewBinding.banner.getIndicator());

        activity.mViewBinding.ivClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipingToAnotherPosterShowsItsRemarkAndQrCode() throws Exception {
        AppShareActivity activity = launchApp();
        Banner banner = activity.mViewBinding.banner;
        // This moves the banner one page forward. Advancing the main looper by two seconds lets
        // the page change and its callbacks run before the text is read.
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("深夜追剧，邀请好友得金币", activity.mViewBinding.tvDesc.getText().toString());
        // While the old code is still shown, or no code can be decoded yet, qrTextOrNull gives a
        // string that does not match, so the wait keeps polling instead of failing on an
        // exception.
        await(() -> qrTextOrNull(activity.mViewBinding.ivCode).endsWith("night/?recommend=A1B2C3"));
        assertEquals(server.baseUrl() + "share/night/?recommend=A1B2C3", qrText(activity.mViewBinding.ivCode));
    }

    @Test
    public void copyLinkPutsTheShareLinkOnTheClipboard() throws Exception {
        AppShareActivity activity = launchApp();
        // Without logIn the default user's code A1B2C3 is used, and the first poster is current,
        // so the copied link is the spring one.
        activity.mViewBinding.shareCode.performClick();
        String link = server.baseUrl() + "share/spring/?recommend=A1B2C3";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The alert's message ends with the same link that was put on the clipboard.
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith(link));
    }

    @Test
    public void savePosterRecordsTheShareSavesThePictureAndRestoresTheBanner() throws Exception {
        // reports is a static list, so it is emptied first; otherwise entries left by earlier
        // tests could satisfy the check below.
        OpenInstallClient.reports.clear();
        AppShareActivity activity = launchApp();
        // Saving first swaps the moving banner for the still thumbnail. The test then checks that
        // the banner comes back and the thumbnail hides once the picture is stored.
        activity.mViewBinding.downloadImg.performClick();
        assertEquals(View.GONE, activity.mViewBinding.banner.getVisibility());
        assertEquals(View.VISIBLE, activity.mViewBinding.ivThumb.getVisibility());

        await(() -> activity.mViewBinding.banner.getVisibility() == View.VISIBLE);
        assertNotNull(activity.mViewBinding.ivThumb.getDrawable());
        assertEquals(View.GONE, activity.mViewBinding.ivThumb.getVisibility());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // On this SDK the picture goes through a MediaStore insert into the Pictures folder, which
        // the shadow content resolver records.
        assertEquals(Environment.DIRECTORY_PICTURES, shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(OpenInstallClient.reports.contains("A1B2C3|Other"));
        // The share record is posted to the server in the background, so the list is polled before
        // its first entry is read.
        await(() -> !server.shares.isEmpty());
        assertEquals("M16", server.shares.get(0).get("typeId").getAsString());
    }

    @Test
    public void belowAndroidQSavingWaitsForTheStoragePermission() throws Exception {
        AppShareActivity activity = launchApp();
        // The real SDK level is kept so the finally block can restore it. Without that restore,
        // later tests in the same JVM would run as Android P.
        int sdk = Build.VERSION.SDK_INT;
        // P is below Q, so saving takes the path that needs WRITE_EXTERNAL_STORAGE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            activity.mViewBinding.downloadImg.performClick();
            await(() -> shadowOf(activity).getLastRequestedPermission() != null);
            // The still poster stays up for the snapshot until the answer comes.
            assertEquals(View.VISIBLE, activity.mViewBinding.ivThumb.getVisibility());
            // The denial is delivered directly. The screen then shows a toast and brings the
            // banner back without saving.
            activity.onRequestPermissionsResult(PermissionManager.REQUEST_STORAGE, storage, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("无存储权限，该功能无法使用", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.mViewBinding.banner.getVisibility());

            // Once the permission is granted, the second click skips the request and writes a file
            // into the public Pictures directory.
            shadowOf(activity.getApplication()).grantPermissions(storage);
            activity.mViewBinding.downloadImg.performClick();
            await(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
            File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            // Exactly one file is expected, because the denied attempt must not have written
            // anything.
            assertEquals(1, saved.length);
            assertTrue(saved[0].length() > 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * The empty string on any failure makes this safe to call inside await polls.
     */
    static String qrTextOrNull(ImageView view) {
        try {
            return qrText(view);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * This throws if the view has no BitmapDrawable or ZXing finds no QR code in the bitmap.
     */
    static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // getPixels fills the array row by row with the bitmap width as stride. For example, a
        // 200×200 code gives 40,000 ARGB ints, which RGBLuminanceSource turns into grey levels for
        // the binarizer.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
