// Stand-in for the in-house library's list response callback (com.nextjoy.library).
package com.nextjoy.library.callback;

import com.nextjoy.library.net.HttpHelper;

import org.json.JSONArray;

public abstract class JsonArrayCallback implements HttpHelper.Receiver {

    public abstract boolean onResponse(JSONArray jsonContent, int code, String msg, int totalCounts, boolean isListOver);

    @Override
    public void onResult(int code, String msg, Object data) {
        JSONArray list = data instanceof JSONArray ? (JSONArray) data : null;
        onResponse(list, code, msg, list == null ? 0 : list.length(), list != null && list.length() == 0);
    }
}
