/*
 * Robolectric tests for the expandable-list adapters of the city and industry pickers. The city
 * test signs a user in against the local server, taps a city row built by the adapter, waits for
 * the host activity to finish and checks the stored user JSON. The industry test fills the
 * adapter's public lists and reads back the rows' text.
 */
package com.talronor.dysx.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talronor.dysx.R;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.city.adapter.CityAdapter;
import com.talronor.dysx.city.adapter.IndustryAdapter;
import com.talronor.dysx.server.entry.CityBean;
import com.talronor.dysx.server.entry.IndustryInfo;
import com.talronor.dysx.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityAdaptersTest {

    @Test
    public void profileCityPickIsSentToTheBackendThenStoredAndTheScreenCloses() throws Exception {
        StandInServer server = TestServers.start();
        TestServers.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Children are grouped by index: group 0 holds one city and group 1 another, matching the
        // two group names passed next.
        ArrayList<ArrayList<CityBean>> cities = new Gson().fromJson(
                "[[{\"cityName\":\"北京市\",\"cityCode\":\"110100\"}],[{\"cityName\":\"杭州市\",\"cityCode\":\"330100\"}]]",
                new TypeToken<ArrayList<ArrayList<CityBean>>>() {}.getType());
        CityAdapter adapter = new CityAdapter(new ArrayList<>(List.of("北京市", "浙江省")), cities, activity);
        ExpandableListView list = new ExpandableListView(activity);
        // getChildView(1, 0) builds the only city of group 1, and its root view carries the click
        // handler.
        adapter.getChildView(1, 0, true, null, list).findViewById(R.id.ll_root).performClick();
        TestServers.await(activity::isFinishing);
        // The saved user JSON must now hold the picked city, so the tap updated the stored profile
        // and not just the screen.
        assertTrue(PreferenceHelper.ins().getStringShareData("user", "").contains("\"city\":\"杭州市\""));
        server.stop();
    }

    @Test
    public void industryAdapterShowsGroupsAndItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndustryAdapter adapter = new IndustryAdapter();
        adapter.groups.add("互联网");
        // groups and children are parallel lists, so this two-item list belongs to group 0.
        adapter.children.add(new Gson().fromJson("[{\"name\":\"软件开发\",\"id\":\"11\"},{\"name\":\"游戏\",\"id\":\"12\"}]",
                new TypeToken<ArrayList<IndustryInfo.IndastryItem>>() {}.getType()));
        ExpandableListView list = new ExpandableListView(activity);
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("互联网", ((TextView) adapter.getGroupView(0, true, null, list).findViewById(R.id.city)).getText());
        assertEquals("游戏", ((TextView) adapter.getChildView(0, 1, true, null, list).findViewById(R.id.city)).getText());
    }
}
