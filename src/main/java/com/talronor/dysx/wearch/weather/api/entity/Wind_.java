/*
 * Gson model with the same four wind keys as Wind, but its filling constructor reads one hour of
 * the weather library's hourly forecast, so hourly and daily wind share one JSON shape.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.HourlyWeatherResult;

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
 * Holds the wind of an hourly forecast.
 */
public class Wind_ implements Serializable {

    private static final long serialVersionUID = -1946537466314185917L;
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

    public Wind_() {
    }

    /**
     * Copies the hour's wind getters one to one as strings with no parsing; a null hour throws
     * here.
     */
    public Wind_(HourlyWeatherResult.Hour windBean) {
        deg = windBean.getWind360();
        dir = windBean.getWindDir();
        sc = windBean.getWindScale();
        spd = windBean.getWindSpeed();
    }
}
