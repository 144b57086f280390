/*
 * Robolectric tests that drive the video screens against the backend of the TestServers rule. They
 * cover the column activity's tabs and pager, the cursor paging and refresh of a column's grid,
 * the failure-and-retry state, the calendar's day strip with one page per day, and the app-info
 * screen's text and links. The column tests all start from columns(), which waits for the pager
 * adapter to be set. grid() then reaches the grid of the first page the pager laid out.
 */
package com.talronor.dysx.future.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talronor.dysx.R;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.future.main.acitivity.AppInfoGdtActivity;
import com.talronor.dysx.future.main.acitivity.ChaseCalendarActivity;
import com.talronor.dysx.future.main.acitivity.MaJiaActivity;
import com.talronor.dysx.future.main.fragment.MaJiaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    @Rule
    public final TestServers servers = new TestServers();

    /**
     * Sets up the activity and holds it until the pager has an adapter, since the tab and page
     * counts asserted later only exist once the backend's column list has been applied.
     */
    private static MaJiaActivity columns() throws Exception {
        MaJiaActivity activity = Robolectric.buildActivity(MaJiaActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestServers.await(() -> pager.getAdapter() != null);
        return activity;
    }

    private static RecyclerView grid(MaJiaActivity activity) {
        // Uses the pager's first child view, so it returns the grid of whichever page the pager
        // laid out first, not necessarily the selected one.
        return (RecyclerView) ((ViewPager) activity.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.rv_community);
    }

    @Test
    public void columnTabsComeFromTheBackendAndATapSelectsItsPage() throws Exception {
        MaJiaActivity activity = columns();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("热播剧集", pager.getAdapter().getPageTitle(1));
        // The title views sit two levels below magic_indicator; the nested casts assume that view
        // tree and throw ClassCastException if its shape changes.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        assertEquals(3, titles.getChildCount());
        assertEquals("纪录片", ((TextView) titles.getChildAt(2)).getText().toString());
        // Clicking the third title must move the pager to index 2, so title positions map
        // one-to-one onto page positions.
        titles.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MaJiaFragment);
    }

    @Test
    public void columnGridLoadsPagesByCursorUntilAnEmptyPageAndRefreshStartsOver() throws Exception {
        MaJiaActivity activity = columns();
        RecyclerView grid = grid(activity);
        TestServers.await(() -> grid.getAdapter().getItemCount() == 8);   // page "0", then after 106, then an empty page
        // Once the count reaches 8, twenty rounds of about 10 ms with the main looper drained give
        // any further page time to arrive, so the assertion below catches a load that continues
        // past the empty page.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(8, grid.getAdapter().getItemCount());
        MaJiaFragment fragment = (MaJiaFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The refresh must drop the grid back to the 6 items of the first page and then grow to 8
        // again, which shows it restarts from the first cursor instead of appending.
        fragment.onRefreshBegin(null);
        TestServers.await(() -> grid.getAdapter().getItemCount() == 6);
        TestServers.await(() -> grid.getAdapter().getItemCount() == 8);
    }

    @Test
    public void anUnreachableBackendOffersARetryThatLoads() throws Exception {
        MaJiaActivity activity = columns();
        // The server is stopped before the fragment is added, so the fragment's first load fails.
        servers.server.stop();
        MaJiaFragment fragment = MaJiaFragment.newInstance("2", "热播剧集");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = fragment.getView().findViewById(R.id.rv_community);
        ViewGroup container = (ViewGroup) grid.getParent();
        // The state view is taken as the sibling directly after the grid in the same parent, which
        // ties this step to the layout's child order.
        View state = container.getChildAt(container.indexOfChild(grid) + 1);
        TestServers.await(state::hasOnClickListeners);   // the failed answer offers the retry
        assertEquals(View.VISIBLE, state.getVisibility());

        // A fresh server is running before the tap, so the retry load succeeds, fills the grid
        // with 3 items and hides the state view.
        servers.server = TestServers.start();
        state.performClick();
        TestServers.await(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void calendarShowsADayStripAndOnePagePerDay() throws Exception {
        ChaseCalendarActivity activity = Robolectric.buildActivity(ChaseCalendarActivity.class).setup().get();
        ViewPager pages = activity.findViewById(R.id.v_page);
        TestServers.await(() -> pages.getAdapter() != null);
        // The loading background must already be gone once the day pages exist.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_load_bg).getVisibility());
        assertEquals(5, pages.getAdapter().getCount());
        RecyclerView strip = activity.findViewById(R.id.rv_tab);
        assertEquals(5, strip.getAdapter().getItemCount());
        // Draining the main looper lets the strip lay out its rows before the third one is
        // clicked.
        ShadowLooper.idleMainLooper();
        strip.getChildAt(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        // Only a fragment that is resumed and marked user-visible counts, which leaves the
        // selected day's page; its root view is cast to a RecyclerView whose rows are TextViews.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getUserVisibleHint()) {
                RecyclerView day = (RecyclerView) f.getView();
                for (int i = 0; i < day.getChildCount(); i++) {
                    titles.add(((TextView) day.getChildAt(i)).getText().toString());
                }
            }
        }
        assertEquals(List.of("知否 第8集", "风之谷 重映", "夜行者 花絮"), titles);
    }

    @Test
    public void appInfoListsTheDeveloperAndPermissionsWithLinks() {
        // The activity reads its extras from a Bundle nested under the key "bundle", holding the
        // string list under "list" and the developer name under "gongsi".
        Intent intent = new Intent();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putStringArrayList("list", new ArrayList<>(List.of("获取位置信息", "隐私政策 https://dysx.example/privacy")));
        bundle.putString("gongsi", "示例科技有限公司");
        intent.putExtra("bundle", bundle);
        AppInfoGdtActivity activity = Robolectric.buildActivity(AppInfoGdtActivity.class, intent).setup().get();
        TextView info = activity.findViewById(R.id.appinfo);
        String text = info.getText().toString();
        assertTrue(text.contains("示例科技有限公司"));
        assertTrue(text.contains("获取位置信息"));
        // Of the two list entries, only the one that carries a URL may become a link, so exactly
        // one span with that URL is expected.
        URLSpan[] links = info.getUrls();
        assertEquals(1, links.length);
        assertEquals("https://dysx.example/privacy", links[0].getURL());
    }
}
