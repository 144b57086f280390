/*
 * Holds eight air quality values as strings, read and written by Gson under the keys in each
 * SerializedName. The AirResult constructor copies each value from the result's now data as a
 * string, with no parsing or unit change.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.air.AirResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "aqi": "44",
 *     "co": "1",
 *     "no2": "13",
 *     "o3": "91",
 *     "pm10": "46",
 *     "pm25": "18",
 *     "qlty": "良",
 * "so2": "4"
 * }
 */
public class City implements Serializable {
	private static final long serialVersionUID = 1301603212848119363L;
	@Expose
    @SerializedName("aqi")
    public String aqi;
    @Expose
    @SerializedName("co")
    public String co;
    @Expose
    @SerializedName("no2")
    public String no2;
    @Expose
    @SerializedName("o3")
    public String o3;
    @Expose
    @SerializedName("pm10")
    public String pm10;
    @Expose
    @SerializedName("pm25")
    public String pm25;
    @Expose
    @SerializedName("qlty")
    public String qlty;
    @Expose
    @SerializedName("so2")
    public String so2;

    public City() {
    }

    /**
     * getNow() is called again for every field, so the result must carry now data; a null there
     * stops construction at the first assignment.
     */
    public City(AirResult aqiCityBean) {
        aqi = aqiCityBean.getNow().getAqi();
        co = aqiCityBean.getNow().getCo();
        no2 = aqiCityBean.getNow().getNo2();
        o3 = aqiCityBean.getNow().getO3();
        pm10 = aqiCityBean.getNow().getPm10();
        pm25 = aqiCityBean.getNow().getPm25();
        // qlty takes getCategory, the only field whose source name differs from its own.
        qlty = aqiCityBean.getNow().getCategory();
        so2 = aqiCityBean.getNow().getSo2();
    }
}
