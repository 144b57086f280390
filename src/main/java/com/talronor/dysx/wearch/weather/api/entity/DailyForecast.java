/*
 * Holds one forecast day for Gson as flat strings plus nested Astro, Cond, Tmp and Wind objects.
 * The DailyWeatherResult.Day constructor copies the flat values and passes the same Day to each
 * nested constructor, so every nested part describes the same day.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.DailyWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "astro": {
 *         "sr": "07:20",
 *         "ss": "17:40"
 *     },
 *     "cond": {
 *         "code_d": "101",
 *         "code_n": "101",
 *         "txt_d": "多云",
 *         "txt_n": "晴"
 *     },
 *     "date": "2017-08-02",
 *     "hum": "61",
 *     "pcpn": "0.0",
 *     "pop": "24",
 *     "pres": "1006",
 *     "tmp": {
 *         "max": "32",
 *         "min": "26"
 *     },
 *     "vis": "10",
 *     "wind": {
 *         "deg": "276",
 *         "dir": "东北风",
 *         "sc": "1-2",
 *         "spd": "7"
 *     }
 * }
 */
public class DailyForecast implements Serializable {
    @Expose
    @SerializedName("astro")
    public Astro astro;
    @Expose
    @SerializedName("cond")
    public Cond cond;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("hum")
    public String hum;
    @Expose
    @SerializedName("pcpn")
    public String pcpn;
    /**
     * pop has no source in the Day constructor and stays null unless Gson reads it from JSON.
     */
    @Expose
    @SerializedName("pop")
    public String pop;
    /**
     * A key not in the sample above; filled from the day icon.
     */
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("pres")
    public String pres;
    @Expose
    @SerializedName("tmp")
    public Tmp tmp;
    @Expose
    @SerializedName("vis")
    public String vis;
    @Expose
    @SerializedName("wind")
    public Wind wind;

	private static final long serialVersionUID = 1393763907620392674L;

	public DailyForecast() {
    }

    public DailyForecast(DailyWeatherResult.Day dailyForecastBean) {
        date = dailyForecastBean.getDate();
        hum = dailyForecastBean.getHumidity();
        pcpn = dailyForecastBean.getPrecip();
        pres = dailyForecastBean.getPressure();
        vis = dailyForecastBean.getVisibility();
        // icon takes getIconDay, the same value Cond stores in codeD, so both hold the day icon.
        icon = dailyForecastBean.getIconDay();
        // Each nested constructor reads only from the Day, so the order of these calls does not
        // matter.
        astro = new Astro(dailyForecastBean);
        cond = new Cond(dailyForecastBean);
        tmp = new Tmp(dailyForecastBean);
        wind = new Wind(dailyForecastBean);
    }
}
