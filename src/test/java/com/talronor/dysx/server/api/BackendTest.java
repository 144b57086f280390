package com.talronor.dysx.server.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.nextjoy.library.callback.JsonArrayCallback;
import com.nextjoy.library.callback.JsonCallback;
import com.nextjoy.library.callback.StringResponseCallback;
import com.nextjoy.library.dialog.XInKaDialog;
import com.nextjoy.library.net.ResponseCallback;
import com.talronor.dysx.AppConfig;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.server.entry.SttingUserBean;
import com.talronor.dysx.server.entry.UpdataBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    @Rule
    public final TestServers servers = new TestServers();

    @Before
    public void setUp() throws Exception {
        TestServers.signIn();
    }

    private List<Object[]> setCity(String code) throws Exception {
        List<Object[]> answers = new ArrayList<>();
        SttingUserBean bean = new SttingUserBean();
        bean.setCity(code);
        API_User.ins().sttingUser("test", bean, new ResponseCallback() {
            public boolean onResponse(JSONObject result, int status, String error, int tag, boolean cache) {
                answers.add(new Object[]{status, result.optString("city")});
                return true;
            }
        });
        TestServers.await(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void cityIsStoredUntilLogoutEndsTheSession() throws Exception {
        assertEquals(200, setCity("310100").get(0)[0]);
        assertEquals("310100", setCity("310100").get(0)[1]);
        int[] logout = {0};
        API_User.ins().logout("test", new JsonCallback() {
            public boolean onJsonResponse(JSONObject obj, int code, String msg, int id, boolean cache) {
                logout[0] = code;
                return false;
            }
        });
        TestServers.await(() -> logout[0] != 0);
        assertEquals(200, logout[0]);
        assertEquals(401, setCity("110100").get(0)[0]);
    }

    private List<String> page(String pageId) throws Exception {
        List<String> ids = new ArrayList<>();
        boolean[] done = {false};
        API_TV.ins().doubanlist("test", "1", pageId, new JsonArrayCallback() {
            public boolean onResponse(JSONArray list, int code, String msg, int total, boolean over) {
                for (int i = 0; i < list.length(); i++) {
                    ids.add(list.optJSONObject(i).optString("tv_id"));
                }
                done[0] = true;
                return false;
            }
        });
        TestServers.await(() -> done[0]);
        return ids;
    }

    @Test
    public void columnListPagesByCursorAndEndsEmpty() throws Exception {
        assertEquals(List.of("101", "102", "103", "104", "105", "106"), page("0"));
        assertEquals(List.of("107", "108"), page("106"));
        assertTrue(page("108").isEmpty());
    }

    private String update() throws Exception {
        String[] body = {null};
        API_Stting.ins().Updata("test", new StringResponseCallback() {
            public boolean onStringResponse(String response, int code, String msg, int id, boolean cache) {
                body[0] = code + ":" + response;
                return false;
            }
        });
        TestServers.await(() -> body[0] != null);
        return body[0];
    }

    @Test
    public void updateAnswersTheConfiguredVersionOrNothing() throws Exception {
        String answer = update();
        assertTrue(answer.startsWith("200:"));
        assertEquals("200", new Gson().fromJson(answer.substring(4), UpdataBean.class).getVersion());

        File noVersion = File.createTempFile("backend", ".json");
        Files.writeString(noVersion.toPath(), "{\"users\":[]}");
        StandInServer empty = StandInServer.start(noVersion.getPath());
        AppConfig.serverUrl = empty.url();
        assertEquals("200:", update());
        empty.stop();
    }

    @Test
    public void qqGroupComesFromTheBackend() throws Exception {
        String[] qq = {null};
        API_Stting.ins().getQq("test", new ResponseCallback() {
            public boolean onResponse(JSONObject response, int code, String msg, int total, boolean cache) {
                qq[0] = response.optString("qq");
                return false;
            }
        });
        TestServers.await(() -> qq[0] != null);
        assertEquals("123456789", qq[0]);
    }

    @Test
    public void unreachableServerAnswersWithAFailureCode() throws Exception {
        servers.server.stop();
        int[] code = {200};
        boolean[] done = {false};
        API_TV.ins().getCalendarList("", new StringResponseCallback() {
            public boolean onStringResponse(String response, int c, String msg, int id, boolean cache) {
                code[0] = c;
                done[0] = true;
                return false;
            }
        });
        TestServers.await(() -> done[0]);
        assertNotEquals(200, code[0]);
    }

    @Test
    public void updateDialogDownloadsThePackageAndOpensTheInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XInKaDialog dialog = new XInKaDialog(activity, servers.server.url() + "/files/dysx-2.0.0.apk", false);
        dialog.updata();
        Intent[] started = {null};
        TestServers.await(() -> (started[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        File apk = new File(activity.getFilesDir(), "update/update.apk");
        assertEquals("stand-in update package", Files.readString(apk.toPath()));
    }
}
