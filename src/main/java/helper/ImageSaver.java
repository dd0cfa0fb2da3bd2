package helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures where the gallery finds them: through MediaStore from Android Q on, and as a
 * file in the public Pictures folder before it.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /**
     * scan asks the media scanner to add a file saved before Android Q to the gallery at once.
     * Returns where the picture went, or null when it could not be written.
     */
    public static Uri saveBitmap(Activity activity, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean scan) {
        if (bitmap == null) return null;
        String name = "share_" + System.currentTimeMillis() + (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png");
        String mimeType = format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/png";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return null;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    bitmap.compress(format, quality, out);
                }
                return uri;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) return null;
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            Uri uri = Uri.fromFile(file);
            if (scan) activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return uri;
        } catch (IOException e) {
            return null;
        }
    }
}
