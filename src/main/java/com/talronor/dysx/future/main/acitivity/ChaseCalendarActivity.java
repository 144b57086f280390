/*
 * Shows a schedule screen: a horizontal row of day tabs above a ViewPager with one fragment per
 * inner list of videos. initView binds the views and starts the loading animation. initData sets
 * up the tab row and requests the calendar list. On a 200 response it parses the body with Gson,
 * hides the loader, builds the pages and tab labels, and opens index 3. Tab taps reach the pager
 * through v_page::setCurrentItem, so day_list and the page list must share the same order.
 */
package com.talronor.dysx.future.main.acitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talronor.dysx.R;
import com.talronor.dysx.server.api.API_TV;
import com.talronor.dysx.server.entry.ChaseListInfo;
import com.talronor.dysx.server.entry.VideoModel;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.future.main.fragment.ChaseDayFragment;
import com.talronor.dysx.utils.adapter.CalanderFragmentAdapter;
import com.talronor.dysx.utils.adapter.TextListAdapter;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;

import java.util.ArrayList;

/**
 * 追番日历
 */
public class ChaseCalendarActivity extends BaseActivity {

    private WrapRecyclerView rv_tab;
    private ViewPager v_page;
    /**
     * Only ever appended to and never cleared, so each successful response adds pages after any
     * already present.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<ChaseListInfo.DayList> day_list;
    private ImageView iv_load_bg;

    public static void statActivity(Context context) {
        Intent intent = new Intent(context, ChaseCalendarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局方向为横向（默认是纵向）
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rv_tab.setLayoutManager(linearLayoutManager);
        v_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        API_TV.ins().getCalendarList("", new StringResponseCallback() {
            @Override
            public boolean onStringResponse(String response, int code, String msg, int id, boolean isCache) {
                // Any other code leaves the loading animation running and builds no pages.
                if (code == 200) {
                    iv_load_bg.setVisibility(View.GONE);
                    ChaseListInfo chaseListInfo = new Gson().fromJson(response, ChaseListInfo.class);
                    day_list = chaseListInfo.getDay_list();
                    ArrayList<ArrayList<VideoModel>> listBean = chaseListInfo.getList();
                    // Page i is built from list entry i, while tab i is labelled from day_list
                    // entry i; both lists come from the same response.
                    for (int i = 0; i < listBean.size(); i++) {
                        fragments.add(ChaseDayFragment.newInstance(listBean.get(i)));
                    }
                    // Each tab label is the week text, a line break, then the date text. For
                    // example, week "Mon" puts "Mon" on the first line and the date below it.
                    rv_tab.setAdapter(new TextListAdapter<>(day_list, day -> day.getWeek() + "\n" + day.getDate(), v_page::setCurrentItem));
                    CalanderFragmentAdapter adapter = new CalanderFragmentAdapter(getSupportFragmentManager(), fragments);
                    v_page.setAdapter(adapter);
                    // Opens the fourth page. ViewPager clamps an index past the end to the last
                    // page, so with fewer than four entries the last page is shown.
                    v_page.setCurrentItem(3);
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.iv_back).setOnClickListener(this);
        rv_tab = findViewById(R.id.rv_tab);
        v_page = findViewById(R.id.v_page);
        iv_load_bg = findViewById(R.id.iv_load_bg);
        // The layout must give iv_load_bg an animation-list background, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_load_bg.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back://返回
                // Skips a second finish() when the activity is already finishing.
                if (isFinishing()) {
                    return;
                }
                finish();
                break;
        }
    }

}
