/*
 * Robolectric tests for custom views: BanViewPager's height caching and swipe lock,
 * RoundImageView's corner clipping, BackImageView's icon and MyScrollView's scroll callback. Each
 * builds the view in a bare activity and drives measure, layout, drawing or touch directly with
 * fixed sizes.
 */
package com.talronor.dysx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talronor.dysx.future.ranking.BanViewPager;
import com.talronor.dysx.wearch.util.views.BackImageView;
import com.talronor.dysx.wearch.util.views.MyScrollView;
import com.talronor.dysx.wearch.util.views.RoundImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Under an unspecified height spec a plain View measures to its minimum height, giving pages
     * of known height.
     */
    private static View box(Activity a, int height) {
        View v = new View(a);
        v.setMinimumHeight(height);
        return v;
    }

    @Test
    public void banViewPagerMeasuresTallestChildOnceAndBlocksSwipesUntilAllowed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BanViewPager pager = new BanViewPager(a);
        pager.addView(box(a, 300));
        pager.addView(box(a, 520));
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        pager.measure(width, any);
        // Before initPageStates the pager reports zero height even with two children.
        assertEquals(0, pager.getMeasuredHeight());

        pager.initPageStates(2);
        pager.measure(width, any);
        // After initPageStates(2) the pager measures to the taller child, 520 rather than 300.
        assertEquals(520, pager.getMeasuredHeight());

        pager.layout(0, 0, 400, 520);
        pager.updatePageHeight(1);   // leaving page 0 caches its 520; page 1 is measured anew
        assertTrue(pager.isLayoutRequested());
        pager.removeAllViews();
        pager.addView(box(a, 100));
        pager.updatePageHeight(0);
        pager.measure(width, any);
        // The only child is now 100 tall, yet the height stays 520: the cached value for page 0
        // wins over a fresh measure.
        assertEquals(520, pager.getMeasuredHeight());

        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
        // No-scroll is on by default, so the touch is refused; once it is off and an adapter is
        // set, the same down event is consumed.
        assertFalse(pager.onTouchEvent(down));
        pager.setNoScroll(false);
        // An adapter with pages is needed, since ViewPager ignores touches when it has none.
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            public int getCount() { return 2; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int p) { View v = box(a, 10); c.addView(v); return v; }
        });
        assertTrue(pager.onTouchEvent(down));
    }

    /**
     * Native graphics mode makes drawing produce real pixels to read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundImageViewClipsItsCorners() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RoundImageView image = new RoundImageView(a);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        // With FIT_XY the red fills the view, so a transparent corner pixel shows the clip while
        // the centre stays red.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
    }

    @Test
    public void backImageViewShowsTheBackIcon() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BackImageView back = new BackImageView(a);
        // The drawable's shadow records the resource it came from, so the icon is checked by id
        // without pixels.
        assertEquals(R.drawable.ic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myScrollViewReportsNewVerticalOffset() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MyScrollView scroll = new MyScrollView(a);
        LinearLayout content = new LinearLayout(a);
        content.addView(box(a, 2000));
        scroll.addView(content);
        // The 2000-tall content in a 300-tall viewport leaves room to scroll; measure and layout
        // run by hand so scrollTo is not clamped to zero.
        a.setContentView(scroll, new ViewGroup.LayoutParams(400, 300));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 400, 300);
        int[] seen = {-1};
        // A one-slot array lets the lambda write the value; -1 marks that no callback has come
        // yet.
        scroll.setOnScrollListener(distance -> seen[0] = distance);
        scroll.scrollTo(0, 150);
        // The listener is called within scrollTo itself and receives the offset 150.
        assertEquals(150, seen[0]);
    }
}
