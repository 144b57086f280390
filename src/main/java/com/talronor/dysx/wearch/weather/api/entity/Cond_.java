/*
 * Holds a current condition as code and txt, copied from a NowWeatherResult.NowData's icon and
 * text values.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.weather.NowWeatherResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "code": "100",
 *     "txt": "晴"
 * }
 */
public class Cond_ implements Serializable {

	private static final long serialVersionUID = -6158084720062021427L;
	@Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("txt")
    public String txt;
    /**
     * Filled only when Gson reads JSON with an "icon" key; the NowData constructor leaves it null.
     */
    @Expose
    @SerializedName("icon")
    public String icon;

    public Cond_() {
    }

    public Cond_(NowWeatherResult.NowData nowBasicBean) {
        code = nowBasicBean.getIcon();
        txt = nowBasicBean.getText();
    }
}
