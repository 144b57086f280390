// Stand-in for the in-house library's JSON helper (com.nextjoy.library), which can't be had.
package com.nextjoy.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonUtils {

    /** A JSON array of objects as a list of beans. */
    public static <T> ArrayList<T> jsonToList(String json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
