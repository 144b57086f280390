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
 *     "brf": "舒适",
 *     "txt": "建议着装类型是T恤、短薄外套等夏季服装。"
 * }
 */
public class Drsg implements Serializable {

	private static final long serialVersionUID = -8057157411680581237L;
	@Expose
    @SerializedName("brf")
    public String brf;
    @Expose
    @SerializedName("txt")
    public String txt;

    public Drsg() {
    }

    public Drsg(IndicesResult.Index dressingBean) {
        brf = dressingBean.getCategory();
        txt = dressingBean.getText();
    }
}
