/*
 * Serializable bean with a name and an image address, reached only through plain getters and
 * setters; both fields stay null until set.
 */
package com.ytwl.fhtq.model;

import java.io.Serializable;

/**
 * A scenery picture: its name and image address.
 */
public class SceneBean implements Serializable {
    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
