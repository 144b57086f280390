/*
 * Settings screen fragment: it inflates its layout once, binds switches to stored boolean
 * preferences, and routes taps on rows to cache clearing, logout, account deletion, version
 * checking, customer service and the system notification settings. initViews wires all views in
 * one pass. Each preference switch is seeded from PreferenceHelper before its listener is
 * attached, and most listeners write the new value back and commit it. The version check runs from
 * checkUpdate through the server callback and Gson into showUpdateDialog, which compares the
 * result with the installed version code before offering a download. Logout and account deletion
 * both end by sending ResponseCodes.userLoggedOut and calling UserManager.ins().logout.
 */
package com.talronor.dysx.future.user.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talronor.dysx.AppConfig;
import com.talronor.dysx.R;
import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.rest.Acticity.UserServicerActivity;
import com.talronor.dysx.server.api.API_Stting;
import com.talronor.dysx.server.api.API_User;
import com.talronor.dysx.server.entry.UpdataBean;
import com.talronor.dysx.utils.AuditLogUtil;
import com.talronor.dysx.utils.DataCleanManager;
import com.talronor.dysx.utils.DialogUtils;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.ToastUtil;
import com.talronor.dysx.utils.Utils;
import com.talronor.dysx.utils.logic.UserManager;
import com.talronor.dysx.utils.permission.OnPermissionListener;
import com.talronor.dysx.utils.permission.PermissionUtil;
import com.talronor.dysx.utils.views.popup.EliminatePopup;
import com.nextjoy.library.callback.JsonCallback;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.dialog.XInKaDialog;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.AppInfoUtil;

import java.util.ArrayList;

import org.json.JSONObject;

//个人设置
public class UserNewCenterFragment extends BaseFragment implements View.OnClickListener {
    private Switch gestureSwitch;   //视频手势关闭/开启
    private Switch pushSwitch;      //推送通知总开关
    private Switch pushTimeSwitch;  //是否免打扰
    private Switch continuousSwitch;
    private Switch autoPlayNextSwitch;  //自动播放下一集开关
    private Switch operatorDownloadSwitch;  //运营商下载开关
    private Switch recommendSwitch;
    private Switch wifiRemindSwitch;
    private Switch operatorRemindSwitch;
    private TextView versionText;   //版本号显示
    private RelativeLayout pushTimeLayout;
    private RelativeLayout scoreLayout;         //评分
    private RelativeLayout serviceLayout;       //客服
    private RelativeLayout protocolLayout;      //服务协议
    private RelativeLayout eliminateCacheLayout;//清除缓存
    private RelativeLayout checkVersionLayout;  //检查版本更新
    private RelativeLayout priorityLayout;  //优先设置
    private RelativeLayout switchNotifyLayout;  //系统通知设置
    private RelativeLayout notifyLayout;    //通知设置
    private RelativeLayout privacyLayout;   //隐私设置
    private RelativeLayout underLayout;     //家长模式
    private RelativeLayout aboutLayout;     //关于
    private TextView cacheSizeText;     //缓存大小
    private View rootView;
    private View deleteUserView;
    private View dividerView;
    private final String tag = "UserNewCenterFragment";
    private ArrayList<String> itemList = new ArrayList<>();
    private int mode = 0;
    /**
     * Read only inside initViews, so it must be set before the first onCreateView to affect the
     * push switch and the visibility of the do-not-disturb row.
     */
    public boolean pushEnabled = false;
    /**
     * Message id shared by the posting thread in initViews and cacheHandler; removeMessages uses
     * it to collapse repeated requests into one.
     */
    private final int cacheMessageId = 1001;
    /**
     * 计算缓存
     */
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == cacheMessageId) {
                String total = DataCleanManager.Companion.getTotalCacheSize(getContext());
                cacheSizeText.setText(total);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, so a later onCreateView returns the same views
        // without inflating again or re-running initViews. Switch states set there are not re-read
        // from preferences.
        if (rootView == null) {
            if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
                 rootView = inflater.inflate(R.layout.fragment_new_setting, null);
            } else {
                 rootView = inflater.inflate(R.layout.fragment_new_setting, null);
             }
            initViews();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil.isFastClick reports are dropped before any branch runs, so a quick
        // double tap cannot open two popups or send two requests.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_eliminate_cache:   //清除缓存
                // The test compares against the same literal that cacelSucceed writes. After a
                // successful clear, a second tap shows the "no cache" toast instead of the popup,
                // until the handler recomputes the size on a later initViews.
                if (cacheSizeText.getText().equals("0 kb")){
                    ToastUtil.showToast("当前没有缓存噢！");
                }else {
                    EliminatePopup cachePopup = new EliminatePopup(getActivity(), new EliminatePopup.CacelCallBack() {
                        @Override
                        public void cacelSucceed() {
                            cacheSizeText.setText("0 kb");
                        }
                    });
                    cachePopup.show();
                }
                break;
            case R.id.return_login:     //退出登录
                // The callback ignores code and desc, so any response that reaches onJsonResponse
                // still broadcasts the logged-out event and clears the local session.
                API_User.ins().logout("UserNewCenterFragment", new JsonCallback() {
                    @Override
                    public boolean onJsonResponse(JSONObject response, int code, String desc, int lastId, boolean isCache) {
                        // The event goes out before UserManager clears the local user, so
                        // listeners run while the old session data may still be present.
                        EventManager.getInstance().sendEvent(ResponseCodes.userLoggedOut, 0, 0, null);
                        UserManager.ins().logout(getContext());
                        return false;
                    }
                });
                break;
            case R.id.check_version:    //检查版本
                checkUpdate();
                break;
            case R.id.setting_service:  //客服
                UserServicerActivity.start(getContext());
                break;
            case R.id.notify_rel:   //通知设置
                // Opens the system notification page for this app; the package extra tells the
                // settings screen which app to show.
                startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName()));
                break;
            case R.id.user_prot:    //服务协议
                // The audit upload happens only when AppConfig.versionMode is 0; in every mode the
                // tap then just logs the privacy link. The yinsi branch below does exactly the
                // same.
                if (AppConfig.versionMode == 0) {
                    AuditLogUtil.uplog(4);
                }
                com.nextjoy.library.log.LogUtil.debug("打印隐私链接" + API_User.ins().getUserPrivacy());
                break;
            case R.id.yinsi:    //隐私协议
                if (AppConfig.versionMode == 0) {
                    AuditLogUtil.uplog(4);
                }
                com.nextjoy.library.log.LogUtil.debug("打印隐私链接" + API_User.ins().getUserPrivacy());
                break;
            case R.id.user_delect:  //注销账号
                // The request is sent only after the user confirms in the privacy dialog; cancel
                // does nothing and leaves the account untouched.
                DialogUtils.privacyDialog(getActivity(), true, new DialogUtils.PrivacyBtCallBack() {
                    @Override
                    public void confirm() {
                        // The first argument is passed as an empty string; nickname and mobile
                        // come from the current UserManager session.
                        API_User.ins().delectUserData("", UserManager.ins().getNickname(), UserManager.ins().getMobile(), new StringResponseCallback() {
                            @Override
                            public boolean onStringResponse(String response, int code, String desc, int lastId, boolean isCache) {
                                // Only code 200 counts as success and triggers the same logged-out
                                // event and local logout as the logout row. Any other code shows
                                // code and desc run together, e.g. 500 with desc "x" gives
                                // "...500x".
                                if (code == 200){
                                    ToastUtil.showBottomToast("注销成功");
                                    EventManager.getInstance().sendEvent(ResponseCodes.userLoggedOut, 0, 0, null);
                                    UserManager.ins().logout(getContext());
                                }else {
                                    ToastUtil.showBottomToast("请求失败:" + code + desc);
                                }
                                return false;
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                },"注销账号会导致您的观看记录，收藏记录，订阅记录数据被清空且无法恢复，您确定要注销账号吗？");

                break;
        }
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        // Three outcomes. A 200 with a non-empty body is parsed and passed to showUpdateDialog,
        // which still decides whether the version is newer. A 200 with an empty body means there
        // is no update. Any other code is reported as a network failure.
        API_Stting.ins().Updata("UserNewCenterFragment", new StringResponseCallback() {
            @Override
            public boolean onStringResponse(String response, int code, String desc, int lastId, boolean isCache) {
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        UpdataBean dataBean = new Gson().fromJson(response, UpdataBean.class);
                        showUpdateDialog(dataBean);
                    } else {
                        ToastUtil.showToast("已经是最新版了");
                    }
                } else {
                    ToastUtil.showToast("检查版本失败,网络出现问题");
                }
                return false;
            }
        });
    }

    //初始化
    public void initViews() {
        // Needs rootView to be inflated already; onCreateView calls this right after inflating.
        aboutLayout = rootView.findViewById(R.id.user_about);
        switchNotifyLayout = rootView.findViewById(R.id.switch_notify_rel);
        notifyLayout = rootView.findViewById(R.id.notify_rel);
        // onClick has no case for user_about, user_under or check_dafen, so taps on these rows
        // reach the switch and match nothing.
        aboutLayout.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
        pushTimeLayout = rootView.findViewById(R.id.st_push_infrom_time_rel);
        pushTimeSwitch = rootView.findViewById(R.id.st_push_infrom_time);
        // Do-not-disturb defaults to off when the key "no_distur" has never been stored.
        pushTimeSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("no_distur", false));
        // storeOnChange is attached after setChecked, so seeding the switch from preferences does
        // not write the value straight back.
        storeOnChange(pushTimeSwitch, "no_distur");
        eliminateCacheLayout = rootView.findViewById(R.id.rl_eliminate_cache);
        priorityLayout = rootView.findViewById(R.id.rl_priority);
        checkVersionLayout = rootView.findViewById(R.id.check_version);
        deleteUserView = rootView.findViewById(R.id.user_delect);

        scoreLayout = rootView.findViewById(R.id.check_dafen);
        // The rating row is hidden; its listener is still set below.
        scoreLayout.setVisibility(View.GONE);
         versionText = rootView.findViewById(R.id.version_tx);
        scoreLayout.setOnClickListener(this);
        //获取缓存
        cacheSizeText = rootView.findViewById(R.id.tv_cache);
        //运营商提醒
        operatorRemindSwitch = rootView.findViewById(R.id.operator_ramind);
         //自动播放下一集开关
        autoPlayNextSwitch = rootView.findViewById(R.id.auto_play_next);
        //运营商下载
        operatorDownloadSwitch = rootView.findViewById(R.id.operator_dowload);
        //家长模式
        underLayout = rootView.findViewById(R.id.user_under);
        underLayout.setOnClickListener(this);
        //初始化自动播放下一集开关
        autoPlayNextSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("auto_play_next", false));
        // Same seed-then-listen order as the do-not-disturb switch, with "auto_play_next"
        // defaulting to off.
        storeOnChange(autoPlayNextSwitch, "auto_play_next");
        //初始化运营商提醒开关
        operatorRemindSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false));
        //初始化运营商下载开关
        operatorDownloadSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false));
        //开启线程计算缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread only posts a message; the size is computed later in
                // cacheHandler.handleMessage. Removing a pending message first means repeated
                // calls yield one computation.
                cacheHandler.removeMessages(cacheMessageId);
                cacheHandler.sendEmptyMessage(cacheMessageId);
            }
        }).start();

        recommendSwitch = rootView.findViewById(R.id.v_tj);
        recommendSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("C_TJ", true));
        // Attached after setChecked, so only user changes are stored. Each change also raises
        // AppConfig.recommendChanged.
        recommendSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.ins().storeBooleanShareData("C_TJ", isChecked);
                PreferenceHelper.ins().commit();
                AppConfig.recommendChanged = true;
            }
        });
       //运营商提醒开关
        operatorRemindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on does not store true here; it only opens the network-play
                // dialog. If that dialog is cancelled while the stored value is still false, the
                // switch is reset to off. That re-enters this listener with false and stores
                // false.
                if (isChecked) {
                    Dialog dialog = DialogUtils.networkPlayDialog(getActivity(), false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (!PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false)) {
                                operatorRemindSwitch.setChecked(false);
                            }
                        }
                    });
                } else {
                    // Only the off state is written by this listener; isChecked is always false on
                    // this branch.
                    PreferenceHelper.ins().storeBooleanShareData("OPERATOR_RAMIND", isChecked);
                    PreferenceHelper.ins().commit();
                }
            }
        });
        operatorDownloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as the operator reminder, with the download dialog and the
                // "OPERATOR_DOWLOAD" key. A cancel with the stored value still false turns the
                // switch off and stores false through this listener.
                if (isChecked) {
                    Dialog dialog = DialogUtils.networkDowloadDialog(getActivity(), false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (!PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false)) {
                                operatorDownloadSwitch.setChecked(false);
                            }
                        }
                    });
                } else {
                    PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", isChecked);
                    PreferenceHelper.ins().commit();
                }
            }
        });
        pushSwitch = rootView.findViewById(R.id.st_push_infrom);//推送开关
        pushSwitch.setChecked(pushEnabled);
        // Push state comes from the pushEnabled field rather than from a preference. The
        // do-not-disturb row is only shown while push is enabled.
        if (pushEnabled) {
            pushTimeLayout.setVisibility(View.VISIBLE);
        }else {
            pushTimeLayout.setVisibility(View.GONE);
        }
        //连续播放开关
        continuousSwitch = rootView.findViewById(R.id.sw_continuous);
        //wifi提醒开关
        wifiRemindSwitch = rootView.findViewById(R.id.wifi_ramind);
        // The wifi reminder and gesture switches default to on, and each change is stored.
        wifiRemindSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("wifi_remind", true));
        // Unlike most other switches, the wifi reminder ("wifi_remind") defaults to on when the
        // key is absent.
        storeOnChange(wifiRemindSwitch, "wifi_remind");
        gestureSwitch = rootView.findViewById(R.id.setting_shoushi);//手势开关
        gestureSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("video_switch", true));
        // Gesture control, stored under "video_switch", also defaults to on when never set.
        storeOnChange(gestureSwitch, "video_switch");
        serviceLayout = rootView.findViewById(R.id.setting_service);   //客服
        protocolLayout = rootView.findViewById(R.id.user_prot);       //服务协议
        privacyLayout = rootView.findViewById(R.id.yinsi);
        privacyLayout.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        eliminateCacheLayout.setOnClickListener(this);
        checkVersionLayout.setOnClickListener(this);
        rootView.findViewById(R.id.return_login).setOnClickListener(this);
        deleteUserView.setOnClickListener(this);
        // Shows the installed version name; showUpdateDialog compares against the version code
        // instead.
        versionText.setText(AppInfoUtil.getVersionName(getContext()));
    }
    /**
     * Stores each change of the switch under the preference key that it was read from.
     */
    private void storeOnChange(Switch preferenceSwitch, final String key) {
        // Replaces any listener already on the switch. Each change is committed at once, so the
        // value survives even if the screen is left immediately.
        preferenceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.ins().storeBooleanShareData(key, isChecked);
                PreferenceHelper.ins().commit();
            }
        });
    }

    //新版本弹窗
    private void showUpdateDialog(UpdataBean dataBean) {
        // Any exception inside, including a failure from AppInfoUtil or the dialog, is caught at
        // the end and only printed. The tap then ends with no dialog and no toast.
        try {
            if (dataBean == null) {
                return;
            }
            boolean isForce = false;
            // Only a force_update value of exactly 1 makes the update mandatory; any other value
            // is treated as optional.
            if (dataBean.getForce_update() == 1) {
                isForce = true;
            }
            String version = dataBean.getVersion();
            String intro = dataBean.getIntro();
            String version_code = dataBean.getVersion_code();
            String download_url = dataBean.getDownload_url();
            try {
                // The server version must be a plain integer. Anything else, such as "1.2",
                // becomes "0", so the comparison below fails and the "already latest" toast is
                // shown.
                Integer.parseInt(version);
            } catch (Exception e) {
                version = "0";
            }
            com.nextjoy.library.log.LogUtil.print("打印当前版本" + AppInfoUtil.getVersionCode(getContext()) + "打印最新版本" + Integer.parseInt(version) + "是否强更" + dataBean.getForce_update());
            // Compares the installed version code with the parsed server version. For example,
            // installed 10 and server "12" open the dialog, while installed 12 and server "12"
            // show the toast.
            if (AppInfoUtil.getVersionCode(getContext()) < Integer.parseInt(version)) {
                final XInKaDialog dialog = new XInKaDialog(getContext(), download_url, isForce);
                final boolean isForceFinal = isForce;
                // A forced update cannot be dismissed by touching outside or pressing back, so the
                // buttons are the only way out.
                if (isForce) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                } else {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                }
                dialog.setTextDes(intro, version_code);
                dialog.setButton1(new XInKaDialog.OnButtonClickListener() {
                    @Override
                    public boolean onClick() {
                        // From Android 11 (API 30) on, the download starts without asking for
                        // storage permission; older versions go through the explanation dialog and
                        // the permission request below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            dialog.updata();
                            return true;
                        }
                        // This dialog explains why storage permission is needed. It stays open
                        // until the permission result arrives, and both outcomes cancel it.
                        final Dialog dialog2 = DialogUtils.toastDialogMain(getActivity(), true, "存储权限说明", "      " + AppConfig.getString(R.string.app_name)
                                + "正在向您获取\"存储权限\",同意后将允许" + AppConfig.getString(R.string.app_name) + "下载的升级apk文件保存到本地，以供安装。如果您拒绝此权限，将会影响本次下载；");
                        PermissionUtil.requestPermission(getActivity(), storagePermissions, new OnPermissionListener() {
                            @Override
                            public void onGranted() {
                                dialog.updata();
                                dialog2.cancel();

                            }

                            @Override
                            public void onDenied() {
                                dialog2.cancel();

                                ToastUtil.showBottomToast("下载时需要您打开存储权限！");
                                // After a denial the user is told the permission is required and
                                // Utils.LocalIntent is called; no download starts.
                                Utils.LocalIntent(getContext());
                            }
                        });
                        return true;
                    }
                });
                dialog.setButton2(isForce, new XInKaDialog.OnButtonClickListener() {
                    @Override
                    public boolean onClick() {
                        // The second button closes the dialog. For a forced update it also
                        // finishes MainActivity when an instance exists, so declining a mandatory
                        // update leaves the main screen.
                        dialog.cancel();
                        if (isForceFinal && MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }
                        return true;
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // getWindow can return null, so the animation style is applied only when a
                    // window exists.
                    dialogWindow.setWindowAnimations(R.style.mydialog);
                }
                dialog.show();
            } else {
                ToastUtil.showToast("当前已经是最新版本");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An instance field initialised at construction, so it is filled before any click can reach
     * the permission request even though it is declared last.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

}
