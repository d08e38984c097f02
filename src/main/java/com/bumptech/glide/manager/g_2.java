package com.bumptech.glide.manager;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast helper (not part of Glide): shows a string resource as a short toast. A caller
 * whose fragment is already detached passes a null context, which shows nothing.
 */
public final class g_2 {
    public static void o(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void n(Context context, int resId) {
        o(context, resId);
    }
}
