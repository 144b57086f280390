package com.talronor.dysx.utils.logic;

import android.content.Context;

import com.talronor.dysx.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user, kept in preferences as one JSON object under "user"
 * (uid, token, nickname, headpic, mobile, vip_level, remaining_time, firm_finish, idcard_finish, city).
 * Signing in is not part of this build: a stored user with a uid counts as logged in.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager ins() {
        return INSTANCE;
    }

    private JSONObject user() {
        try {
            return new JSONObject(PreferenceHelper.ins().getStringShareData("user", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public boolean isLogin() {
        return !user().optString("uid").isEmpty();
    }

    public String getUid() {
        return user().optString("uid");
    }

    public String getToken() {
        return user().optString("token");
    }

    public String getNickname() {
        return user().optString("nickname");
    }

    public String getHeadpic() {
        return user().optString("headpic");
    }

    public String getMobile() {
        return user().optString("mobile");
    }

    public int getVipLevel() {
        return user().optInt("vip_level");
    }

    /** Seconds of ad-free time left. */
    public long getRemaining_time() {
        return user().optLong("remaining_time");
    }

    public int getFirm_finish() {
        return user().optInt("firm_finish");
    }

    public int getIdcard_finish() {
        return user().optInt("idcard_finish");
    }

    public void setCity(String city) {
        try {
            PreferenceHelper.ins().storeShareStringData("user", user().put("city", city).toString());
            PreferenceHelper.ins().commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 2 is QQ, 3 is WeChat. */
    public void saveLoginType(int type) {
        PreferenceHelper.ins().storeIntShareData("login_type", type);
        PreferenceHelper.ins().commit();
    }

    public void logout(Context context) {
        PreferenceHelper.ins().storeShareStringData("user", "{}");
        PreferenceHelper.ins().commit();
    }
}
