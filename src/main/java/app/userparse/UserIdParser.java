/*
 * Pulls data.user.id out of response text, logging the text length first. Missing data or user
 * objects give an empty string, as does a user without an id, while text that is not a JSON object
 * throws JSONException.
 */
package app.userparse;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdParser {
    public static final UserIdParser INSTANCE = new UserIdParser();

    public static final String parseUserId(UserIdParser parser, String json) throws JSONException {
        parser.getClass();
        Logger.tag("InsUserId").writeFormatted(3, "parseUserId: content.length: " + json.length());
        JSONObject data = new JSONObject(json).optJSONObject("data");
        JSONObject userJson = data != null ? data.optJSONObject("user") : null;
        if (userJson == null) {
            return "";
        }
        String id = userJson.optString("id");
        Intrinsics.checkNotNullExpressionValue(id, "userJson.optString(\"id\")");
        return id;
    }
}
