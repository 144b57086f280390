/*
 * Gson model of wind readings: bearing in degrees, direction text, scale range and speed, all kept
 * as strings. The second constructor fills it from the daytime wind fields of one day of the
 * weather library's daily forecast, and the empty one lets Gson and serialization build an
 * instance first.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.DailyWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "deg": "182",
 *     "dir": "南风",
 *     "sc": "3-4",
 *     "spd": "15"
 * }
 * Holds the day's wind of a daily forecast.
 */
public class Wind implements Serializable {

    private static final long serialVersionUID = 7439562189745610275L;
    @Expose
    @SerializedName("deg")
    public String deg;
    @Expose
    @SerializedName("dir")
    public String dir;
    @Expose
    @SerializedName("sc")
    public String sc;
    @Expose
    @SerializedName("spd")
    public String spd;

    public Wind() {
    }

    /**
     * Copies the four daytime getters one to one with no conversion, so a value such as a scale
     * range keeps its source form; a null day throws here.
     */
    public Wind(DailyWeatherResult.Day windBean) {
        deg = windBean.getWind360Day();
        dir = windBean.getWindDirDay();
        sc = windBean.getWindScaleDay();
        spd = windBean.getWindSpeedDay();
    }
}
