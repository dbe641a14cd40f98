package com.hikvision.hikconnect.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import unnamed.Logger;

/** JSON text to objects and back, through one shared Gson. */
public final class JsonUtils {

    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** The object that the text holds, or null when the text is empty or not of that form. */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "fromJson " + e.getMessage());
            return null;
        }
    }
}
