package com.talronor.dysx.utils;

import com.nextjoy.library.net.HttpHelper;
import com.talronor.dysx.AppConfig;
import com.talronor.dysx.server.api.API_User;

import java.util.Map;

public class AuditLogUtil {

    /** Records an audit entry of {@code type} for the stored user with the backend. */
    public static void uplog(int type) {
        Map<String, String> params = API_User.userParams();
        params.put("type", String.valueOf(type));
        HttpHelper.get(AppConfig.getServerUrl(), "/audit/log", params, null);
    }
}
