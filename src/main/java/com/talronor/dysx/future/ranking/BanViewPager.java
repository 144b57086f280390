/*
 * Sizes the pager to the page being shown, with swiping off by default. After
 * initPageStates(count), each updatePageHeight(position) first files the height measured for the
 * page being left into heightCache, then either applies that page's cached height through its
 * layout params or requests a layout so onMeasure measures an unseen page. onMeasure takes the
 * tallest child for an unseen page and the cached height for a seen one.
 */
package com.talronor.dysx.future.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BanViewPager extends ViewPager {
    /**
     * True by default: touches are neither intercepted nor consumed, so swiping does nothing until
     * setNoScroll(false).
     */
    private boolean noScroll = true;

    /**
     * 新页面测量得到的高度
     */
    private int measuredHeight = 0;

    /**
     * 上次显示的页面
     */
    private int lastPosition = 0;

    /**
     * 当前的页面
     */
    private int currentPosition = 0;

    /**
     * 高度的缓存，key为页面下标，value为高度
     */
    private HashMap<Integer, Integer> heightCache = new LinkedHashMap<Integer, Integer>();

    /**
     * 页面的状态，是否显示过
     */
    private HashMap<Integer, Boolean> pageMeasuredFlags = new LinkedHashMap<Integer, Boolean>();// 记录页面是否曾经展示过

    public BanViewPager(Context context) {
        super(context);
    }

    public BanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化各页面的状态
     *
     * @param count 页面数量
     */
    public void initPageStates(int count) {
        // heightCache is not cleared here, and flags exist only for 0 to count - 1; a position
        // outside that range reaching updatePageHeight or onMeasure unboxes a null and throws.
        measuredHeight = 0;
        lastPosition = 0;
        currentPosition = 0;
        for (int i = 0; i < count; i++) {
            pageMeasuredFlags.put(i, false);
        }
    }

    /**
     * 设置ViewPager高度只需要调用这个即可
     *
     * @param position 第几页
     */
    public void updatePageHeight(int position) {
        currentPosition = position;
        if (pageMeasuredFlags.size() > 0) {
            recordHeight(); // 先记录上一页的高度
            // Trace with 3 pages: page 0 measures 800 px; updatePageHeight(1) caches 0 as 800 and
            // re-measures page 1 at 1200; updatePageHeight(0) caches 1 as 1200 and sets height 800
            // directly.
            if (pageMeasuredFlags.get(position)) {  // 已经显示过的，直接取高度
                int h = 0;
                if (heightCache.get(position) != null) {
                    h = heightCache.get(position);
                }
                // Assumes the parent is a LinearLayout; other layout params make this cast throw.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                } else {
                    params.height = h;
                }
                setLayoutParams(params);
            } else {
                requestLayout(); // 新页面重新测量高度
            }
            lastPosition = position;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no page states the height stays 0, so the pager is measured exactly 0 tall.
        int height = 0;
        if (pageMeasuredFlags.size() > 0) {
            // recordHeight sets the flag and the cached height together, so a page flagged as seen
            // always has a height to unbox.
            if (pageMeasuredFlags.get(currentPosition)) {
                // 已经显示过的页面，直接获得它的高度
                height = heightCache.get(currentPosition);
            } else {
                //如果是新的页面，遍历子View，重新测量和View的尺寸
                for (int i = 0; i < getChildCount(); i++) {
                    // Every attached child is measured with unlimited height, including off-screen
                    // pages the ViewPager keeps, so the result is the tallest of them.
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if (h > height) {// 采用最大的view的高度
                        height = h;
                    }
                }
                measuredHeight = height;
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 记录上一页的信息,高度及显示状态等
     */
    private void recordHeight() {
        // Only the first departure from a page is recorded; later measurements never update that
        // page's cached height.
        if (!pageMeasuredFlags.get(lastPosition)) {
            pageMeasuredFlags.put(lastPosition, true);
            heightCache.put(lastPosition, measuredHeight);
        }
    }
}
