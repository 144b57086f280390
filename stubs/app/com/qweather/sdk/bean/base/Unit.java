// Stand-in for the weather SDK's units (com.qweather.sdk), which no registry here serves.
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC("m");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
