// Stand-in for the weather SDK's life-index types (com.qweather.sdk), which no registry here serves.
package com.qweather.sdk.bean.base;

public enum IndicesType {
    ALL("0");

    private final String code;

    IndicesType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
