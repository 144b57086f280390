/*
 * Parses JSON into the given type with a new Gson each call.
 */
package com.talronor.dysx.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T json2Bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
