// Stand-in for Firebase Messaging's RemoteMessage: a push message read from the extras it arrives with.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** The message's data: every extra that is not one of the message's own fields or its notification. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    /** The notification part, or null when the message carries only data. */
    public Notification getNotification() {
        return bundle.containsKey(NOTIFICATION_PREFIX + "title") || bundle.containsKey(NOTIFICATION_PREFIX + "body")
                ? new Notification(bundle.getString(NOTIFICATION_PREFIX + "title"), bundle.getString(NOTIFICATION_PREFIX + "body"))
                : null;
    }

    @Override
    public String toString() {
        return "RemoteMessage{from=" + getFrom() + ", messageId=" + getMessageId() + ", data=" + getData()
                + ", notification=" + getNotification() + "}";
    }

    /**
     * Only the title and body are kept here; the SDK's Notification also exposes fields such as
     * the icon, image URL and click action.
     */
    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
