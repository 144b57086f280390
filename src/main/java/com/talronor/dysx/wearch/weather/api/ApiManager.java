package com.talronor.dysx.wearch.weather.api;

import android.content.Context;

import com.google.gson.Gson;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.wearch.weather.api.entity.Weather;

/**
 * The areas whose weather is shown, and the last weather fetched for each.
 */
public class ApiManager {

    public static class Area {
        public String name_cn;
        /** The area's adcode. */
        public String id;
        public boolean ischeck;

        public Area(String name_cn, String id) {
            this.name_cn = name_cn;
            this.id = id;
        }
    }

    /** The weather last stored for the area {@code id}, or null. */
    public static Weather getCachedWeather(Context context, String id) {
        String json = PreferenceHelper.ins().getStringShareData("weather_" + id, "");
        return json.isEmpty() ? null : new Gson().fromJson(json, Weather.class);
    }

    public static void cacheWeather(Context context, String id, Weather weather) {
        PreferenceHelper.ins().storeShareStringData("weather_" + id, new Gson().toJson(weather));
        PreferenceHelper.ins().commit();
    }
}
