/*
 * Builds the backend's user requests as GET calls on AppConfig.getServerUrl. For each call,
 * userParams makes a fresh map holding the stored uid and token. Each request adds its own fields
 * to that map before handing it and the callback to HttpHelper. The three page getters return
 * addresses and make no request.
 */
package com.talronor.dysx.server.api;

import com.nextjoy.library.callback.JsonCallback;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.net.HttpHelper;
import com.nextjoy.library.net.ResponseCallback;
import com.talronor.dysx.AppConfig;
import com.talronor.dysx.server.entry.SttingUserBean;
import com.talronor.dysx.utils.logic.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend's user requests. Each carries the stored user's uid and token.
 */
public class API_User {
    private static final API_User INSTANCE = new API_User();

    public static API_User ins() {
        return INSTANCE;
    }

    /**
     * A new map each time, so fields added for one request never carry over to another;
     * AuditLogUtil builds on it too.
     */
    public static Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserManager.ins().getUid());
        params.put("token", UserManager.ins().getToken());
        return params;
    }

    public void sttingUser(String tag, SttingUserBean bean, ResponseCallback callback) {
        Map<String, String> params = userParams();
        // Of the bean, only the city is sent.
        params.put("city", bean.getCity());
        HttpHelper.get(AppConfig.getServerUrl(), "/user/setting", params, callback);
    }

    public void logout(String tag, JsonCallback callback) {
        HttpHelper.get(AppConfig.getServerUrl(), "/user/logout", userParams(), callback);
    }

    public void delectUserData(String tag, String nickname, String mobile, StringResponseCallback callback) {
        Map<String, String> params = userParams();
        params.put("nickname", nickname);
        params.put("mobile", mobile);
        HttpHelper.get(AppConfig.getServerUrl(), "/user/delete", params, callback);
    }

    public void openPushUp(String tag, StringResponseCallback callback) {
        HttpHelper.get(AppConfig.getServerUrl(), "/user/push", userParams(), callback);
    }

    /**
     * Built on every call, so the address follows serverUrl if it is set later.
     */
    public String getUserPrivacy() {
        return AppConfig.getServerUrl() + "/page/privacy";
    }

    public String getUserUprot() {
        return AppConfig.getServerUrl() + "/page/protocol";
    }

    public String getUserCommonTable() {
        return AppConfig.getServerUrl() + "/page/common";
    }
}
