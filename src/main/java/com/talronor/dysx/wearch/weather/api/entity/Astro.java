/*
 * Holds sr and ss for one forecast day under those JSON keys; the Day constructor copies them from
 * getSunrise and getSunset as returned, without reformatting.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.DailyWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "sr": "07:20",
 *     "ss": "17:40"
 * }
 */
public class Astro implements Serializable {

	private static final long serialVersionUID = -6417016680202578677L;

	@Expose
    @SerializedName("sr")
    public String sr;
    @Expose
    @SerializedName("ss")
    public String ss;

    public Astro() {
    }

    public Astro(DailyWeatherResult.Day astroBean) {
        sr = astroBean.getSunrise();
        ss = astroBean.getSunset();
    }
}
