/*
 * A day's highest and lowest temperature as strings, either parsed by Gson or copied from the
 * weather library's daily result.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.DailyWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "max": "33",
 *     "min": "25"
 * }
 */
public class Tmp implements Serializable {

    private static final long serialVersionUID = 3916466512924880317L;
    @Expose
    @SerializedName("max")
    public String max;
    @Expose
    @SerializedName("min")
    public String min;

    public Tmp() {
    }

    /**
     * Both values are copied as given, without conversion or checks.
     */
    public Tmp(DailyWeatherResult.Day dayBean) {
        max = dayBean.getTempMax();
        min = dayBean.getTempMin();
    }
}
