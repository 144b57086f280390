// Stand-in for the in-house library's text response callback (com.nextjoy.library): hands on the
// data as text ("" when there is none).
package com.nextjoy.library.callback;

import com.nextjoy.library.net.HttpHelper;

public abstract class StringResponseCallback implements HttpHelper.Receiver {

    public abstract boolean onStringResponse(String response, int code, String msg, int id, boolean isCache);

    @Override
    public void onResult(int code, String msg, Object data) {
        onStringResponse(data == null ? "" : data.toString(), code, msg, 0, false);
    }
}
