// Stand-in for the in-house library's JSON-object response callback (com.nextjoy.library).
package com.nextjoy.library.callback;

import com.nextjoy.library.net.HttpHelper;

import org.json.JSONObject;

public abstract class JsonCallback implements HttpHelper.Receiver {

    public abstract boolean onJsonResponse(JSONObject obj, int code, String msg, int id, boolean isCache);

    @Override
    public void onResult(int code, String msg, Object data) {
        onJsonResponse(data instanceof JSONObject ? (JSONObject) data : new JSONObject(), code, msg, 0, false);
    }
}
