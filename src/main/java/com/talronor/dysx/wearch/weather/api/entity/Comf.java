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
 *     "brf": "较不舒适",
 *     "txt": "白天天气较热，虽然有阳光相伴，但从舒适角度来看会使您感到不适。"
 * }
 */
public class Comf implements Serializable {

	private static final long serialVersionUID = 2656543812334203419L;
	@Expose
    @SerializedName("brf")
    public String brf;
    @Expose
    @SerializedName("txt")
    public String txt;

    public Comf() {
    }

    public Comf(IndicesResult.Index comfBean) {
        brf = comfBean.getCategory();
        txt = comfBean.getText();
    }
}
