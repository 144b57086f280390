/*
 * Builds and drives the user-center screen: it inflates one of two layouts depending on the stored
 * "applock" preference, fills a menu list, and redraws the login area whenever user data changes.
 * The view tree is built once in onCreateView through initViews, which also registers
 * userDataCallback with AppConfig and asks the server whether the group menu item should be shown.
 * On every resume the callback is registered again and run at once, so the login area, avatar and
 * nickname match UserManager, and menu red dots are recomputed from AppConfig and stored flags.
 * Every login entry point ends in the privacy dialog, whose confirm button finishes the host
 * activity.
 */
package com.talronor.dysx.future.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronor.dysx.AppConfig;
import com.talronor.dysx.GameVideoApplication;
import com.talronor.dysx.R;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.future.user.adpater.UserCenterAdapter;
import com.talronor.dysx.future.view.AdFlowView;
import com.talronor.dysx.future.view.RoundedAuthImageView;
import com.talronor.dysx.information.SettingActivity;
import com.talronor.dysx.wearch.weather.FragmentScene;
import com.talronor.dysx.server.api.API_Stting;
import com.talronor.dysx.server.entry.UserDataCall;
import com.talronor.dysx.utils.BitmapLoader;
import com.talronor.dysx.utils.DeviceUtil;
import com.talronor.dysx.utils.DialogUtils;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.ToastUtil;
import com.talronor.dysx.utils.logic.UserManager;
import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.net.ResponseCallback;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.util.NetUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 *
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Passed as the request tag to the server call made in initViews.
     */
    private final String tag = "UserCenterFragment";
    private View phoneView;
    private View qqView;
    private View wxView;
    private View rootView;
    private View titleView;
    private View userInfoView;
    private View loginPromptView;
    private TextView vipLevelText, dayNumText;
    private TextView goVipSignText;
    private RoundedAuthImageView avatarView;
    private TextView userNameText;
    private ImageView normalAdImage;
    private AdFlowView adFlowView;
    private FrameLayout adFrameLayout;
    private RelativeLayout adQtLayout;
    private WrapRecyclerView itemsRecyclerView;
    private UserCenterAdapter adapter;
    private TextView loginContentText;

    /**
     * Message code the handler answers by clearing any pending messages with the same code.
     */
    private final int removeMessageWhat = 1021;
    private ArrayList<String> menuItems = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1002:
                    adapter.hideRedDot("意见反馈");
                    break;

                case removeMessageWhat:
                    removeMessages(removeMessageWhat);
                    break;
            }
        }
    };
    /**
     * Set true in onResume and false in onPause, tracking whether the fragment is in the resumed
     * state.
     */
    private boolean isResumed = false;

    @Override
    public void onClick(View v) {
        // The phone icon and the not-logged-in prompt go straight to the privacy dialog, while QQ
        // and WeChat first need a network connection and an accepted privacy flag.
        switch (v.getId()) {
            case R.id.iv_phone:
            case R.id.usercenter_info_no_login:
                requestLogin();
                break;
            case R.id.iv_qq:
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // With privacy accepted, the first-login flag is cleared and login type 2 is saved
                // for QQ; without it only the dialog is shown and nothing is saved.
                if (AppConfig.privacyAccepted) {
                    AppConfig.firstLoginFlag = false;
                    LogUtil.d("登录QQ");
                    doLogin();
                    UserManager.ins().saveLoginType(2);
                    break;
                }
                showPrivacyDialog();
                break;
            case R.id.iv_wx:
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.showBottomToast(getResources().getString(R.string.no_net));
                    return;
                }
                // Same path as QQ, but the saved login type is 3.
                if (AppConfig.privacyAccepted) {
                    AppConfig.firstLoginFlag = false;
                    doLogin();
                    UserManager.ins().saveLoginType(3);
                    break;
                }
                showPrivacyDialog();
                break;
            // The avatar only reacts while logged out; when logged in the click does nothing.
            case R.id.user_icon://头像点击
                if (!UserManager.ins().isLogin()) {
                    requestLogin();
                    return;
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached root view keeps initViews from running twice, which would otherwise
        // add the menu items to menuItems a second time.
        if (rootView == null) {
            // A missing "applock" value counts as 1, so the layout ending in "majia" is the
            // default and the full layout needs a stored value other than 1.
            if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
                rootView = inflater.inflate(R.layout.fragment_user_center_majia, null);
            } else {
                rootView = inflater.inflate(R.layout.fragment_user_center, null);
            }
            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references releases the view tree; the next onCreateView finds rootView
        // null and builds everything again.
        rootView = null;
        userInfoView = null;
        avatarView = null;
        loginPromptView = null;
        userNameText = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Registered again on each resume so the AppConfig callback points at this fragment, then
        // run directly through refreshLoginState to redraw straight away.
        AppConfig.setUserDataCall(userDataCallback);
        refreshLoginState();
        LogUtil.d("onResume");
        // The host must be a MainActivity, because its red-dot view is shown or hidden alongside
        // the community menu item depending on the unread count.
        if (AppConfig.communityUnreadCount > 0) {
            adapter.showRedDot("求片社区");
            if (((MainActivity) getActivity()).iv_redio != null) {
                ((MainActivity) getActivity()).iv_redio.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.hideRedDot("求片社区");
            if (((MainActivity) getActivity()).iv_redio != null) {
                ((MainActivity) getActivity()).iv_redio.setVisibility(View.GONE);
            }
        }
        // Each stored flag turns its item's red dot off once set to true; until then the dot
        // shows.
        if (!PreferenceHelper.ins().getBooleanShareData("lanren_red", false)) {
            adapter.showRedDot("天天赚钱");
        } else {
            adapter.hideRedDot("天天赚钱");
        }
        if (!PreferenceHelper.ins().getBooleanShareData("jieqian_red", false)) {
            adapter.showRedDot("借钱中心");
        } else {
            adapter.hideRedDot("借钱中心");
        }

        // In the "applock" 1 layout these items lose their dot or are hidden, even if the steps
        // above showed them.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            adapter.hideRedDot("借钱中心");
            adapter.hideItem("Potato交流群");
        }
    }

    private void requestLogin() {
        showPrivacyDialog();
    }


    private void showPrivacyDialog() {
        // The dialog is created with false as its second argument; cancel only clears the accepted
        // flag, while confirm stores user_privacy as false, commits the preference, bumps the
        // application's counter and closes the host activity.
        DialogUtils.privacyDialog(getContext(), false, new DialogUtils.PrivacyBtCallBack() {
            @Override
            public void cancel() {
                AppConfig.privacyAccepted = false;
            }

            @Override
            public void confirm() {
                // The check covers a confirm that arrives after the fragment has detached, when
                // there is no activity to finish.
                if (getActivity() != null) {
                    PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
                    PreferenceHelper.ins().commit();
                    GameVideoApplication.mFinalCount++;
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 更新用户的信息
     */
    @SuppressLint("SetTextI18n")
    private void updateUserInfo() {
        // Picks which of the two header views is visible, so exactly one of them shows.
        if (!UserManager.ins().isLogin()) {
            //未登录
            loginPromptView.setVisibility(View.VISIBLE);
            userInfoView.setVisibility(View.GONE);
        } else {
            loginPromptView.setVisibility(View.GONE);
            userInfoView.setVisibility(View.VISIBLE);

        }
        // The VIP and remaining-time views are looked up only in the full layout, so their null
        // checks skip them in the other layout.
        if (UserManager.ins() != null && UserManager.ins().isLogin()) {
            BitmapLoader.ins().loadSpecilImage(getContext(), UserManager.ins().getHeadpic(), R.drawable.def_my_headicon, avatarView.getIv_avatar());//头像
            avatarView.setAuthState(UserManager.ins().getFirm_finish(), UserManager.ins().getIdcard_finish());
            userNameText.setText(UserManager.ins().getNickname());
            if (vipLevelText != null)
                vipLevelText.setText("VIP等级:" + UserManager.ins().getVipLevel() + "级");
            if (dayNumText != null) {
                LogUtil.d("dsdasad", UserManager.ins().getRemaining_time() + "=======" + System.currentTimeMillis() / 1000);
                // Zero and negative remaining times both print the zero-hours text; only a
                // positive value is formatted by TimeUtil, e.g. 5400 if the value is in seconds,
                // as the logged comparison with currentTimeMillis divided by 1000 suggests.
                if (UserManager.ins().getRemaining_time() == 0) {
                    dayNumText.setText("免广告剩余时间：0小时0分钟");
                } else if (UserManager.ins().getRemaining_time() > 0) {
                    String s = TimeUtil.formatDuration(UserManager.ins().getRemaining_time());
                    dayNumText.setText("免广告剩余时间：" + s);
                } else {
                    dayNumText.setText("免广告剩余时间：0小时0分钟");
                }
            }
        } else {
            // Logged out, the avatar falls back to the default icon and both authentication states
            // are reset to 0.
            avatarView.getIv_avatar().setImageResource(R.drawable.def_my_headicon);
            avatarView.setAuthState(0, 0);
        }
    }

    public void initViews() {
        normalAdImage = rootView.findViewById(R.id.normal_ad);
        titleView = rootView.findViewById(R.id.view_title);
        // The title view is sized to the status-bar height so the content below starts under the
        // system bar.
        titleView.getLayoutParams().height = FragmentScene.getStatusBarHeight(getActivity());
        adQtLayout = rootView.findViewById(R.id.fl_ad_qt);
        adFrameLayout = rootView.findViewById(R.id.fl_ad);
        dayNumText = rootView.findViewById(R.id.tv_daynum);
        itemsRecyclerView = rootView.findViewById(R.id.user_itims);
        adFlowView = rootView.findViewById(R.id.ad_flow_view);

        // The "applock" 1 layout gets a single-column list and the login text opens the privacy
        // dialog; the other layout gets a four-column grid.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (!UserManager.ins().isLogin()) {
                rootView.findViewById(R.id.tv_login_conetnt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLogin();
                    }
                });
            }
        } else {
            itemsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            if (PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
                vipLevelText = rootView.findViewById(R.id.vipLevel);
                goVipSignText = rootView.findViewById(R.id.goVipSign);
                if (goVipSignText != null) {
                    // Any exception while reading the VIP configuration, for example if it has not
                    // been loaded, is printed and the VIP views keep their layout visibility.
                    try {
                        if (vipLevelText != null) {
                            goVipSignText.setOnClickListener(this);
                            // An empty button label from the server hides both VIP views;
                            // otherwise the label becomes the button text.
                            if (TextUtils.isEmpty(AppConfig.configData.getVip_config().getButton())) {
                                vipLevelText.setVisibility(View.GONE);
                                goVipSignText.setVisibility(View.GONE);
                            } else {
                                vipLevelText.setVisibility(View.VISIBLE);
                                goVipSignText.setVisibility(View.VISIBLE);
                                goVipSignText.setText(AppConfig.configData.getVip_config().getButton());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // Server-provided menus are used only in the full layout when the audit status is not "1";
        // otherwise the list holds only the settings item.
        if ((PreferenceHelper.ins().getIntShareData("applock", 1) != 1) && !TextUtils.equals("1", AppConfig.auditStatus)) {

            // An empty or missing server list falls back to two items, settings and downloads.
            if (AppConfig.userCenterMenus != null && AppConfig.userCenterMenus.size() > 0) {
                menuItems.addAll(AppConfig.userCenterMenus);
            } else {
                menuItems.add("系统设置");
                menuItems.add("我的下载");
            }

        } else {
            menuItems.add("系统设置");
        }


        // The adapter has to exist before the server callback and the hideItem calls below use it.
        adapter = new UserCenterAdapter(getActivity(), menuItems, menuClickListener);
        itemsRecyclerView.setAdapter(adapter);


        loginPromptView = rootView.findViewById(R.id.usercenter_info_no_login);
        loginPromptView.setOnClickListener(this);
        userInfoView = rootView.findViewById(R.id.usercenter_info);
        phoneView = rootView.findViewById(R.id.iv_phone);
        qqView = rootView.findViewById(R.id.iv_qq);
        wxView = rootView.findViewById(R.id.iv_wx);
        phoneView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        wxView.setOnClickListener(this);
        loginContentText = rootView.findViewById(R.id.tv_login_conetnt);
        avatarView = rootView.findViewById(R.id.user_icon);
        avatarView.setOnClickListener(this);
        userNameText = rootView.findViewById(R.id.user_name);


        ImageView iv_bg = rootView.findViewById(R.id.iv_bg);
        ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
        // The background reaches 200dp below the status bar, e.g. a 72-pixel status bar plus the
        // pixel size of 200dp at the current density.
        layoutParams.height = FragmentScene.getStatusBarHeight(getActivity()) + DeviceUtil.dipToPixel(200.0F, getActivity());
        iv_bg.setLayoutParams(layoutParams);

        AppConfig.setUserDataCall(userDataCallback);

        // Only a 200 response changes anything: an empty "qq" field hides the group item and any
        // other value shows it; other codes leave the item as it is.
        API_Stting.ins().getQq(tag, new ResponseCallback() {
            @Override
            public boolean onResponse(JSONObject response, int code, String msg, int id, boolean isCache) {
                if (code == 200) {
                    String qq = response.optString("qq", "");
                    if (TextUtils.isEmpty(qq)) {
                        adapter.hideItem("Potato交流群");
                    } else
                        adapter.showItem("Potato交流群");
                }
                return false;
            }
        });

        // These two items are always hidden in the "applock" 1 layout, whatever the menu list
        // holds.
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            adapter.hideItem("天天赚钱");
            adapter.hideItem("求片社区");
        }
    }

    /**
     * Called by AppConfig when user data arrives and by refreshLoginState; the full layout
     * delegates to updateUserInfo, the other layout fills the login text and avatar itself.
     */
    UserDataCall userDataCallback = new UserDataCall() {
        @SuppressLint("SetTextI18n")
        @Override
        public void succeed() {
            if (PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
                updateUserInfo();
            } else {
                // Logged out, the login text reads as a login/register prompt and the avatar is
                // loaded from an empty path, so the placeholder drawable is what shows.
                if (!UserManager.ins().isLogin()) {
                    //未登录
                    loginPromptView.setVisibility(View.VISIBLE);
                    userInfoView.setVisibility(View.GONE);
                    loginContentText.setText("登录/注册");
                    BitmapLoader.ins().loadSpecilImage(getContext(), "", R.drawable.icon_user_my_majia, avatarView.getIv_avatar());//头像
                } else {
                    loginPromptView.setVisibility(View.GONE);
                    userInfoView.setVisibility(View.VISIBLE);
                    BitmapLoader.ins().loadSpecilImage(getContext(), UserManager.ins().getHeadpic(), R.drawable.icon_user_my_majia, avatarView.getIv_avatar());//头像
                    avatarView.setAuthState(UserManager.ins().getFirm_finish(), UserManager.ins().getIdcard_finish());
                    loginContentText.setText(UserManager.ins().getNickname());
                    userNameText.setText(UserManager.ins().getNickname());
                }
            }

        }
    };

    UserCenterAdapter.MenuClickListener menuClickListener = new UserCenterAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(String s) {
            // Items are matched by their display text, so a server menu name must equal one of
            // these strings exactly for a click to do anything.
            switch (s) {
                case "意见反馈":
                    try {
                        JSONObject extral = new JSONObject();

                        // The channel comes from the channel reader when it returns text, else
                        // from DeviceUtil with "4" as its fallback; the city defaults to "-1" when
                        // none is stored.
                        if (TextUtils.isEmpty(WalleChannelReader.getChannel(AppConfig.getAppContext()))) {
                            extral.put("channel", DeviceUtil.getChannelName(AppConfig.getAppContext(), "4"));
                        } else {
                            extral.put("channel", WalleChannelReader.getChannel(AppConfig.getAppContext()));
                        }

                        extral.put("city", PreferenceHelper.ins().getStringShareData("city_sort", "-1"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "系统设置":
                    SettingActivity.startActivity(getActivity());
                    break;
                case "Potato交流群":

                    // Opens the group link with ACTION_VIEW; any failure, such as no app being
                    // able to handle the link, is swallowed.
                    try {
                        Uri uri = Uri.parse("https://m.chat-group.example/invite1");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    /**
     * 初始化登录/注册的相关状态
     */
    private void refreshLoginState() {
        // Login state is redrawn by running the same callback that user-data updates use.
        userDataCallback.succeed();
    }

    private void doLogin() {
        // Login clicks lead only to the privacy dialog.
        showPrivacyDialog();
    }
}
