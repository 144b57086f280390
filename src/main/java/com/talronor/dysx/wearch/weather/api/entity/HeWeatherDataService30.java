/*
 * Gathers five separate SDK results, for current weather, air, indices, daily and hourly
 * forecasts, into one Serializable object in the older JSON layout. The five-argument constructor
 * converts each into the local entity types, then sets status to "ok". The no-argument constructor
 * leaves the objects null and both lists empty, ready for Gson.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.IndicesResult;
import lib.weather.sdk.bean.air.AirResult;
import lib.weather.sdk.bean.weather.DailyWeatherResult;
import lib.weather.sdk.bean.weather.HourlyWeatherResult;
import lib.weather.sdk.bean.weather.NowWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HeWeatherDataService30 implements Serializable {

	private static final long serialVersionUID = 1206164576046726422L;
	@Expose
    @SerializedName("basic")
    public Basic basic;
    @Expose
    @SerializedName("aqi")
    public Aqi aqi;
    @Expose
    @SerializedName("now")
    public Now now;
    @Expose
    @SerializedName("suggestion")
    public Suggestion suggestion;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("daily_forecast")
    public ArrayList<DailyForecast> dailyForecast = new ArrayList<>();
    @Expose
    @SerializedName("hourly_forecast")
    public ArrayList<HourlyForecast> hourlyForecast = new ArrayList<>();

    public HeWeatherDataService30() {
    }

    /**
     * Converts each Day in order and appends; a result with 7 days adds 7 entries after any
     * already in the list, so repeated calls accumulate rather than replace.
     */
    public void setDaily(DailyWeatherResult days) {
        for (int i = 0; i < days.getDaily().size(); i++) {
            dailyForecast.add(new DailyForecast(days.getDaily().get(i)));
        }
    }

    /**
     * Appends one HourlyForecast per Hour, in order, after any entries already present.
     */
    public void setHour(HourlyWeatherResult hours) {
        for (int i = 0; i < hours.getHourly().size(); i++) {
            hourlyForecast.add(new HourlyForecast(hours.getHourly().get(i)));
        }
    }

    public HeWeatherDataService30(NowWeatherResult nowBean, AirResult aqiBean, IndicesResult lifestyleBean, DailyWeatherResult days, HourlyWeatherResult hours) {
        // now and basic are both built from the same nowBean.getNow() data.
        now = new Now(nowBean.getNow());
        basic = new Basic(nowBean.getNow());
        aqi = new Aqi(aqiBean);
        suggestion = new Suggestion(lifestyleBean);
        setDaily(days);
        setHour(hours);
        // Set only after every conversion has returned; if any of them throws, the constructor
        // never finishes.
        status = "ok";
    }
}
