package com.talronor.dysx.server.entry;

/**
 * The latest version the backend offers.
 */
public class UpdataBean {
    private int force_update;
    private String version;
    private String intro;
    private String version_code;
    private String download_url;

    public int getForce_update() {
        return force_update;
    }

    /** The version number, compared with the installed version code. */
    public String getVersion() {
        return version;
    }

    public String getIntro() {
        return intro;
    }

    /** The version name that is shown. */
    public String getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }
}
