package com.talronor.dysx.server.entry;

/**
 * Gson bean for one video of a list.
 */
public class VideoModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public static class ShareInfo {
    }
}
