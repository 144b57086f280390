/*
 * Shows a tabbed screen whose tabs come from a network list: each entry becomes a title in a
 * MagicIndicator strip and a MaJiaFragment page in a ViewPager. onCreate sets its own layout,
 * binds the two views, creates the empty pager adapter and fires the tab request. tabCallBack
 * parses a non-empty 200 response and hands it to initMainTabs, which builds the titles, the line
 * indicator and the pages. The adapter created in onCreate is filled by that path before it is
 * attached to the pager.
 */
package com.talronor.dysx.future.main.acitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talronor.dysx.R;
import com.talronor.dysx.future.main.fragment.MaJiaFragment;
import com.talronor.dysx.server.api.API_TV;
import com.talronor.dysx.server.entry.VideoTab;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.utils.GsonUtils;
import com.talronor.dysx.utils.adapter.TabAdapter;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.UIUtil;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.CommonNavigatorAdapter;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/*  麻甲用的*/
public class MaJiaActivity extends BaseActivity {

    private MagicIndicator magicIndicator;
    private ViewPager fragmentViewPager;

    private TabAdapter fragmentPagerAdapter;//绑定viewpager的adapter
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Passed as the request tag for the tab list call.
     */
    private String TAG = "MaJiaActivity";

    public static void startActivity(Context context){
        Intent intent = new Intent(context, MaJiaActivity.class);
        context.startActivity( intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off swipe-back and makes the status bar transparent with light-mode content before
        // the layout is set.
        setSwipeBackEnable(false);
        StatusBarUtil.setTransparent( this);
        StatusBarUtil.setLightMode(this, true);
        setContentView(R.layout.activity_majia);
        magicIndicator = findViewById(R.id.magic_indicator);
        fragmentViewPager = findViewById(R.id.view_pager);

        fragmentPagerAdapter = new TabAdapter(getSupportFragmentManager());
        // tabCallBack is a field initialiser, so it already exists when onCreate passes it here;
        // the response arrives later through it.
        API_TV.ins().getTabList(TAG, tabCallBack);
    }

    StringResponseCallback tabCallBack = new StringResponseCallback() {
        @Override
        public boolean onStringResponse(String json, int code, String msg, int id, boolean isCache) {


            // Empty bodies and non-200 codes are dropped without any message, leaving the screen
            // with no tabs or pages.
            if(!TextUtils.isEmpty( json) && code== 200 ){

                VideoTab tabs = GsonUtils.json2Bean(json, VideoTab.class);
                initMainTabs( tabs );
            }

            return false;
        }

    };

    private void initMainTabs(VideoTab tabs) {

        CommonNavigator commonNavigator = new CommonNavigator( this);
        //添加viewpager滑动切换事件监听
        fragmentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero when tabs is null or its list is empty, otherwise one title per
                // entry; with three entries the strip shows three titles.
                return null!=tabs && tabs.getList().size()>0 ? tabs.getList().size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabs.getList().get(i).getName());
                titleView.setTextSize(17);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#567CE7"));
                //分别给每个tab绑定点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured index i, so title i selects page i, which is the
                        // fragment added for entry i below.
                        fragmentViewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Offsets the line by 3 dp and rounds it with a 1.5 dp radius, both converted to
                // pixels for this screen's density.
                indicator.setYOffset(UIUtil.dip2px(context, 3.0));
                indicator.setColors(Color.parseColor("#557CE7"));
                indicator.setRoundRadius(UIUtil.dip2px(context,1.5));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        //将mIndicator和ViewPager进行绑定
        ViewPagerHelper.bind(magicIndicator, fragmentViewPager);
        //初始化tab，将tab fragment绑定到viewpager
        if(null==tabs || tabs.getList().size()==0)
            return;
        // The strip is already set up above, but with no tabs the method returns before this loop,
        // so the ViewPager never gets an adapter. Otherwise each entry adds one fragment built
        // from its column id and name, titled with the same name.
        for(int i=0;i<tabs.getList().size();i++){
            MaJiaFragment maJiaFragment = MaJiaFragment.newInstance(tabs.getList().get(i).getColumn_id(),   tabs.getList().get(i).getName());
            fragmentPagerAdapter.addFragment(maJiaFragment, tabs.getList().get(i).getName());
        }
        // Attached only after every fragment is added, so the pager's first page count includes
        // every tab.
        fragmentViewPager.setAdapter( fragmentPagerAdapter);

    }


}
