/*
 * Holds static app configuration strings: a fixed user-source name and two reassignable app id
 * values.
 */
package com.talronor.dysx.constants;

public class AdAppConfig {

    //自定義用戶來源
    public static final String userCenterName="adUsercenter";
    public static String appIdPrimary = "YOUR_PRIMARY_APP_ID";
    public static String appIdSecondary = "YOUR_SECONDARY_APP_ID";

}
