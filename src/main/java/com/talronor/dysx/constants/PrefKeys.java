/*
 * Declares string key names and a few small int constants as static finals, so code that reads or
 * writes a setting can refer to one field instead of retyping the literal. Only the string values
 * matter to whatever uses them as keys. Renaming a field stays local to the code, but changing a
 * value points every user at a different key. No logic lives here; the class exists only for its
 * constants.
 */
package com.talronor.dysx.constants;

public class PrefKeys {
    public static final String linkUrlKey = "linkUrl";
    public static final String newsIdKey = "newsid";
    /**
     * 应用锁开关
     */
    public static final String appLockKey = "applock";
    /**
     * 流量提醒
     */
    public static final String operatorRemindKey = "OPERATOR_RAMIND";
    /**
     * 是否非wifi下不能下载
     */
    public static final String operatorDownloadKey = "OPERATOR_DOWLOAD";

    /**
     * 自动播放下一个
     */
    public static final String autoPlayNext = "auto_play_next";
    public static final String autoIsTest = "auto_istest";
    public static final String autoDev = "auto_dev";
    public static final String autoDebug = "auto_debug";
    public static final String testDownload = "test_dowload";
    /**
     * 是否显示广告下载提示框
     */
    public static final String showAdDownDialog = "is_show_ad_down_dialog";

    /**
     * The ng-prefixed keys share one naming prefix, but each is a distinct string, so no two of
     * them address the same entry.
     */
    public static final String ngApiToken = "ng_api_token";
    public static final String ngApiTokenId = "ng_api_token_id";
    public static final String ngPhoneType = "ng_phone_type";
    public static final String ngVersionCode = "ng_version_code";
    public static final String ngAppId = "ng_app_id";
    public static final String ngAdVersion = "ng_ad_version";
    public static final String ngTokenUri = "ng_token_uri";
    public static final String ngListUri = "ng_list_uri";
    public static final String ngPlayParamUri = "ng_play_param_uri";
    public static final String ngBaseUrl = "ng_base_url";
    public static final String ngWsTime = "ng_wstime";

    public static final String userScrollHit = "user_srcoll_hit";

    /**
     * 开屏图片结果
     */
    public static final String splashImageResult = "splash_image_result";

    public static final String systemStyle = "system_style";
    public static final String underType="under_type";
    /**
     * Holds a URL scheme literal rather than a key-style name like its neighbours.
     */
    public static final String httpScheme = "http";
    public static final String tabUserSettingString = "tab_user_seeting_string";
    public static final String httpCacheKey = "http_cache";
    public static final String tabUserSettingBoolean = "tab_user_seeting_boolen";
    public static final String thirdPlatform = "third_platform";
    public static final String     tabUserSettingKey = "tab_user_seeting_key";
    /**
     * The int constants hold their own literal values. numTwo and numTwoAlt are both 2, so they
     * compare equal, and Java will not accept both as case labels in one switch.
     */
    public static final int    numTwo = 2;
    public static final String homeReturnAd = "hom_retrun_ad";
    public static final int    numThree = 3;
    public static final int    numTwoAlt = 2;
    public static final int    numOne = 1;
    public static final int    numZero = 0;
    public static final String statsTag = "C_TJ";
    public static final String userPrivacy = "user_privacy";
    //视频的开关
    public static final String videoSwitch = "video_switch";
    //wifi提醒
    public static final String wifiRemind = "wifi_remind";//不再提醒
    public static final String wifiIsRemind = "wifi_is_remind";//是否提醒
    //免打扰
    public static final String noDisturb = "no_distur";
    public static final String isNotify = "is_notify";
    public static final String domainHost = "do_main_host";
    /** 广告信息获取次数 */
    public static final String adInfoCount = "ad_info_count";
    /** 广告详细信息获取次数 */
    public static final String adDetailCount = "ad_detail_count";
    /**字体大小*/
    public static final String fontKey="font";
    public static final String fontBig="big";
    public static final String fontMiddle="middle";
    public static final String fontSmall="small";
    public static final String msgTypeKey="msgType";
    /**
     * isTraceUp and isTraceUpLegacy hold the identical string, so reading or writing through
     * either one touches the same key.
     */
    public static final String isTraceUp="isTraceup";
    public static final String isTraceUpLegacy="isTraceup";

    public static final String newIdKey = "newId";

}
