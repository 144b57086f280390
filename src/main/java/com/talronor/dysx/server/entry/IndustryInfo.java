/*
 * Holds industry entries as IndastryItem, each a name and an id with getters only.
 */
package com.talronor.dysx.server.entry;

/**
 * Industries, grouped.
 */
public class IndustryInfo {

    public static class IndastryItem {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
