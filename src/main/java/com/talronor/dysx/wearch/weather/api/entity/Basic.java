/*
 * Holds identifying data and an Update object for a weather response, under the JSON keys given in
 * each SerializedName. The NowWeatherResult.NowData constructor builds only update from the
 * current data.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.NowWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "id": "CN101190101",
 *     "cnty": "中国",
 *     "lat": "32.058347",
 *     "lon": "118.841087",
 *     "update": {
 *         "loc": "2017-08-02 09:17"
 *     }
 * }
 */
public class Basic implements Serializable {

    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("cnty")
    public String cnty;
    @Expose
    @SerializedName("lat")
    public String lat;
    @Expose
    @SerializedName("lon")
    public String lon;
    @Expose
    @SerializedName("update")
    public Update update;

	private static final long serialVersionUID = 2001829232650081792L;

	public Basic() {
    }

    /**
     * city, id, cnty, lat and lon stay null here; they get values only when Gson reads them from
     * JSON.
     */
    public Basic(NowWeatherResult.NowData basicBean) {
        update = new Update(basicBean);
    }
}
