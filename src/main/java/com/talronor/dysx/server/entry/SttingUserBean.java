package com.talronor.dysx.server.entry;

/**
 * The user settings sent to the backend.
 */
public class SttingUserBean {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
