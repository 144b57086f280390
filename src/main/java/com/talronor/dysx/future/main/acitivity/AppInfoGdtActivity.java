/*
 * Shows a screen listing a developer name and permission strings passed in by the launcher helper,
 * then turns any web addresses in that text into tappable links. startActivity packs the data into
 * a nested Bundle. initView binds the back button and the text view, and initData reads the Bundle
 * back and appends the lines.
 */
package com.talronor.dysx.future.main.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.talronor.dysx.R;
import com.talronor.dysx.utils.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class AppInfoGdtActivity extends BaseActivity {

    private TextView appinfo;

    /**
     * The extras travel inside a Bundle stored under "bundle", keyed "list" and "gongsi". initData
     * reads exactly these keys, so they must change together.
     */
    public static void startActivity(Context context, ArrayList<String> permissions, String devName) {
        Intent intent = new Intent(context, AppInfoGdtActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list",permissions);
        bundle.putString("gongsi",devName);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Any exception is caught and ignored, such as the one raised when the "bundle" extra is
        // missing, leaving whatever text was appended so far.
        try {
            Bundle bundles = getIntent().getBundleExtra("bundle");
            ArrayList<String> list = bundles.getStringArrayList("list");
            appinfo.append("\t开发者信息\n\n");
            appinfo.append("\t"+bundles.getString("gongsi")+"\n\n");
            appinfo.append("\t权限信息\n\n");
            for (String info:list){
                appinfo.append("\t"+info+"\n");
            }
            //设置超链接模式
            Linkify.TransformFilter filter = new Linkify.TransformFilter() {
                @Override
                public String transformUrl(final Matcher match, String url) {
                    // Returns the matched text unchanged as the link target.
                    return match.group();
                }
            };
            // Runs after all lines are appended, so links cover the whole text.
            Linkify.addLinks(appinfo, Patterns.WEB_URL, null, null, filter);
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appinfogdt;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appinfo = findViewById(R.id.appinfo);
    }
}
