/*
 * Holds a city's name and code in two fields, readable through getters only.
 */
package com.talronor.dysx.server.entry;

/**
 * A city with its adcode.
 */
public class CityBean {
    private String cityName;
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
