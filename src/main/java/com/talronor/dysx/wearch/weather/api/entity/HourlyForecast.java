/*
 * Holds one forecast hour as strings plus a nested Wind_ built from the same Hour. Unlike the
 * daily forecast's Tmp object, tmp here is a plain string taken from getTemp. JSON keys follow
 * each SerializedName; text and icon are extra keys not in the sample.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.HourlyWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "date": "2017-08-02 00:00",
 *     "hum": "34",
 *     "pop": "1",
 *     "pres": "1005",
 *     "tmp": "28",
 *     "wind": {
 *         "dir": "北风",
 *         "sc": "微风",
 *         "spd": "12"
 *     }
 * }
 */
public class HourlyForecast implements Serializable {

	private static final long serialVersionUID = 6455471587449878617L;
	@Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("hum")
    public String hum;
    @Expose
    @SerializedName("pop")
    public String pop;
    @Expose
    @SerializedName("pres")
    public String pres;
    @Expose
    @SerializedName("tmp")
    public String tmp;
    @Expose
    @SerializedName("text")
    public String text;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("wind")
    public Wind_ wind;

    public HourlyForecast() {
    }

    public HourlyForecast(HourlyWeatherResult.Hour hourlyForecastBean) {
        // date holds getTime's value as returned, with no reformatting.
        date = hourlyForecastBean.getTime();
        hum = hourlyForecastBean.getHumidity();
        pop = hourlyForecastBean.getPop();
        pres = hourlyForecastBean.getPressure();
        tmp = hourlyForecastBean.getTemp();
        text = hourlyForecastBean.getText();
        icon = hourlyForecastBean.getIcon();
        // Built last from the same Hour, so the wind data always matches this entry's time.
        wind = new Wind_(hourlyForecastBean);
    }
}
