package com.talronor.dysx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.future.main.service.MainService;
import com.talronor.dysx.future.main.widget.MyFragmentTabHost;
import com.talronor.dysx.future.video.fragment.BaseLazyFragment;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.utils.DataCleanManager;
import com.talronor.dysx.utils.EvtRunManager;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.logic.UserManager;
import com.talronor.dysx.utils.permission.OnPermissionListener;
import com.talronor.dysx.utils.permission.PermissionUtil;
import com.talronor.dysx.utils.views.popup.EliminatePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {

    @Test
    public void startShowsTheTabHostAndStartsMainService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.tabhost));
        assertSame(activity, MainActivity.instance);
        assertNotNull(activity.iv_redio);   // the red dot of the "me" tab
        assertEquals(MainService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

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
        assertEquals(List.of("reselected0", "double0", "reselected0", "changed1"), events);
        assertEquals(1, host.getCurrentTab());
    }

    @Test
    public void youthModeKeepsOnlyTheFirstTab() {
        PreferenceHelper.ins().storeShareStringData("under_type", "1");
        PreferenceHelper.ins().commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragmentTabHost host = tabHost(activity, new ArrayList<>());
        host.setCurrentTab(1);
        assertEquals(0, host.getCurrentTab());
        assertEquals("口袋影视：青少年模式开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventBusDeliversToRegisteredListenersOnly() {
        List<Integer> got = new ArrayList<>();
        EventListener listener = (code, a1, a2, o) -> got.add(code);
        EvtRunManager.Companion.startEvent(listener);
        EventManager.getInstance().sendEvent(615510, 0, 0, null);
        ShadowLooper.idleMainLooper();
        EvtRunManager.Companion.delect(listener);
        EventManager.getInstance().sendEvent(615511, 0, 0, null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(615510), got);
    }

    @Test
    public void permissionsHeldAreGrantedAtOnceAndARefusalReachesTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        OnPermissionListener listener = new OnPermissionListener() {
            public void onGranted() { answers.add("granted"); }
            public void onDenied() { answers.add("denied"); }
        };
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionUtil.requestPermission(activity, location, listener);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, location, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionUtil.requestPermission(activity, location, listener);
        assertEquals(List.of("denied", "granted"), answers);
    }

    @Test
    public void clearingTheCacheThroughThePopupEmptiesIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "img.bin"))) {
            out.write(new byte[2048]);
        }
        assertEquals("2.00 KB", DataCleanManager.Companion.getTotalCacheSize(activity));
        boolean[] told = {false};
        new EliminatePopup(activity, () -> told[0] = true).show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(told[0]);
        assertEquals("0 kb", DataCleanManager.Companion.getTotalCacheSize(activity));
    }

    @Test
    public void logoutForgetsTheStoredUser() {
        PreferenceHelper.ins().storeShareStringData("user", "{\"uid\":\"7\",\"nickname\":\"小明\"}");
        PreferenceHelper.ins().commit();
        assertTrue(UserManager.ins().isLogin());
        assertEquals("小明", UserManager.ins().getNickname());
        UserManager.ins().logout(RuntimeEnvironment.getApplication());
        assertFalse(UserManager.ins().isLogin());
        assertEquals("", UserManager.ins().getNickname());
    }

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
        fragment.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.calls.isEmpty());
        fragment.setUserVisibleHint(true);
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(List.of("view", "data", "again"), fragment.calls);
    }
}
