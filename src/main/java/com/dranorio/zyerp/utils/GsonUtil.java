package com.dranorio.zyerp.utils;

import com.google.gson.Gson;

/**
 * Reads a JSON string into a bean.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
