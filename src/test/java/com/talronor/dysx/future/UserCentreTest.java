/*
 * Robolectric tests for the user centre: the me tab of MainActivity, SettingActivity with its
 * switches, dialogs, cache size, update check, logout and account deletion, and the in-app web
 * page. A TestServers rule starts the local servers before each test and stops them after. Several
 * tests swap in a server built from a temporary JSON file to see how a screen reacts to a
 * different backend answer. Helpers open the me tab, tap past the fast-click guard, answer the
 * latest alert dialog and wait for the cache size, so each test reads as a sequence of user
 * actions.
 */
package com.talronor.dysx.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.dialog.XInKaDialog;
import com.talronor.dysx.AppConfig;
import com.talronor.dysx.R;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.future.video.activity.MyVideoPlayActivity;
import com.talronor.dysx.information.SettingActivity;
import com.talronor.dysx.utils.EvtRunManager;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.logic.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * JUnit needs the rule field public; tests also reach servers.server to swap in another
     * backend.
     */
    @Rule
    public final TestServers servers = new TestServers();

    @Before
    public void setUp() throws Exception {
        // The fast-click guard keeps the last tap's time for the process; each test's clock starts over.
        java.lang.reflect.Field lastClick = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClick");
        // The field is private, so access checks are switched off before writing it.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void tearDown() {
        // userCenterMenus is static and some tests set it, so it is cleared to keep later tests
        // from seeing another test's list.
        AppConfig.userCenterMenus = null;
    }

    private static MainActivity meTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        // Runs the tasks the tab switch posted to the main looper before the caller looks up
        // views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the fast-click guard
        view.performClick();
        // Runs what the click posted, so its effects are in place before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void meTabShowsTheLoginPromptOrTheStoredUser() {
        MainActivity loggedOut = meTab();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());   // resuming asks nothing
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.usercenter_info_no_login).getVisibility());
        assertEquals("登录/注册", ((TextView) loggedOut.findViewById(R.id.tv_login_conetnt)).getText().toString());

        // A fresh activity built after sign-in reads the stored user and shows the logged-in block
        // instead.
        TestServers.signIn();
        MainActivity loggedIn = meTab();
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.usercenter_info).getVisibility());
        assertEquals("影迷小王", ((TextView) loggedIn.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void qqRowFollowsTheBackendAnswer() throws Exception {
        // Both the applock value and the two-row menu are set before the activity is built, so the
        // me tab starts with them.
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        PreferenceHelper.ins().commit();
        AppConfig.userCenterMenus = List.of("系统设置", "Potato交流群");
        MainActivity activity = meTab();
        RecyclerView menu = activity.findViewById(R.id.user_itims);
        // With the rule's backend answer both rows stay, so the count reaches 2 once the answer
        // lands.
        TestServers.await(() -> menu.getAdapter().getItemCount() == 2);

        // A temporary backend file with no users and an empty second key; a server built from it
        // alone replaces the rule's server.
        File noQq = File.createTempFile("backend", ".json");
        Files.writeString(noQq.toPath(), "{\"users\":[],\"qq\":\"\"}");
        // The old server is stopped first and the new one stored in the rule, so after() stops the
        // new one; serverUrl is updated too, or the app would still call the old address.
        servers.server.stop();
        servers.server = StandInServer.start(noQq.getPath());
        AppConfig.serverUrl = servers.server.url();
        MainActivity other = meTab();
        RecyclerView otherMenu = other.findViewById(R.id.user_itims);
        // Against this answer one row is dropped, leaving a count of 1.
        TestServers.await(() -> otherMenu.getAdapter().getItemCount() == 1);
    }

    @Test
    public void loginTapAsksForPrivacyConsentAndConfirmFinishes() {
        MainActivity activity = meTab();
        click(activity.findViewById(R.id.iv_wx));
        // The login tap first asks for privacy consent; confirming stores user_privacy as false
        // and finishes the activity.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(PreferenceHelper.ins().getBooleanShareData("user_privacy", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsRowOpensTheSettingsScreen() {
        MainActivity activity = meTab();
        RecyclerView menu = activity.findViewById(R.id.user_itims);
        // A RecyclerView has no row views until it is measured and laid out, so a size is forced
        // to make row 0 exist.
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 720, 1000);
        menu.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The click may start other activities first, so started intents are drained until the
        // settings screen appears; reaching null means it never started, and the test then fails
        // on the check below.
        while (next != null && !next.getComponent().getClassName().equals(SettingActivity.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    private static SettingActivity settings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_cache);
        try {
            TestServers.await(() -> cache.getText().length() > 0);   // the size is worked out off the main thread
        } catch (InterruptedException e) {
            // settings() declares no checked exceptions, so an interrupt becomes an AssertionError
            // that fails the test.
            throw new AssertionError(e);
        }
        return activity;
    }

    @Test
    public void fontSwitchesAndNetworkDialogsStoreTheirChoices() {
        SettingActivity activity = settings();
        click(activity.findViewById(R.id.font_big));
        assertEquals("big", PreferenceHelper.ins().getStringShareData("font", ""));
        // Tapping the big-font option stores "big" and paints that option's text white, marking it
        // as chosen.
        assertEquals(activity.getColor(R.color.white), ((TextView) activity.findViewById(R.id.font_big)).getCurrentTextColor());

        Switch autoPlay = activity.findViewById(R.id.auto_play_next);
        // setChecked fires the switch's listener, so the preference is written without a click.
        autoPlay.setChecked(true);
        assertTrue(PreferenceHelper.ins().getBooleanShareData("auto_play_next", false));

        Switch remind = activity.findViewById(R.id.operator_ramind);
        remind.setChecked(true);
        // Turning the reminder on opens a confirm dialog: declining turns the switch back off, and
        // confirming keeps it on and stores OPERATOR_RAMIND as true.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(remind.isChecked());
        remind.setChecked(true);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(remind.isChecked());
        assertTrue(PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false));
    }

    @Test
    public void themeChoiceIsStored() {
        SettingActivity activity = settings();
        activity.findViewById(R.id.rl_style).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 2, 2);
        // Advances the simulated clock a second so anything the choice scheduled within that time
        // runs before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, PreferenceHelper.ins().getIntShareData("system_style", 0));
        // Choice 2, the third list item, maps to MODE_NIGHT_NO.
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        // The default night mode is static across tests, so it is put back to following the
        // system.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearingTheCacheShowsZero() throws Exception {
        // A 4096-byte file in the app cache dir gives a known size before the screen works it out.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin").toPath(), new byte[4096]);
        SettingActivity activity = settings();
        TextView cache = activity.findViewById(R.id.tv_cache);
        // 4096 bytes shows as 4.00 KB; after clearing, both the label and a fresh size call read
        // "0 kb", a different format from the non-empty case.
        assertEquals("4.00 KB", cache.getText().toString());
        click(cache);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0 kb", cache.getText().toString());
        assertEquals("0 kb", com.talronor.dysx.utils.DataCleanManager.Companion.getTotalCacheSize(activity));
    }

    @Test
    public void updateCheckOffersTheNewVersionOrSaysLatest() throws Exception {
        SettingActivity activity = settings();
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version_tx)).getText().toString());
        click(activity.findViewById(R.id.check_version));
        // The check goes to the server, so the test polls until the latest dialog is an
        // XInKaDialog.
        TestServers.await(() -> ShadowDialog.getLatestDialog() instanceof XInKaDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> download = new ArrayList<>();
        // The download button is found by its text inside the dialog window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(download, "立即更新", View.FIND_VIEWS_WITH_TEXT);
        download.get(0).performClick();
        Intent[] install = {null};
        // The array lets the lambda keep the intent it found; polling goes on until the download
        // ends and an install intent is started.
        TestServers.await(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The install intent carries the APK MIME type and points at files/update/update.apk,
        // whose content must equal what the local server served.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(activity.getFilesDir(), "update/update.apk");
        assertEquals(apk.getName(), install[0].getData().getLastPathSegment());
        assertEquals("stand-in update package", Files.readString(apk.toPath()));

        // A backend file with only an empty users list holds no version data, so the same tap ends
        // in the already-latest toast.
        File noVersion = File.createTempFile("backend", ".json");
        Files.writeString(noVersion.toPath(), "{\"users\":[]}");
        servers.server.stop();
        servers.server = StandInServer.start(noVersion.getPath());
        AppConfig.serverUrl = servers.server.url();
        click(activity.findViewById(R.id.check_version));
        TestServers.await(() -> "已经是最新版了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutAndAccountDeletionClearTheUser() throws Exception {
        List<Integer> events = new ArrayList<>();
        // Records every event code, so the test sees exactly which events logout and deletion
        // send.
        EvtRunManager.Companion.startEvent((code, a, b, o) -> events.add(code));
        TestServers.signIn();
        SettingActivity activity = settings();
        click(activity.findViewById(R.id.return_login));
        TestServers.await(() -> !UserManager.ins().isLogin());
        // Logout finishes asynchronously; once isLogin turns false, exactly one userLoggedOut
        // event has been sent.
        assertEquals(List.of(ResponseCodes.userLoggedOut), events);

        servers.server.stop();
        servers.server = TestServers.start();   // a new session: logout ended the old one
        TestServers.signIn();
        SettingActivity again = settings();
        click(again.findViewById(R.id.user_delect));
        // Account deletion asks for confirmation first; confirming clears the login and sends a
        // second userLoggedOut event.
        answer(DialogInterface.BUTTON_POSITIVE);
        TestServers.await(() -> !UserManager.ins().isLogin());
        assertEquals(List.of(ResponseCodes.userLoggedOut, ResponseCodes.userLoggedOut), events);
    }

    @Test
    public void settingsRowsOpenThePolicyServiceAndNotificationPages() {
        TestServers.signIn();
        SettingActivity activity = settings();
        click(activity.findViewById(R.id.yinsi));
        Intent policy = shadowOf(activity).getNextStartedActivity();
        // The privacy row opens a page whose address is built from the current server address plus
        // /page/privacy.
        assertEquals(servers.server.url() + "/page/privacy", policy.getStringExtra("url"));
        click(activity.findViewById(R.id.setting_service));
        assertEquals(com.talronor.dysx.rest.Acticity.UserServicerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.notify_rel));
        // The notification row opens the system's app notification settings action.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Stores applock 0 and signs in before building the screen; with these, the settings activity
     * holds UserNewCenterFragment in its content, as the test below checks.
     */
    private static SettingActivity otherSettings() {
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        PreferenceHelper.ins().commit();
        TestServers.signIn();
        return settings();
    }

    @Test
    public void theOtherSettingsScreenStoresItsSwitchesOpensItsRowsAndDeletesTheAccount() throws Exception {
        SettingActivity activity = otherSettings();
        ((Switch) activity.findViewById(R.id.auto_play_next)).setChecked(true);
        ((Switch) activity.findViewById(R.id.st_push_infrom_time)).setChecked(true);
        assertTrue(PreferenceHelper.ins().getBooleanShareData("auto_play_next", false));
        // The push-time switch is stored under no_distur.
        assertTrue(PreferenceHelper.ins().getBooleanShareData("no_distur", false));
        click(activity.findViewById(R.id.setting_service));
        assertEquals(com.talronor.dysx.rest.Acticity.UserServicerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.notify_rel));
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        click(activity.findViewById(R.id.user_delect));
        answer(DialogInterface.BUTTON_POSITIVE);
        TestServers.await(() -> !UserManager.ins().isLogin());
    }

    @Test
    public void theOtherSettingsScreenLogsOutToo() throws Exception {
        SettingActivity activity = otherSettings();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof com.talronor.dysx.future.user.fragment.UserNewCenterFragment);
        click(activity.findViewById(R.id.return_login));
        TestServers.await(() -> !UserManager.ins().isLogin());
    }

    @Test
    public void webPageOpensWithItsTitleAndAnEmptyAddressOnlyToasts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty address only shows a toast and starts nothing.
        MyVideoPlayActivity.startVideoWebView(activity, "隐私政策", "");
        assertEquals("获取播放数据失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        String url = servers.server.url() + "/page/privacy";
        MyVideoPlayActivity.startVideoWebView(activity, "隐私政策", url);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The started intent is fed to a new activity to check that it shows the title and loads
        // exactly that address.
        MyVideoPlayActivity page = Robolectric.buildActivity(MyVideoPlayActivity.class, open).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.my_web)).getLastLoadedUrl());
    }
}
