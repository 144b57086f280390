/*
 * Builds platform AlertDialogs, shows each one and returns it already showing, so the caller can
 * dismiss it. The privacy dialogs pass their two buttons to PrivacyBtCallBack. The network dialogs
 * store a flag in PreferenceHelper when turned on. privacylistDialog lists strings through
 * StringSelectAdapter.
 */
package com.talronor.dysx.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;

import com.talronor.dysx.future.res.adapter.StringSelectAdapter;

import java.util.ArrayList;

public class DialogUtils {

    public interface PrivacyBtCallBack {
        void confirm();

        void cancel();
    }

    /** Shows an explanation with an HTML message and returns it. */
    public static Dialog toastDialogMain(Context context, boolean cancelable, String title, String htmlMsg) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(Html.fromHtml(htmlMsg))
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows the fixed default agreement text.
     */
    public static Dialog privacyDialog(Context context, boolean cancelable, PrivacyBtCallBack callBack) {
        return privacyDialog(context, cancelable, callBack,
                "请您阅读并同意《用户协议》和《隐私政策》。我们将严格按照上述协议为您提供服务，保护您的个人信息。");
    }

    /** Asks the user to confirm {@code text}; the answer goes to the callback. */
    public static Dialog privacyDialog(Context context, boolean cancelable, PrivacyBtCallBack callBack, String text) {
        // Each button calls its own callback method. When the dialog is cancelable, dismissing it
        // with back or a tap outside calls neither.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(text)
                .setCancelable(cancelable)
                .setPositiveButton("同意", (d, which) -> callBack.confirm())
                .setNegativeButton("取消", (d, which) -> callBack.cancel())
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog networkPlayDialog(Context context, boolean cancelable) {
        // The play and download dialogs differ only in their message and in the preference key
        // that confirm sets.
        return networkDialog(context, cancelable, "开启后，使用移动网络时也会直接播放视频，可能产生流量费用。", "OPERATOR_RAMIND");
    }

    public static Dialog networkDowloadDialog(Context context, boolean cancelable) {
        return networkDialog(context, cancelable, "开启后，使用移动网络时也会下载视频，可能产生流量费用。", "OPERATOR_DOWLOAD");
    }

    /** Confirm stores {@code key} as true; the other button cancels the dialog. */
    private static Dialog networkDialog(Context context, boolean cancelable, String msg, String key) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("流量提醒")
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton("开启", (d, which) -> {
                    // commit right after the store writes the flag out. The cancel button never
                    // sets the key back to false.
                    PreferenceHelper.ins().storeBooleanShareData(key, true);
                    PreferenceHelper.ins().commit();
                })
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .create();
        dialog.show();
        return dialog;
    }

    /** A pick-one list; the picked row goes to the listener. */
    public static Dialog privacylistDialog(Context context, boolean cancelable, StringSelectAdapter.OnItemSelectListener listener, ArrayList<String> items, String title) {
        // A click gives the row index, and the string at that index in items goes with it, so
        // items must still hold that row when the click comes.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setAdapter(new StringSelectAdapter(context, items), (d, which) -> listener.onItemSelect(which, items.get(which)))
                .create();
        dialog.show();
        return dialog;
    }
}
