/*
 * Implements a settings screen as a fragment: it inflates one layout, binds its rows and switches
 * in initViews, and saves each switch or choice to PreferenceHelper as soon as it changes. Taps on
 * the font buttons, the notification row, customer service, logout and account deletion go through
 * onClick, while the other rows get their own anonymous listeners. Logout and deletion call
 * API_User, broadcast ResponseCodes.userLoggedOut through EventManager, clear UserManager state
 * and close the screen two seconds later. onResume runs after onCreateView and re-hides rows that
 * initViews may have shown. The version check fetches an UpdataBean and shows an update dialog
 * only when the server's version code is higher than the installed one.
 */
package com.talronor.dysx.future.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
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
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.talronor.dysx.AppConfig;
import com.talronor.dysx.R;
import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.future.res.adapter.StringSelectAdapter;
import com.talronor.dysx.future.video.activity.MyVideoPlayActivity;
import com.talronor.dysx.information.SettingActivity;
import com.talronor.dysx.rest.Acticity.UserServicerActivity;
import com.talronor.dysx.server.api.API_Stting;
import com.talronor.dysx.server.api.API_User;
import com.talronor.dysx.server.entry.UpdataBean;
import com.talronor.dysx.utils.AuditLogUtil;
import com.talronor.dysx.utils.DataCleanManager;
import com.talronor.dysx.utils.DialogUtils;
import com.talronor.dysx.utils.PhoneInfoUtil;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.ToastUtil;
import com.talronor.dysx.utils.Utils;
import com.talronor.dysx.utils.logic.UserManager;
import com.talronor.dysx.utils.permission.OnPermissionListener;
import com.talronor.dysx.utils.permission.PermissionUtil;
import com.talronor.dysx.utils.views.popup.EliminatePopup;
import com.lzy.okgo.utils.HttpUtils;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.callback.JsonCallback;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.dialog.XInKaDialog;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.util.AppInfoUtil;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.StatusBarUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 个人中心设置页面
 */
public class MajiaMainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each switch mirrors a stored preference. initViews gives each switch its stored value before
     * attaching its change listener, so restoring the state never fires a listener or writes a
     * value back.
     */
    private Switch noDisturbSwitch,pushSwitch,wifiRemindSwitch,videoSwitch,recommendSwitch,operatorRemindSwitch,operatorDownloadSwitch,autoPlayNextSwitch;
    private TextView versionText,cacheText,styleText;
    private RelativeLayout switchNotifyLayout,notifyLayout,pushTimeLayout,serviceLayout,userProtLayout,privacyLayout,
            eliminateCacheLayout,priorityLayout,checkVersionLayout,aboutLayout,checkScoreLayout;
    private TextView fontBigText,fontMiddleText,fontSmallText;
    /**
     * Request tag passed to the logout and update-check calls.
     */
    private String tag = "SettingActivity";
    /**
     * Theme labels for the style dialog. A position in this list is the value stored under
     * "system_style", and the style listener maps each position to one AppCompatDelegate night
     * mode.
     */
    private ArrayList<String> styleOptions = new ArrayList<>();
    private View styleLayout,deleteUserView,rootView;
    /**
     * Read in onDestroy and sent as the first argument of the pushChecked event. The push check in
     * onDestroy runs only when this is 1.
     */
    private int sourceType = 0;
    /**
     * Loaded from "is_notify" (default true) in initViews. It sets the push switch, and in
     * onDestroy it decides together with the switch row's visibility whether openPush is called.
     */
    public boolean notifyEnabled = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch here hides the same three notification rows, so after returning from a
        // started activity those rows stay hidden whatever isNotificationEnabled reports.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            boolean state = PhoneInfoUtil.isNotificationEnabled(getContext());
            if (!state) {
                notifyLayout.setVisibility(View.GONE);
                pushTimeLayout.setVisibility(View.GONE);
                switchNotifyLayout.setVisibility(View.GONE);
            } else {
                notifyLayout.setVisibility(View.GONE);
                switchNotifyLayout.setVisibility(View.GONE);
                pushTimeLayout.setVisibility(View.GONE);
            }
        } else {
            pushTimeLayout.setVisibility(View.GONE);
            switchNotifyLayout.setVisibility(View.GONE);
            notifyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any branch runs.
        if (ClickUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.font_big:
                setFontSize("big");
                break;
            case R.id.font_middle:
                setFontSize("middle");
                break;
            case R.id.font_small:
                setFontSize("small");
                break;
            case R.id.notify_rel:
                openNotificationSettings(getActivity());
                break;
            case R.id.setting_service:
                // Customer service opens only for a logged-in user; for anyone else the tap does
                // nothing.
                if (UserManager.ins().isLogin())
                    UserServicerActivity.start(getContext());
                break;
            case R.id.return_login: {
                // A logged-out user gets a toast and no request is sent.
                if (!UserManager.ins().isLogin()) {
                    ToastUtil.showCenterToast("请您先登录！");
                    return;
                }
                API_User.ins().logout(tag, new JsonCallback() {
                    @Override
                    public boolean onJsonResponse(JSONObject obj, int code, String msg, int id, boolean isCache) {
                        // On code 200 the logout event is broadcast first, then local user data is
                        // cleared. The screen closes 2000 ms later, so the success toast is shown
                        // while it is still open.
                        if (code == 200) {
                            ToastUtil.showBottomToast("退出成功");
                            EventManager.getInstance().sendEvent(ResponseCodes.userLoggedOut, 0, 0, null);
                            //清除用户数据
                            UserManager.ins().logout(getContext());
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.finish(getContext());
                                }
                            }, 2000);

                        } else
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any other code shows the server message, posted through
                                    // HttpUtils.runOnUiThread so the toast is made on the main
                                    // thread.
                                    ToastUtil.showBottomToast(msg);
                                }
                            });
                        return false;
                    }
                });
                break;
            }
            case R.id.user_delect: {
                if (!UserManager.ins().isLogin()) {
                    ToastUtil.showCenterToast("您还未登录！");
                    return;
                }
                // The deletion request is sent only from the dialog's confirm callback; cancel
                // does nothing and leaves the account as it is.
                DialogUtils.privacyDialog(getContext(), true, new DialogUtils.PrivacyBtCallBack() {
                    @Override
                    public void confirm() {
                        // Sends an empty first argument with the stored nickname and mobile. Code
                        // 200 runs the same event, clear and delayed-close sequence as logout; any
                        // other code shows the code and message in a toast.
                        API_User.ins().delectUserData("", UserManager.ins().getNickname(), UserManager.ins().getMobile(), new StringResponseCallback() {
                            @Override
                            public boolean onStringResponse(String result, int code, String msg, int id, boolean isCache) {
                                if (code == 200) {
                                    ToastUtil.showBottomToast("注销成功");
                                    EventManager.getInstance().sendEvent(ResponseCodes.userLoggedOut, 0, 0, null);
                                    //清除用户数据
                                    UserManager.ins().logout(getContext());
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Utils.finish(getContext());
                                        }
                                    }, 2000);
                                } else
                                    ToastUtil.showBottomToast("请求失败:" + code + msg);
                                return false;
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                }, "注销账号会导致您的观看记录，收藏记录，订阅记录数据被清空且无法恢复，您确定要注销账号吗？");

                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both branches inflate a fresh layout, so every call gets new views and initViews
        // re-binds every field and listener to them.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_new_setting, null);
        }else {
            rootView = View.inflate(getActivity(), R.layout.fragment_new_setting, null);
        }
        initViews();
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // With sourceType 1, push is opened on the server only when the switch row is visible and
        // notifyEnabled is true; otherwise pushChecked is sent at once. Either path ends in
        // exactly one pushChecked event.
        if (sourceType == 1) {//判断推送消息是否开启
            if (switchNotifyLayout.getVisibility() == View.VISIBLE && notifyEnabled)
                openPush();
            else
                EventManager.getInstance().sendEvent(ResponseCodes.pushChecked,sourceType,0,null);
        }
    }

    /**
     * Asks the server to enable push, then sends pushChecked with sourceType whatever response
     * code comes back. Listeners hear from it after both success and failure.
     */
    public void openPush(){
            API_User.ins().openPushUp("", new StringResponseCallback() {
                @Override
                public boolean onStringResponse(String result, int code, String msg, int id, boolean isCache) {
                    EventManager.getInstance().sendEvent(ResponseCodes.pushChecked,sourceType,0,null);
                    return false;
                }
            });
    }


    /**
     * Static helper that starts SettingActivity with the given value in the "type" intent extra.
     * It touches none of this fragment's views.
     */
    public static void startSettingActivity(Context context, int type) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same as in onActivityResult: every branch hides the three notification rows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            boolean state = PhoneInfoUtil.isNotificationEnabled(getContext());
            if (!state) {
                notifyLayout.setVisibility(View.GONE);
                pushTimeLayout.setVisibility(View.GONE);
                switchNotifyLayout.setVisibility(View.GONE);
            } else {
                notifyLayout.setVisibility(View.GONE);
                switchNotifyLayout.setVisibility(View.GONE);
                pushTimeLayout.setVisibility(View.GONE);
            }
        } else {
            pushTimeLayout.setVisibility(View.GONE);
            switchNotifyLayout.setVisibility(View.GONE);
            notifyLayout.setVisibility(View.GONE);
        }

        // onResume runs after onCreateView, so these settings override what initViews chose. In
        // particular, the delete-account row becomes visible even for a logged-out user, whose tap
        // then only shows the not-logged-in toast.
        if (!AppConfig.showFullSettings) {
            notifyLayout.setVisibility(View.GONE);
            switchNotifyLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            pushTimeLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.rl_yun_play).setVisibility(View.GONE);
            rootView.findViewById(R.id.rl_yun_down).setVisibility(View.GONE);
            checkVersionLayout.setVisibility(View.GONE);
            checkScoreLayout.setVisibility(View.GONE);
            deleteUserView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查更新，获取后台版本号，如果需要则更新安装包
     */
    private void checkUpdate() {
        // Code 200 with a body parses the body into UpdataBean and hands it to handleUpdate. Code
        // 200 with an empty body counts as already up to date, and any other code shows a
        // network-failure toast.
        API_Stting.ins().Updata(tag, new StringResponseCallback() {
            @Override
            public boolean onStringResponse(String response, int code, String msg, int id, boolean isCache) {
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        UpdataBean updataBean = new Gson().fromJson(response, UpdataBean.class);
                        handleUpdate(updataBean);
                    } else
                        ToastUtil.showToast("已经是最新版了");
                } else {
                    ToastUtil.showToast("检查版本失败,网络出现问题");
                }
                return false;
            }
        });
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that builds
     * the fragment, and handleMessage runs there. It computes the total cache size and writes it
     * into cacheText.
     */
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == cacheMsgWhat) {
                String size = DataCleanManager.Companion.getTotalCacheSize(getContext());
                cacheText.setText(size);
            }
        }
    };
    /**
     * Message id shared by the worker thread in initViews and by cacheHandler. It is a
     * compile-time constant, so cacheHandler can use it even though it is declared later.
     */
    private final int cacheMsgWhat = 1001;
    /**
     * Must run after rootView is inflated: it looks up every view, restores stored values into
     * them, and only then attaches listeners.
     */
    public void initViews() {
        notifyEnabled = PreferenceHelper.ins().getBooleanShareData("is_notify", true);

        rootView.findViewById(R.id.bt_setting_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isMultiClick()) {
                    boolean k = AppConfig.testFlag;
                }
            }
        });


        // styleOptions is a field, so it is emptied before each initViews adds the four entries.
        styleOptions.clear();
        styleOptions.add("跟随系统");
        styleOptions.add("根据时辰（白天黑夜）");
        styleOptions.add("只设置日间模式");
        styleOptions.add("只设置夜间模式");
        aboutLayout = rootView.findViewById(R.id.user_about);
        switchNotifyLayout = rootView.findViewById(R.id.switch_notify_rel);
        notifyLayout = rootView.findViewById(R.id.notify_rel);
        pushTimeLayout = rootView.findViewById(R.id.st_push_infrom_time_rel);
        noDisturbSwitch = rootView.findViewById(R.id.st_push_infrom_time);
        noDisturbSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("no_distur", false));
        eliminateCacheLayout = rootView.findViewById(R.id.rl_eliminate_cache);
        priorityLayout = rootView.findViewById(R.id.rl_priority);
        checkVersionLayout = rootView.findViewById(R.id.check_version);
        deleteUserView = rootView.findViewById(R.id.user_delect);
        checkScoreLayout = rootView.findViewById(R.id.check_dafen);
        checkScoreLayout.setVisibility(View.GONE);
        versionText = rootView.findViewById(R.id.version_tx);
        cacheText = rootView.findViewById(R.id.tv_cache);
        styleText = rootView.findViewById(R.id.tv_style);
        // The stored index picks the label from styleOptions, so it must stay within 0 to 3; the
        // default 0 shows the first label.
        int style = PreferenceHelper.ins().getIntShareData("system_style", 0);
        styleText.setText("" + styleOptions.get(style));
        styleLayout = rootView.findViewById(R.id.rl_style);
        // The style row stays visible only when "applock" is stored as 0; with the default of 1 it
        // is hidden.
        int appLock = PreferenceHelper.ins().getIntShareData("applock", 1);
        if (appLock != 0)
            styleLayout.setVisibility(View.GONE);

        operatorRemindSwitch = rootView.findViewById(R.id.operator_ramind);
        autoPlayNextSwitch = rootView.findViewById(R.id.auto_play_next);
        operatorDownloadSwitch = rootView.findViewById(R.id.operator_dowload);
        autoPlayNextSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("auto_play_next", false));
        operatorRemindSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false));
        operatorDownloadSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false));
        rootView.findViewById(R.id.title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean k = AppConfig.debugFlag;
                return false;
            }
        });
        // The logout and delete rows follow the login state at the moment the views are bound.
        if (UserManager.ins().isLogin()) {
            deleteUserView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.return_login).setVisibility(View.VISIBLE);
        } else {
            deleteUserView.setVisibility(View.GONE);
            rootView.findViewById(R.id.return_login).setVisibility(View.GONE);
        }
        // The thread only drops any pending cache message and queues a fresh one; the size itself
        // is computed in cacheHandler. A repeated initViews call therefore replaces an earlier
        // queued update rather than adding a second one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                cacheHandler.removeMessages(cacheMsgWhat);
                cacheHandler.sendEmptyMessage(cacheMsgWhat);

            }
        }).start();
        recommendSwitch = rootView.findViewById(R.id.v_tj);
        recommendSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("C_TJ", true));
        // Besides storing the choice under "C_TJ", each change sets AppConfig.recommendChanged to
        // true.
        recommendSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.ins().storeBooleanShareData("C_TJ", isChecked);
                PreferenceHelper.ins().commit();
                AppConfig.recommendChanged = true;
            }
        });
        pushSwitch = rootView.findViewById(R.id.st_push_infrom);
        pushSwitch.setChecked(notifyEnabled);
        // onResume later hides the push time row anyway, so this choice lasts only until the
        // fragment resumes.
        if (notifyEnabled)
            pushTimeLayout.setVisibility(View.VISIBLE);
        else
            pushTimeLayout.setVisibility(View.GONE);
        wifiRemindSwitch = rootView.findViewById(R.id.wifi_ramind);
        wifiRemindSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("wifi_remind", true));
        videoSwitch = rootView.findViewById(R.id.setting_shoushi);
        videoSwitch.setChecked(PreferenceHelper.ins().getBooleanShareData("video_switch", true));
        serviceLayout = rootView.findViewById(R.id.setting_service);

        userProtLayout = rootView.findViewById(R.id.user_prot);
        privacyLayout = rootView.findViewById(R.id.yinsi);
        rootView.findViewById(R.id.rl_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rootView.findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.finish(getContext());
            }
        });

        // The status bar mode is changed only when the app is not in night mode.
        if (!AppConfig.isNightMode(getContext())) {
            StatusBarUtil.setStatusBarMode(getActivity(), true);
        }
        versionText.setText(AppInfoUtil.getVersionName(getContext()));
        // The legal and third-party pages open in MyVideoPlayActivity's web view, each with a
        // title and a URL taken from API_User.
        rootView.findViewById(R.id.sanfang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyVideoPlayActivity.startVideoWebView(getContext(),
                        "第三方SDK服务信息清单",
                        API_User.ins().getUserCommonTable());
            }
        });
        rootView.findViewById(R.id.user_prot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyVideoPlayActivity.startVideoWebView(getContext(),
                        "用户协议",
                        API_User.ins().getUserUprot());
            }
        });
        rootView.findViewById(R.id.tv_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the literal "0 kb", the same text the popup's success callback
                // writes, so tapping again after a clear shows the no-cache toast instead of the
                // popup. Any other size text opens EliminatePopup.
                if (cacheText.getText().equals("0 kb")) {
                    ToastUtil.showToast("当前没有缓存噢！");
                } else
                    new EliminatePopup(getActivity(), new EliminatePopup.CacelCallBack() {
                        @Override
                        public void cacelSucceed() {
                            cacheText.setText("0 kb");
                        }
                    }).show();
            }
        });


        rootView.findViewById(R.id.yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audit log is uploaded only when versionMode is 0; the privacy page opens in
                // every case.
                if (AppConfig.versionMode == 0) {
                    AuditLogUtil.uplog(4);
                }
                LogUtil.debug("打印隐私链接" + API_User.ins().getUserPrivacy());
                MyVideoPlayActivity.startVideoWebView(getContext(),
                        "隐私政策",
                        API_User.ins().getUserPrivacy());
            }
        });
        rootView.findViewById(R.id.check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        fontBigText = rootView.findViewById(R.id.font_big);
        fontMiddleText = rootView.findViewById(R.id.font_middle);
        fontSmallText = rootView.findViewById(R.id.font_small);
        // Applies the stored font choice (default "middle"); setFontSize also writes that value
        // back to preferences.
        setFontSize(PreferenceHelper.ins().getStringShareData("font", "middle"));
        // The font buttons and the notification, service, logout and delete rows all share onClick
        // above.
        fontBigText.setOnClickListener(this);
        fontMiddleText.setOnClickListener(this);
        fontSmallText.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        rootView.findViewById(R.id.return_login).setOnClickListener(this);
        deleteUserView.setOnClickListener(this);
        noDisturbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.ins().storeBooleanShareData("no_distur", isChecked);
                PreferenceHelper.ins().commit();
            }
        });
        // Only shows or hides the push time row; the push choice itself is not stored by this
        // listener.
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pushTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    pushTimeLayout.setVisibility(View.GONE);
                }

            }
        });

        autoPlayNextSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.ins().storeBooleanShareData("auto_play_next", isChecked);
                PreferenceHelper.ins().commit();
            }
        });

        styleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.privacylistDialog(getContext(), true, new StringSelectAdapter.OnItemSelectListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onItemSelect(int position, String result) {
                        // Picking the label already shown does nothing. Otherwise the screen is
                        // finished first, and 500 ms later cacheHandler applies the night mode and
                        // stores the position under "system_style". For example, position 3 sets
                        // MODE_NIGHT_YES and stores 3.
                        if (TextUtils.equals(styleText.getText().toString(), styleOptions.get(position)))
                            return;
                        Utils.finish(getContext());
                        cacheHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                switch (position) {
                                    case 1: {
                                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                                        PreferenceHelper.ins().storeIntShareData("system_style", position);
                                        break;
                                    }
                                    case 0: {
                                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                        PreferenceHelper.ins().storeIntShareData("system_style", position);
                                        break;
                                    }
                                    case 2: {
                                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                        PreferenceHelper.ins().storeIntShareData("system_style", position);
                                        break;
                                    }
                                    case 3: {
                                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                        PreferenceHelper.ins().storeIntShareData("system_style", position);
                                        break;
                                    }
                                }
                                PreferenceHelper.ins().commit();
                            }
                        }, 500);


                    }
                }, styleOptions, "请选择主题规则");
            }
        });
        operatorRemindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on stores nothing here and shows the network play dialog. If
                // that dialog is cancelled while "OPERATOR_RAMIND" is still false, the switch is
                // set back off, which re-enters this listener through the else branch and stores
                // false.
                if (isChecked) {
                    Dialog dialog = DialogUtils.networkPlayDialog(getActivity(), false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            boolean data = PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false);
                            if (!data) {
                                operatorRemindSwitch.setChecked(false);
                            }
                        }
                    });
                } else {
                    PreferenceHelper.ins().storeBooleanShareData("OPERATOR_RAMIND", isChecked);
                    PreferenceHelper.ins().commit();
                }
            }
        });
        operatorDownloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same flow as the play reminder above, using the download dialog and the
                // "OPERATOR_DOWLOAD" flag.
                if (isChecked) {
                    Dialog dialog = DialogUtils.networkDowloadDialog(getActivity(), false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            boolean data = PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false);
                            if (!data) {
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
        videoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.ins().storeBooleanShareData("video_switch", isChecked);
                PreferenceHelper.ins().commit();
            }
        });
        wifiRemindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The one toggle is written under both "wifi_remind" and "wifi_is_remind", so the
                // two keys always hold the same value.
                PreferenceHelper.ins().storeBooleanShareData("wifi_remind", isChecked);
                PreferenceHelper.ins().storeBooleanShareData("wifi_is_remind", isChecked);
                PreferenceHelper.ins().commit();
                PreferenceHelper.ins().commit();
            }
        });
    }

    /**
     * Requested before an update download on versions below Android 11.
     */
    private final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Stores the chosen size under "font" and highlights its button with white text and its own
     * background shape. The other two buttons go back to main_color text with no background, and
     * an unmatched type changes nothing.
     */
    private void setFontSize(String type) {
        switch (type) {
            case "big":
                PreferenceHelper.ins().storeShareStringData("font", "big");
                PreferenceHelper.ins().commit();
                fontBigText.setTextColor(getResources().getColor(R.color.white));
                fontMiddleText.setTextColor(getResources().getColor(R.color.main_color));
                fontSmallText.setTextColor(getResources().getColor(R.color.main_color));
                fontBigText.setBackgroundResource(R.drawable.shape_font_big_bg);
                fontMiddleText.setBackground(null);
                fontSmallText.setBackground(null);
                break;
            case "middle":
                PreferenceHelper.ins().storeShareStringData("font", "middle");
                PreferenceHelper.ins().commit();
                fontBigText.setTextColor(getResources().getColor(R.color.main_color));
                fontMiddleText.setTextColor(getResources().getColor(R.color.white));
                fontSmallText.setTextColor(getResources().getColor(R.color.main_color));
                fontBigText.setBackground(null);
                fontMiddleText.setBackgroundResource(R.drawable.shape_font_middle_bg);
                fontSmallText.setBackground(null);
                break;
            case "small":
                PreferenceHelper.ins().storeShareStringData("font", "small");
                PreferenceHelper.ins().commit();
                fontBigText.setTextColor(getResources().getColor(R.color.main_color));
                fontMiddleText.setTextColor(getResources().getColor(R.color.main_color));
                fontSmallText.setTextColor(getResources().getColor(R.color.white));
                fontBigText.setBackground(null);
                fontMiddleText.setBackground(null);
                fontSmallText.setBackgroundResource(R.drawable.shape_font_small_bg);
                break;
        }
    }

    private void handleUpdate(UpdataBean updataBean) {
        // A null bean is ignored. Force update is on only when getForce_update() returns exactly
        // 1.
        if (updataBean != null) {
            try {
                boolean forceUpdate = false;
                if (updataBean.getForce_update() == 1) {
                    forceUpdate = true;
                }
                String newVersion = updataBean.getVersion();
                String introduce = updataBean.getIntro();
                String mixVersion = updataBean.getVersion_code();
                String updateUrl = updataBean.getDownload_url();
                try {
                    // A version that does not parse as an integer becomes "0". For example,
                    // "1.2.5" becomes 0, so no update is found, while "125" against an installed
                    // code of 120 opens the dialog.
                    Integer.parseInt(newVersion);
                } catch (Exception e) {
                    newVersion = "0";
                }
                LogUtil.print("打印当前版本" + AppInfoUtil.getVersionCode(getContext()) + "打印最新版本" + Integer.parseInt(newVersion) + "是否强更" + updataBean.getForce_update());
                if (AppInfoUtil.getVersionCode(getContext()) < Integer.parseInt(newVersion)) {
                    XInKaDialog inKaDialog = new XInKaDialog(getContext(), updateUrl, forceUpdate);
                    // A forced update dialog cannot be closed by touching outside it or by
                    // pressing back; an optional one can.
                    if (forceUpdate) {
                        inKaDialog.setCanceledOnTouchOutside(false);
                        inKaDialog.setCancelable(false);
                    } else {
                        inKaDialog.setCanceledOnTouchOutside(true);
                        inKaDialog.setCancelable(true);
                    }
                    inKaDialog.setTextDes(introduce, mixVersion);
                    inKaDialog.setButton1(new XInKaDialog.OnButtonClickListener() {
                        @Override
                        public boolean onClick() {
                            // From Android 11 (API 30) the download starts directly. Below that,
                            // an explanation dialog stays open while storage permission is
                            // requested and is closed on either answer; a denial also shows a
                            // toast and calls Utils.LocalIntent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                inKaDialog.updata();
                                return true;
                            }
                            Dialog dialog = DialogUtils.toastDialogMain(getContext(), true, "存储权限说明", "      " + AppConfig.getString(R.string.app_name) + "正在向您获取\"存储权限\",同意后将允许" + AppConfig.getString(R.string.app_name) + "下载的升级apk文件保存到本地，以供安装。如果您拒绝此权限，将会影响本次下载；");
                            PermissionUtil.requestPermission(getContext(),
                                    storagePermissions,
                                    new OnPermissionListener() {
                                        @Override
                                        public void onGranted() {
                                            inKaDialog.updata();
                                            dialog.cancel();
                                        }

                                        @Override
                                        public void onDenied() {
                                            dialog.cancel();
                                            ToastUtil.showBottomToast("下载时需要您打开存储权限！");
                                            Utils.LocalIntent(getContext());
                                        }
                                    });
                            return true;
                        }

                    });
                    // forceUpdate is copied into an effectively final local so the anonymous
                    // listener below can capture it.
                    boolean finalForceUpdate = forceUpdate;
                    inKaDialog.setButton2(forceUpdate, new XInKaDialog.OnButtonClickListener() {
                        @Override
                        public boolean onClick() {
                            inKaDialog.cancel();
                            // For a forced update, declining also finishes MainActivity through
                            // its static instance when that instance is set.
                            if (finalForceUpdate && MainActivity.instance != null)
                                MainActivity.instance.finish();
                            return true;
                        }

                    });
                    inKaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                    Window window = inKaDialog.getWindow();
                    // getWindow can return null, so the animation style is set only when a window
                    // exists.
                    if (window != null) {
                        window.setWindowAnimations(R.style.mydialog);
                    }
                    inKaDialog.show();
                } else
                    ToastUtil.showToast("当前已经是最新版本");
            } catch (Exception e) {
                // Any exception while reading the bean or building the dialog is caught here and
                // only printed.
                e.printStackTrace();
            }


        }
    }

    /**
     * Opens the system page for this app's notification settings, started for result with request
     * code 1001 from the given activity rather than from the fragment.
     */
    private void openNotificationSettings(Activity context) {
        ApplicationInfo info = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = info.uid;

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The intent carries both the provider extra keys and the "app_package"/"app_uid"
                // extras together.
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                localIntent.putExtra("app_package", packageName);
                localIntent.putExtra("app_uid", uid);
                context.startActivityForResult(localIntent, 1001);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + getContext().getPackageName()));
                context.startActivityForResult(localIntent, 1001);
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivityForResult(intent, 1001);
            }
        } catch (Exception e) {
            // If any launch above throws, for example because no activity handles the intent, the
            // general settings page opens instead.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivityForResult(intent, 1001);
        }

    }
}
