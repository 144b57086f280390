/*
 * Holds the day and night condition values for one forecast day. The DailyWeatherResult.Day
 * constructor fills codeD and codeN from the icon values, so these fields carry icon identifiers,
 * and txtD and txtN from the day and night texts.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.DailyWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "code_d": "101",
 *     "code_n": "101",
 *     "txt_d": "多云",
 *     "txt_n": "晴"
 * }
 */
public class Cond implements Serializable {

	private static final long serialVersionUID = 970590863497967173L;
	/**
	 * Java names differ from the JSON keys, e.g. codeD is written and read as "code_d".
	 */
	@Expose
    @SerializedName("code_d")
    public String codeD;
    @Expose
    @SerializedName("code_n")
    public String codeN;
    @Expose
    @SerializedName("txt_d")
    public String txtD;
    @Expose
    @SerializedName("txt_n")
    public String txtN;

    public Cond() {
    }

    public Cond(DailyWeatherResult.Day condBean) {
        codeD = condBean.getIconDay();
        codeN = condBean.getIconNight();
        txtD = condBean.getTextDay();
        txtN = condBean.getTextNight();
    }
}
