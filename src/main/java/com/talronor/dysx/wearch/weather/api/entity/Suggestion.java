package com.talronor.dysx.wearch.weather.api.entity;

import lib.weather.sdk.bean.IndicesResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "comf": {"brf": "较舒适", "txt": "..."},
 *     "cw": {...}, "drsg": {...}, "flu": {...}
 * }
 */
public class Suggestion implements Serializable {

    private static final long serialVersionUID = 8126407741431574519L;
    @Expose
    @SerializedName("comf")
    public Comf comf;
    @Expose
    @SerializedName("cw")
    public Cw cw;
    @Expose
    @SerializedName("drsg")
    public Drsg drsg;
    @Expose
    @SerializedName("flu")
    public Flu flu;

    public Suggestion() {
    }

    /**
     * Each suggestion is the index of its type: "8" comfort, "2" car wash, "3" dressing and "9"
     * catching a cold. A type the result lacks stays null.
     */
    public Suggestion(IndicesResult indicesBean) {
        for (IndicesResult.Index index : indicesBean.getDailyList()) {
            switch (index.getType()) {
                case "8":
                    comf = new Comf(index);
                    break;
                case "2":
                    cw = new Cw(index);
                    break;
                case "3":
                    drsg = new Drsg(index);
                    break;
                case "9":
                    flu = new Flu(index);
                    break;
                default:
                    break;
            }
        }
    }
}
