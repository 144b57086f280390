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
 *     "brf": "较适宜",
 *     "txt": "较适宜洗车，未来一天无雨，风力较小，擦洗一新的汽车至少能保持一天。"
 * }
 */
public class Cw implements Serializable {

	private static final long serialVersionUID = 5891282439346796286L;
	@Expose
    @SerializedName("brf")
    public String brf;
    @Expose
    @SerializedName("txt")
    public String txt;

    public Cw() {
    }

    public Cw(IndicesResult.Index carWashBean) {
        brf = carWashBean.getCategory();
        txt = carWashBean.getText();
    }
}
