package com.talronor.dysx.server.api;

import com.nextjoy.library.callback.JsonArrayCallback;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.net.HttpHelper;
import com.talronor.dysx.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend's video requests.
 */
public class API_TV {
    private static final API_TV INSTANCE = new API_TV();

    public static API_TV ins() {
        return INSTANCE;
    }

    /** The column tabs, as a VideoTab. */
    public void getTabList(String tag, StringResponseCallback callback) {
        HttpHelper.get(AppConfig.getServerUrl(), "/tv/tabs", new HashMap<>(), callback);
    }

    /**
     * One page of a column. pageId "0" is the first page; otherwise it is the tv_id of the last
     * item already loaded, and the page holds the items after it.
     */
    public void doubanlist(String tag, String columnId, String pageId, JsonArrayCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("column_id", columnId);
        params.put("page_id", pageId);
        HttpHelper.get(AppConfig.getServerUrl(), "/tv/list", params, callback);
    }

    /** The release calendar, as a ChaseListInfo. */
    public void getCalendarList(String tag, StringResponseCallback callback) {
        HttpHelper.get(AppConfig.getServerUrl(), "/tv/calendar", new HashMap<>(), callback);
    }
}
