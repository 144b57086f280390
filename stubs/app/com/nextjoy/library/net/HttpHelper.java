// Stand-in for the in-house library's HTTP client (com.nextjoy.library), which can't be had.
// GETs a URL off the main thread and answers on the main thread with the backend's envelope
// {"code": 200, "msg": "...", "data": ...}; when the server can't be reached the answer is code -1
// with the error text.
package com.nextjoy.library.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpHelper {

    /** Implemented by each callback type: turns the envelope's data into what it hands on. */
    public interface Receiver {
        void onResult(int code, String msg, Object data);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void get(String baseUrl, String path, Map<String, String> params, Receiver receiver) {
        Uri.Builder builder = Uri.parse(baseUrl + path).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String url = builder.build().toString();
        EXECUTOR.execute(() -> {
            int code;
            String msg;
            Object data = null;
            try {
                JSONObject envelope = new JSONObject(new String(download(url), StandardCharsets.UTF_8));
                code = envelope.optInt("code", -1);
                msg = envelope.optString("msg");
                data = envelope.opt("data");
            } catch (Exception e) {
                code = -1;
                msg = String.valueOf(e.getMessage());
            }
            int finalCode = code;
            String finalMsg = msg;
            Object finalData = data == JSONObject.NULL ? null : data;
            if (receiver != null) {
                new Handler(Looper.getMainLooper()).post(() -> receiver.onResult(finalCode, finalMsg, finalData));
            }
        });
    }

    /** The body at {@code url}; throws on a connection failure or a status other than 200. */
    public static byte[] download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
