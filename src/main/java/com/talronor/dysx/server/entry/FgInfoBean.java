package com.talronor.dysx.server.entry;

/**
 * Gson bean for the fg_info block of an item's details. No screen reads its fields yet.
 */
public class FgInfoBean {
}
