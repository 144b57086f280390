package com.talronor.dysx.server.api;

import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.net.HttpHelper;
import com.nextjoy.library.net.ResponseCallback;
import com.talronor.dysx.AppConfig;

import java.util.HashMap;

/**
 * The backend's settings requests.
 */
public class API_Stting {
    private static final API_Stting INSTANCE = new API_Stting();

    public static API_Stting ins() {
        return INSTANCE;
    }

    /** The latest version as an UpdataBean, or an empty answer when there is none. */
    public void Updata(String tag, StringResponseCallback callback) {
        HttpHelper.get(AppConfig.getServerUrl(), "/setting/update", new HashMap<>(), callback);
    }

    /** The QQ group, as {"qq": "..."}. */
    public void getQq(String tag, ResponseCallback callback) {
        HttpHelper.get(AppConfig.getServerUrl(), "/setting/qq", new HashMap<>(), callback);
    }
}
