// Stand-in for the in-house library's JSON-object response callback (com.nextjoy.library).
package com.nextjoy.library.net;

import org.json.JSONObject;

public abstract class ResponseCallback implements HttpHelper.Receiver {

    public abstract boolean onResponse(JSONObject result, int code, String msg, int tag, boolean isCache);

    @Override
    public void onResult(int code, String msg, Object data) {
        onResponse(data instanceof JSONObject ? (JSONObject) data : new JSONObject(), code, msg, 0, false);
    }
}
