package storage;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Creates the shared-storage entry a download is written into (Android 10 and later): a video in
 * Movies/InstaSaver, anything else in Pictures/InstaSaver. Returns null when MediaStore gives none.
 */
public final class ContentUriCache {

    public static Uri createUri(Context context, String fileName, String mediaType) {
        boolean video = "video".equals(mediaType);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, (video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/InstaSaver");
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return context.getContentResolver().insert(collection, values);
    }
}
