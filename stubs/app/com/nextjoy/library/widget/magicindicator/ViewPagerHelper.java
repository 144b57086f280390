// Stand-in for the in-house library's pager binding (com.nextjoy.library.widget.magicindicator):
// the indicator follows the pager's selected page.
package com.nextjoy.library.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
