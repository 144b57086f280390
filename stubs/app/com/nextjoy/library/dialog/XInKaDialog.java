// Stand-in for the in-house library's update dialog (com.nextjoy.library), which can't be had:
// shows the new version's notes with two buttons; updata() downloads the package at the given
// address into the app's storage and hands it to the package installer.
package com.nextjoy.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nextjoy.library.net.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;

public class XInKaDialog extends Dialog {
    private final String downloadUrl;
    private final TextView textView;
    private final Button button1;
    private final Button button2;

    public interface OnButtonClickListener {
        boolean onClick();
    }

    public XInKaDialog(Context context, String downloadUrl, boolean force) {
        super(context);
        this.downloadUrl = downloadUrl;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        textView = new TextView(context);
        button1 = new Button(context);
        button1.setText("立即更新");
        button2 = new Button(context);
        layout.addView(textView);
        layout.addView(button1);
        layout.addView(button2);
        setContentView(layout);
    }

    public void setTextDes(String intro, String versionName) {
        textView.setText("发现新版本 " + versionName + "\n" + intro);
    }

    public void setButton1(OnButtonClickListener listener) {
        button1.setOnClickListener(v -> listener.onClick());
    }

    public void setButton2(boolean force, OnButtonClickListener listener) {
        button2.setText(force ? "退出应用" : "以后再说");
        button2.setOnClickListener(v -> listener.onClick());
    }

    public void updata() {
        Context context = getContext();
        File apk = new File(context.getFilesDir(), "update/update.apk");
        new Thread(() -> {
            boolean done;
            try {
                byte[] body = HttpHelper.download(downloadUrl);
                apk.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(apk)) {
                    out.write(body);
                }
                done = true;
            } catch (Exception e) {
                done = false;
            }
            boolean finalDone = done;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!finalDone) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            });
        }).start();
    }
}
