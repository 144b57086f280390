package com.talronor.dysx.server.entry;

/**
 * Gson bean for an item's ad entries; only the table plaque block is referenced.
 */
public class TvADEntry {

    public static class TablePlaque {
    }
}
