/*
 * Tests the weather lookup and the city list adapter against the backend of the TestServers rule.
 * fetch() runs WeatherFetcher.lookupCity, stores the callback's value in a one-slot array and
 * waits until the slot is filled. The unknown-city test cannot wait on the callback, so it drains
 * the looper for a fixed time instead. The adapter test binds two rows, checks the values that
 * arrive asynchronously, then rebinds a row to an area that gets no answer and checks that the
 * earlier answer does not land in it.
 */
package com.talronor.dysx.i.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talronor.dysx.R;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.wearch.weather.adapter.CityListAdapter;
import com.talronor.dysx.wearch.weather.api.ApiManager;
import com.talronor.dysx.wearch.weather.api.entity.HeWeatherDataService30;
import com.talronor.dysx.wearch.weather.api.entity.Weather;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    @Rule
    public final TestServers servers = new TestServers();

    private Weather fetch(String key) throws Exception {
        // A one-element array lets the lambda store its result, since a lambda can only capture
        // effectively final locals.
        Weather[] got = {null};
        new WeatherFetcher().lookupCity(RuntimeEnvironment.getApplication(), key, weather -> got[0] = weather);
        TestServers.await(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void lookupByNameDeliversTheWholeWeather() throws Exception {
        // Only the first service entry is checked; it must carry 7 daily and 24 hourly forecasts.
        HeWeatherDataService30 service = fetch("北京").HeWeatherDataService30.get(0);
        assertEquals("2", service.now.tmp);
        assertEquals("晴", service.now.cond.txt);
        assertEquals("良", service.aqi.city.qlty);
        assertEquals("较不舒适", service.suggestion.comf.brf);
        assertEquals("冷", service.suggestion.drsg.brf);
        assertEquals(7, service.dailyForecast.size());
        assertEquals("5", service.dailyForecast.get(0).tmp.max);
        assertEquals(24, service.hourlyForecast.size());
        assertEquals("北风", service.hourlyForecast.get(0).wind.dir);
    }

    @Test
    public void unknownCityNeverCallsBack() throws Exception {
        Weather[] got = {null};
        new WeatherFetcher().lookupCity(RuntimeEnvironment.getApplication(), "火星", weather -> got[0] = weather);
        // Fifty rounds of 20 ms with the main looper drained give any callback about a second to
        // be delivered; got[0] staying null shows that none was posted.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNull(got[0]);
    }

    @Test
    public void cityRowShowsTemperatureAndTextAndOnlyTheFirstShowsTheLocationIcon() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ApiManager.Area> areas = new ArrayList<>();
        areas.add(new ApiManager.Area("北京市", "110100"));
        areas.add(new ApiManager.Area("上海市", "310100"));
        CityListAdapter adapter = new CityListAdapter(activity, areas);
        FrameLayout parent = new FrameLayout(activity);
        // Both holders use view type 0; binding positions 0 and 1 puts 北京市 in the first row and
        // 上海市 in the second.
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        TextView temp = second.itemView.findViewById(R.id.city_air);
        // The wait is on the second row's temperature because that text is filled only after the
        // lookup answers.
        TestServers.await(() -> temp.getText().length() > 0);
        assertEquals("9°", temp.getText().toString());
        assertEquals("小雨", ((TextView) second.itemView.findViewById(R.id.text)).getText().toString());
        assertEquals("上海市", ((TextView) second.itemView.findViewById(R.id.city_name)).getText().toString());
        // The location icon must be visible only in the row at position 0.
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.img_dingwei).getVisibility());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.img_dingwei).getVisibility());

        areas.add(new ApiManager.Area("火星", "999999"));
        adapter.onBindViewHolder(second, 1);
        adapter.onBindViewHolder(second, 2);   // rebound before 上海 answers; 火星 has no answer
        // This wait gives the earlier 上海市 request time to finish; the temperature still being
        // empty shows that its late answer was not written into the row now bound to 火星, and that
        // rebinding cleared the text.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("", temp.getText().toString());
    }
}
