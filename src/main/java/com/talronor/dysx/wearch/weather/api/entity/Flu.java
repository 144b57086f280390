/*
 * Holds a brf and txt string pair under those JSON keys; the IndicesResult.Index constructor
 * copies the category into brf and the text into txt.
 */
package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.IndicesResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "brf": "少发",
 *     "txt": "各项气象条件适宜，发生感冒机率较低。"
 * }
 */
public class Flu implements Serializable {

	private static final long serialVersionUID = 3666731280251015538L;
	@Expose
    @SerializedName("brf")
    public String brf;
    @Expose
    @SerializedName("txt")
    public String txt;

    public Flu() {
    }

    public Flu(IndicesResult.Index fluBean) {
        brf = fluBean.getCategory();
        txt = fluBean.getText();
    }
}
