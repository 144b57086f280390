/*
 * Wraps air quality readings under a single "city" key for Gson, with Expose and SerializedName
 * naming the field. The AirResult constructor fills it by building a City from the same result.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.air.AirResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "city": {
 *         "aqi": "44",
 *         "co": "1",
 *         "no2": "13",
 *         "o3": "91",
 *         "pm10": "46",
 *         "pm25": "18",
 *         "qlty": "良",
 *     	"so2": "4"
 *     }
 * }
 */
public class Aqi implements Serializable {

	private static final long serialVersionUID = -4426260758809374490L;

	@Expose
    @SerializedName("city")
    public City city;

    public Aqi() {
    }

    /**
     * All values are copied at construction; later changes to aqiBean are not reflected.
     */
    public Aqi(AirResult aqiBean) {
        city = new City(aqiBean);
    }
}
