/*
 * Shows a web video page full-screen in a WebView under a custom title bar, opened through
 * startVideoWebView with the page URL and title as intent extras. initWebView reads those extras,
 * wires the back button and picks a page-cleanup script into js_load by matching substrings of the
 * URL. MyWebViewClient runs that script one second after each page finishes loading. It also
 * counts navigation requests in mJumpPage, so the back button steps through WebView history and
 * hides itself once the count drops back to zero.
 */
package com.talronor.dysx.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talronor.dysx.R;
import com.talronor.dysx.wearch.weather.FragmentScene;
import com.talronor.dysx.utils.ToastUtil;
import com.nextjoy.library.log.LogUtil;

public class MyVideoPlayActivity extends AppCompatActivity {

    private WebView my_web;

    private View ib_back_close;

    private TextView titleView;

    private View title_bar;

    private String url = "";

    private String title = "";


    public boolean isloginde = false;

    private int mJumpPage = 0;

    /**
     * An empty or null URL shows a centered toast and starts nothing, so an activity launched this
     * way always gets a non-empty url extra.
     */
    public static void startVideoWebView(Context context,String  title,String url){
        if (TextUtils.isEmpty(url)){
            ToastUtil.showCenterToast("获取播放数据失败");
            return;
        }
        Intent intent = new Intent(context,MyVideoPlayActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags and the fullscreen layout flag let content draw under the status bar;
        // the v_title spacer sized below makes room for it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_video_test);
        initWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initWebView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        my_web = findViewById(R.id.my_web);
        titleView = findViewById(R.id.title);
        ib_back_close = findViewById(R.id.ib_back);
        title_bar = findViewById(R.id.title_bar);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        titleView.setText(title+"");
        // The spacer takes the status bar height so the title bar starts below the status bar
        // despite the fullscreen layout.
        findViewById(R.id.v_title).getLayoutParams().height = FragmentScene.getStatusBarHeight(this);
        ib_back_close.setOnClickListener(v -> {
            if (!isFinishing()){
                finish();
            }

        });
        // Back steps through the WebView's own history while there is any, decrementing mJumpPage.
        // For example, after two followed links the count is 2; the first tap leaves 1 and the
        // second leaves 0 and hides the button. With no history left, the tap finishes the
        // activity.
        findViewById(R.id.ib_back).setOnClickListener(v -> {
            if (my_web != null && my_web.canGoBack()) {
                my_web.goBack();
                mJumpPage--;
                if (mJumpPage<=0){
                    ib_back_close.setVisibility(View.GONE);
                }
            } else {
                if (!isFinishing()){
                    finish();
                }
            }
        });
        // The branches are tested in order, so a URL matching several groups gets only the first
        // group's script, and a URL matching none leaves js_load empty so no delayed script runs.
        // Each script defines removeElement, which detaches a node from its parent inside
        // try/catch. A class absent from the page yields undefined, whose error is caught, so the
        // remaining calls still run. The javascript: prefix makes loadUrl evaluate the text in the
        // current page rather than navigate.
        if (url.contains("iqiyi")){
            js_load = "javascript:function removeElement(_element){\n" +
                    "  try{\n" +
                    "        var _parentElement = _element.parentNode;\n" +
                    "         if(_parentElement){\n" +
                    "                _parentElement.removeChild(_element);\n" +
                    "         }\n" +
                    "    }catch(error){\n" +
                    "        console.log(error.name + \"：\" + error.message )\n" +
                    "    }\n" +
                    "}\n" +
                    "removeElement(document.getElementsByClassName('m-iqyGuide-layer')[0]);\n" +
                    "removeElement(document.getElementsByClassName('m-iqylink-guide')[0]);\n" +
                    "removeElement(document.getElementsByClassName('video-action-btn')[1]);\n" +
                    "removeElement(document.getElementsByClassName('video-action-btn')[0]);\n" +
                    "removeElement(document.getElementsByClassName('iqyGuide-item')[0]);\n" +
                    "removeElement(document.getElementsByClassName('toolBar-item')[1]);\n" +
                    "removeElement(document.getElementsByClassName('toolBar-item')[0]);\n";
        }else if (url.contains("mgtv")||url.contains("imgotv")){
            js_load = "javascript:function removeElement(_element){\n" +
                    "  try{\n" +
                    "         var _parentElement = _element.parentNode;\n" +
                    "         if(_parentElement){\n" +
                    "                _parentElement.removeChild(_element);\n" +
                    "         }\n" +
                    "    }catch(error){\n" +
                    "    }\n" +
                    "}\n" +
                    "removeElement(document.getElementsByClassName('mg-app-swip mg-app-swip-on')[0]);\n" +
                    "removeElement(document.getElementsByClassName('n-cache')[0]);\n" +
                    "removeElement(document.getElementsByClassName('video-area-bar')[0]);\n";
        }else if (url.contains("youku")||url.contains("youku")){
            js_load = "javascript:function removeElement(_element){\n" +
                    "  try{\n" +
                    "        var _parentElement = _element.parentNode;\n" +
                    "         if(_parentElement){\n" +
                    "                _parentElement.removeChild(_element);\n" +
                    "         }\n" +
                    "    }catch(error){\n" +
                    "        console.log(error.name + \"：\" + error.message )\n" +
                    "    }\n" +
                    "};\n" +
                    "removeElement(document.getElementsByClassName('h5-detail-guide')[0]);\n" +
                    "removeElement(document.getElementsByClassName('h5-detail-vip-guide')[0]);\n" +
                    "removeElement(document.getElementsByClassName('brief-btm')[0]);\n" +
                    "removeElement(document.getElementsByClassName('x61-circle-animated')[0]);\n" +
                    "removeElement(document.getElementsByClassName('downloadApp')[0]);"+"removeElement(document.getElementsByClassName('smartBannerBtn ')[0]);"
            +"removeElement(document.getElementsByClassName('callEnd_box')[0]);";
        }else if (url.contains("qq")||url.contains("qq.com")){
            js_load = "javascript:function removeElement(_element){\n" +
                    "  try{\n" +
                    "        var _parentElement = _element.parentNode;\n" +
                    "         if(_parentElement){\n" +
                    "                _parentElement.removeChild(_element);\n" +
                    "         }\n" +
                    "    }catch(error){\n" +
                    "    }\n" +
                    "};\n" +
                    "removeElement(document.getElementsByClassName('at-app-banner__layer')[0]);\n" +
                    "removeElement(document.getElementsByClassName('at-app-banner__content')[0]);\n" +
                    "removeElement(document.getElementsByClassName('at-app-banner__main-btn')[0]);\n" +
                    "removeElement(document.getElementsByClassName('btn_user_hd js_open_app')[0]);\n" +
                    "removeElement(document.getElementsByClassName('mod_source')[0]);\n" +
                    "removeElement(document.getElementsByClassName('video_function_new')[0]);\n" +
                    "removeElement(document.getElementsByClassName('tvp_app_btn')[0]);"
            +"removeElement(document.getElementsByClassName('player-mask__small-tips')[0]);"
            +"removeElement(document.getElementsByClassName('player_mask')[0]);";
        }

        // JavaScript has to be enabled here or none of the javascript: scripts loaded later would
        // run.
        WebSettings settings = my_web.getSettings();
        my_web.setWebViewClient(new MyWebViewClient());
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true); // 	将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true); //设置支持Js
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true); // 支持放大缩小
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBuiltInZoomControls(true); // 支持缩放
        // The text zoom percentage is the pixel value of a dimension resource, so it changes with
        // screen density.
        settings.setTextZoom((int) getResources().getDimension(R.dimen.sp_38));
        // Loading starts only after the client is set, so onPageFinished for this first page
        // already reaches MyWebViewClient.
        my_web.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // In portrait the back key gets the default activity handling, which does not walk WebView
        // history. In any other orientation it returns false and skips that handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                return super.onKeyDown(keyCode, event);
            else
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty unless initWebView matched a URL group; onPageFinished and shouldOverrideUrlLoading
     * both skip injection while it is empty.
     */
    String js_load = "";

    /**
     * Inner class so it can read js_load, mJumpPage and the views of the enclosing activity.
     */
    protected class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(js_load)){
                // The script is posted to the current thread's looper and runs 1000 ms after the
                // load finishes, not at the moment of the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        my_web.loadUrl(js_load);
                    }
                },1000);
                LogUtil.d("打印执行标准"+js_load);
            }
            // Runs immediately for every finished page, independent of js_load and of which URL
            // group matched.
            my_web.loadUrl("javascript:var _element = document.getElementsByClassName('mod_game_rec')[0];\n" +
                    "var _parentElement = _element.parentNode;\n" +
                    "if (_parentElement) {\n" +
                    "    _parentElement.removeChild(_element);\n" +
                    "}");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation request raises mJumpPage and reveals the back button, whether or
            // not it is then loaded. Web and file URLs go to the default handling, which lets the
            // WebView load them. Any other scheme returns true, so the WebView stays on its
            // current page.
            mJumpPage++;

            ib_back_close.setVisibility(View.VISIBLE);
            LogUtil.d("打印跳转"+url);
            if (url.startsWith("http") || url.startsWith("file") || url.startsWith("https")) {
                return super.shouldOverrideUrlLoading(view, url);
            }else {
                // For such non-web URLs whose text contains one of the substrings tested in
                // initWebView, the cleanup script runs again after one second on the page that
                // stayed loaded.
                if (url.contains("imgotv")&& !TextUtils.isEmpty(js_load)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            my_web.loadUrl(js_load);
                        }
                    },1000);
                    LogUtil.d("打印执行标准"+js_load);
                }
            }
            return true;
        }
    }
}
