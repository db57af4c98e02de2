package com.garvitor.live.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Reads bundled JSON (assets) into the app's beans.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The bean the JSON text holds; null for empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
