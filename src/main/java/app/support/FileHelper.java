package app.support;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Whether a saved file is still there: a path on disk, or a content:// document.
 */
public final class FileHelper {

    public static boolean exists(Context context, String path) {
        if (!path.startsWith("content://")) {
            return new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path).exists();
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r")) {
            return descriptor != null;
        } catch (Exception e) {
            return false;
        }
    }
}
