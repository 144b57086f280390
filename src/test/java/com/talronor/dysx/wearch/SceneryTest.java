/*
 * Tests the scenery tab's grid, which is built from CityData.imageUrls, and the ImageActivity
 * viewer it opens. Each test switches the TabHost to the "scene" tab and drains the looper before
 * reading rows. The refresh listener is taken from SwipeRefreshLayout's private mListener field by
 * reflection, so onRefresh can be called without a swipe gesture.
 */
package com.talronor.dysx.wearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talronor.dysx.R;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.i.city.CityData;
import com.talronor.dysx.wearch.util.views.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SceneryTest {

    @Test
    public void sceneryGridRefreshesAndOpensTheViewer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("scene");
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        // The grid holds one row per map entry, and the first row shows the map's first key, so
        // row order follows the map's iteration order.
        assertEquals(CityData.imageUrls.size(), grid.getAdapter().getItemCount());
        String firstName = CityData.imageUrls.keySet().iterator().next();
        assertEquals(firstName, ((TextView) grid.getChildAt(0).findViewById(R.id.text_title)).getText().toString());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.sl_list);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Runs the main looper two seconds ahead, within which the refresh must finish, post its
        // toast and keep the same row count.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CityData.imageUrls.size(), grid.getAdapter().getItemCount());

        grid.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Clicking position 1 must start the viewer with startPosition 1, and the viewer's title
        // must match that row's title.
        assertEquals(1, open.getIntExtra("startPosition", -1));
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        String secondName = ((TextView) grid.getChildAt(1).findViewById(R.id.text_title)).getText().toString();
        assertEquals(secondName, ((TextView) viewer.findViewById(R.id.title)).getText().toString());

        // The toast count is taken before a second refresh that is still running when the activity
        // is destroyed; exactly one more toast must still appear afterwards.
        int toasts = ShadowToast.shownToastCount();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        controller.pause().stop().destroy();   // the screen closes before the refresh ends
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void viewerToastsAtBothEndsAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("scene");
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        // The viewer opened at position 0 must toast the first-image message during setup.
        grid.getChildAt(0).performClick();
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("已经是第一张了", ShadowToast.getTextOfLatestToast());
        ViewPager2 pager = viewer.findViewById(R.id.viewPager);
        // Jumping to the last index without animation must raise the last-image toast; the close
        // button must then finish the viewer.
        pager.setCurrentItem(CityData.imageUrls.size() - 1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("已经是最后一张了", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.iv_close).performClick();
        assertTrue(viewer.isFinishing());
    }
}
