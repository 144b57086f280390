/*
 * Builds the app's tab screen in initView, which BaseActivity runs before initData. A fragment tab
 * host is set up on the realtabcontent container and gets three tabs, each with its own inflated
 * tab_item indicator; the "me" tab's indicator supplies the red dot view. initData then starts
 * MainService. The static instance lets other code reach the live activity, for example to call
 * initLocationPermission, and onDestroy clears it.
 */
package com.talronor.dysx.future.main.acitivity;

import android.Manifest;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronor.dysx.R;
import com.talronor.dysx.future.main.service.MainService;
import com.talronor.dysx.future.main.widget.MyFragmentTabHost;
import com.talronor.dysx.future.user.fragment.UserCenterFragment;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.utils.ToastUtil;
import com.talronor.dysx.utils.permission.OnPermissionListener;
import com.talronor.dysx.utils.permission.PermissionUtil;
import com.talronor.dysx.wearch.weather.FragmentScene;
import com.talronor.dysx.wearch.weather.MainFragment;

/**
 * The start: a tab host with the weather, scenery and "me" tabs. It also starts MainService.
 */
public class MainActivity extends BaseActivity {
    public static MainActivity instance;

    /** Red dot on the "me" tab. */
    public ImageView iv_redio;

    private MyFragmentTabHost tabHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        instance = this;
        tabHost = findViewById(android.R.id.tabhost);
        // The host gets its fragment manager and content container here, before any addTab call
        // adds a tab to it.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTab("weather", "天气", MainFragment.class);
        addTab("scene", "风景", FragmentScene.class);
        // addTab returns the tab's own indicator view, so the red dot found in it is the one shown
        // on the "me" tab.
        iv_redio = addTab("me", "我的", UserCenterFragment.class).findViewById(R.id.iv_redio);
    }

    @Override
    public void initData() {
        startService(new Intent(this, MainService.class));
    }

    /**
     * Inflates a tab_item indicator with no parent and sets its title. It registers the fragment
     * class under tag with no arguments, then returns the indicator so callers can reach views
     * inside it.
     */
    private View addTab(String tag, String title, Class<?> fragment) {
        View indicator = getLayoutInflater().inflate(R.layout.tab_item, null);
        ((TextView) indicator.findViewById(R.id.tab_title)).setText(title);
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator), fragment, null);
        return indicator;
    }

    /**
     * Asks for the location permissions for {@code scene}; a refusal is explained with
     * {@code explanation} (HTML).
     */
    public void initLocationPermission(String scene, String explanation) {
        // Fine and coarse location are asked for together. A grant does nothing here; a denial
        // shows the explanation in a toast as plain text, after Html.fromHtml has stripped its
        // tags.
        PermissionUtil.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new OnPermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast(Html.fromHtml(explanation).toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points here, so an old activity destroyed after a
        // new one was created does not null out the new one.
        if (instance == this) {
            instance = null;
        }
    }
}
