package com.talronor.dysx.server.entry;

/**
 * Gson bean for one video of a list.
 */
public class VideoModel {

    public static class ShareInfo {
    }
}
