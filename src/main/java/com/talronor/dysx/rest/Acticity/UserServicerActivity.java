/*
 * Opens the backend's /page/service page in a full-screen WebView built in code without a layout;
 * the base address comes from AppConfig.getServerUrl.
 */
package com.talronor.dysx.rest.Acticity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talronor.dysx.AppConfig;
import com.talronor.dysx.utils.BaseActivity;

/**
 * Customer service: the backend's service page in a web view.
 */
public class UserServicerActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserServicerActivity.class));
    }

    @Override
    public void initView() {
        WebView web = new WebView(this);
        // With a plain WebViewClient, links open inside this view instead of another app.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(AppConfig.getServerUrl() + "/page/service");
    }
}
