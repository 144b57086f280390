package com.talronor.dysx.server.entry;

/**
 * One item of a column's list.
 */
public class FilterTVBean {
    private String tv_id;
    private String title;

    public String getTv_id() {
        return tv_id;
    }

    public String getTitle() {
        return title;
    }
}
