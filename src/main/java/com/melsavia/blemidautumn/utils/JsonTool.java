package com.melsavia.blemidautumn.utils;

import com.google.gson.Gson;

/**
 * JSON of the parsed packets: the SDK hands every parsed model to the app as a JSON string and
 * the app reads it back into the same model class.
 */
public class JsonTool {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
