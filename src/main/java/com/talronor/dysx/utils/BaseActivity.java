package com.talronor.dysx.utils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the layout from {@link #getLayoutId()} (none when 0), then runs initView and initData.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initView();
        initData();
    }

    protected int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * This build has no swipe-back gesture, so there is nothing to turn on or off.
     */
    public void setSwipeBackEnable(boolean enable) {
    }
}
