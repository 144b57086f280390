/*
 * Top-level Gson model of a weather answer, where one JSON key holds a list of per-service data
 * blocks; the list starts empty, so an answer without that key leaves an empty list rather than
 * null.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * {
 *     "HeWeather data service 3.0": [ {...} ]
 * }
 */
public class Weather implements Serializable {

    private static final long serialVersionUID = -1836617437364925311L;
    @Expose
    @SerializedName("HeWeather data service 3.0")
    public ArrayList<HeWeatherDataService30> HeWeatherDataService30 = new ArrayList<>();

    public Weather() {
    }
}
