package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.EventCallback;
import kotlin.Pair;

/**
 * The app's ad event logger (a project helper under a shrunk name, not part of AdMob). Each event
 * goes, with its non-null parameters, to the EventCallback in A as a Bundle and as JSON; AdHelper
 * sets A at ad start-up.
 */
public final class u9_2 {
    public static EventCallback A;

    @SafeVarargs
    public static void b(Context context, String name, Pair<String, ?>... params) {
        EventCallback callback = A;
        if (callback == null) {
            return;
        }
        Bundle bundle = new Bundle();
        JSONObject json = new JSONObject();
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value == null) {
                continue;
            }
            bundle.putString(param.getFirst(), String.valueOf(value));
            try {
                json.put(param.getFirst(), String.valueOf(value));
            } catch (JSONException ignored) {
            }
        }
        callback.onBundleEvent(bundle, name);
        callback.onJsonEvent(name, json);
    }
}
