/*
 * Gson-mapped holder for the update time of a weather answer; the second constructor fills it from
 * the weather library's current-conditions data by copying the observation time into loc.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.NowWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "loc": "2017-08-02 09:17"
 * }
 */
public class Update implements Serializable {

    private static final long serialVersionUID = -2317418412325386214L;
    @Expose
    @SerializedName("loc")
    public String loc;

    public Update() {
    }

    /**
     * loc is the observation time of the current weather.
     */
    public Update(NowWeatherResult.NowData nowBean) {
        loc = nowBean.getObsTime();
    }
}
