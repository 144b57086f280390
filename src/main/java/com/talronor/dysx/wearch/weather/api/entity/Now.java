/*
 * Holds the current conditions as strings, read by Gson from JSON under the names shown, or filled
 * from the weather library's now-data result.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.NowWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "cond": {"code": "100", "txt": "晴"},
 *     "fl": "-4",
 *     "hum": "30",
 *     "tmp": "2"
 * }
 */
public class Now implements Serializable {

    private static final long serialVersionUID = 5261733213420187216L;
    @Expose
    @SerializedName("cond")
    public Cond_ cond;
    @Expose
    @SerializedName("fl")
    public String fl;
    @Expose
    @SerializedName("hum")
    public String hum;
    @Expose
    @SerializedName("tmp")
    public String tmp;

    public Now() {
    }

    /**
     * Copies feels-like, humidity and temperature as given, with no conversion, and builds the
     * condition from the same result.
     */
    public Now(NowWeatherResult.NowData nowBean) {
        cond = new Cond_(nowBean);
        fl = nowBean.getFeelsLike();
        hum = nowBean.getHumidity();
        tmp = nowBean.getTemp();
    }
}
