/*
 * Robolectric tests for the app's groundwork: MainActivity's start-up, the custom fragment tab
 * host and the lazy-loading fragment base. The tab host tests build a bare host in a plain
 * FragmentActivity, attach two empty tabs and record each listener call as a string, so each
 * assertion compares a whole event sequence. The lazy fragment test drives visibility hints by
 * hand to check when each hook runs.
 */
package com.talronor.dysx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.future.main.service.MainService;
import com.talronor.dysx.future.main.widget.MyFragmentTabHost;
import com.talronor.dysx.future.video.fragment.BaseLazyFragment;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {

    @Test
    public void startShowsTheTabHostAndStartsMainService() {
        // setup() runs create, start and resume, so the tab host, the static instance and the
        // service start are all in place when checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.tabhost));
        assertSame(activity, MainActivity.instance);
        assertNotNull(activity.iv_redio);   // the red dot of the "me" tab
        // Robolectric records started services instead of running them; the first one recorded
        // must be MainService.
        assertEquals(MainService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    /**
     * The content frame gets android.R.id.custom, the container id passed to setup, so tab
     * fragments have a place to go.
     */
    private static MyFragmentTabHost tabHost(FragmentActivity activity, List<String> events) {
        MyFragmentTabHost host = new MyFragmentTabHost(activity);
        android.widget.FrameLayout content = new android.widget.FrameLayout(activity);
        content.setId(android.R.id.custom);
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.addView(content);
        root.addView(host);
        activity.setContentView(root);
        host.setup(activity, activity.getSupportFragmentManager(), android.R.id.custom);
        host.addTab(host.newTabSpec("a").setIndicator("a"), Fragment.class, null);
        host.addTab(host.newTabSpec("b").setIndicator("b"), Fragment.class, null);
        host.setTabClickListener(new MyFragmentTabHost.OnTabClickListener() {
            public void onTabChanged(int p) { events.add("changed" + p); }
            public void onTabReselected(int p) { events.add("reselected" + p); }
            public void onTabDoubleClick(int p) { events.add("double" + p); }
        });
        return host;
    }

    @Test
    public void tabHostTellsDoubleTapsFromReselects() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        MyFragmentTabHost host = tabHost(activity, events);
        host.setCurrentTab(0);
        Thread.sleep(200);   // the tab host reads the wall clock
        host.setCurrentTab(0);
        Thread.sleep(600);
        host.setCurrentTab(0);
        host.setCurrentTab(1);
        // Trace: the first tap on the current tab is a reselect, a second within 200 ms counts as
        // a double tap instead, one 600 ms later is a plain reselect again, and switching to tab 1
        // reports a change.
        assertEquals(List.of("reselected0", "double0", "reselected0", "changed1"), events);
        assertEquals(1, host.getCurrentTab());
    }

    @Test
    public void youthModeKeepsOnlyTheFirstTab() {
        // Youth mode is stored and committed before the activity and host exist, so it is already
        // in place when the host is asked to switch.
        PreferenceHelper.ins().storeShareStringData("under_type", "1");
        PreferenceHelper.ins().commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragmentTabHost host = tabHost(activity, new ArrayList<>());
        host.setCurrentTab(1);
        // The switch to tab 1 is refused: the host stays on tab 0 and shows the youth-mode toast
        // instead.
        assertEquals(0, host.getCurrentTab());
        assertEquals("口袋影视：青少年模式开启", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Minimal subclass that records each lifecycle hook by name, so the test can check their order
     * and count.
     */
    public static class CountingFragment extends BaseLazyFragment<BaseActivity> {
        final List<String> calls = new ArrayList<>();
        protected int getLayoutResId() { return R.layout.tab_item; }
        protected void initView() { calls.add("view"); }
        protected void initData() { calls.add("data"); }
        protected void onVisibleAgain() { calls.add("again"); }
    }

    @Test
    public void lazyFragmentLoadsOnceWhenShownThenReportsVisibleAgain() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // The hint is cleared before the fragment is attached, so attaching alone must load
        // nothing.
        fragment.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.calls.isEmpty());
        fragment.setUserVisibleHint(true);
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        // Trace: the first visible hint runs initView then initData, hiding records nothing, and
        // the second visible hint only calls onVisibleAgain, so the load never repeats.
        assertEquals(List.of("view", "data", "again"), fragment.calls);
    }
}
