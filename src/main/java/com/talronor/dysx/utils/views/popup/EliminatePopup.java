/*
 * Shows a confirm dialog; only the positive button clears the cache through DataCleanManager and
 * then calls the callback, while cancelling just closes the dialog.
 */
package com.talronor.dysx.utils.views.popup;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.talronor.dysx.utils.DataCleanManager;

/**
 * Asks before clearing the cache; a confirmed clear is reported to the callback.
 */
public class EliminatePopup {
    private final FragmentActivity activity;
    private final CacelCallBack callBack;

    public interface CacelCallBack {
        void cacelSucceed();
    }

    public EliminatePopup(FragmentActivity activity, CacelCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("确定清除缓存吗？")
                .setPositiveButton("清除", (d, which) -> {
                    // The clear runs on the main thread inside the button handler, and the
                    // callback follows only after it returns.
                    DataCleanManager.Companion.clearAllCache(activity);
                    callBack.cacelSucceed();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
