// Stand-in for the weather SDK's status codes (com.qweather.sdk), which no registry here serves.
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200"), BAD_REQUEST("400"), NOT_FOUND("404"), UNKNOWN("");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public static Code fromValue(String value) {
        for (Code c : values()) {
            if (c.code.equals(value)) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
