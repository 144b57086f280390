/*
 * Holds the list of column tabs. Each Tab pairs the shown name with the column_id that column list
 * requests take.
 */
package com.talronor.dysx.server.entry;

import java.util.List;

/**
 * The video columns shown as tabs.
 */
public class VideoTab {
    private List<Tab> list;

    public List<Tab> getList() {
        return list;
    }

    public static class Tab {
        private String name;
        private String column_id;

        public String getName() {
            return name;
        }

        public String getColumn_id() {
            return column_id;
        }
    }
}
