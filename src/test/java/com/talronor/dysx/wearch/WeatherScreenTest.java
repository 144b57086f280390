/*
 * Tests the weather tab of MainActivity against the backend of the TestServers rule, with native
 * graphics so that drawing into bitmaps yields real pixels. weatherTab and awaitPage are public
 * and static because LocateAndPickTest reuses them; awaitPage holds until tv_city shows the given
 * city and tv_temp is non-empty. The tests cover the shown values, a city change by event, effect
 * views, drawing from the cache with the server stopped, recreation on another tab, and rain drawn
 * over the sky.
 */
package com.talronor.dysx.wearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.nextjoy.library.core.event.EventManager;
import com.talronor.dysx.R;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.wearch.dynamicweather.BaseDrawer;
import com.talronor.dysx.wearch.dynamicweather.DynamicWeatherView;
import com.talronor.dysx.wearch.util.views.WearchDaFengView;
import com.talronor.dysx.wearch.util.views.WearchDuoyunView;
import com.talronor.dysx.wearch.util.views.WearchLeiYuView;
import com.talronor.dysx.wearch.util.views.WearchView;
import com.talronor.dysx.wearch.weather.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherScreenTest {
    @Rule
    public final TestServers servers = new TestServers();

    /** MainActivity on the weather tab, once the page shows the temperature of {@code city}. */
    public static MainActivity weatherTab(String city) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitPage(activity, city);
        return activity;
    }

    public static void awaitPage(MainActivity activity, String city) throws Exception {
        TestServers.await(() -> {
            TextView name = activity.findViewById(R.id.tv_city);
            TextView temp = activity.findViewById(R.id.tv_temp);
            // The null check lets the poll run before the weather views can be found.
            return name != null && name.getText().toString().equals(city) && temp.getText().length() > 0;
        });
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherTabShowsTheStoredCityWithTheServiceValues() throws Exception {
        MainActivity activity = weatherTab("北京市");
        assertEquals("2°", text(activity, R.id.tv_temp));
        assertEquals("晴", text(activity, R.id.tv_text));
        assertTrue(text(activity, R.id.tv_aqi).contains("62"));
        // The daily and hourly texts hold one line per forecast entry, 7 and 24, the same counts
        // WeatherDataTest reads from the service.
        assertEquals(7, text(activity, R.id.tv_daily).split("\n").length);
        assertEquals(24, text(activity, R.id.tv_hourly).split("\n").length);

        // The city name and adcode are committed before cityChanged is sent, so the reload reads
        // 上海市 and shows 9°.
        PreferenceHelper.ins().storeShareStringData("cityname", "上海市");
        PreferenceHelper.ins().storeShareStringData("adcode", "310100");
        PreferenceHelper.ins().commit();
        EventManager.getInstance().sendEvent(ResponseCodes.cityChanged, 0, 0, null);
        awaitPage(activity, "上海市");
        assertEquals("9°", text(activity, R.id.tv_temp));
    }

    @Test
    public void refreshEventSetsSkyAndEffectsFromTheCurrentPage() throws Exception {
        // Stored before the activity is created, so the tab starts on 深圳市; its weather must put a
        // WearchLeiYuView first in the effect host.
        PreferenceHelper.ins().storeShareStringData("cityname", "深圳市");
        PreferenceHelper.ins().storeShareStringData("adcode", "440300");
        PreferenceHelper.ins().commit();
        MainActivity activity = weatherTab("深圳市");
        WearchView effects = activity.findViewById(R.id.wearch_view);
        TestServers.await(() -> effects.getChildCount() > 0 && effects.getChildAt(0) instanceof WearchLeiYuView);
    }

    @Test
    public void aPageShownFromTheCacheWithTheServerUnreachableGetsItsSky() throws Exception {
        weatherTab("北京市");   // caches 北京市's clear weather
        // With the server stopped, a second activity must still draw the sky from the cached 北京市
        // page; the expected corner pixel is the same one the clear sky gives later in this file.
        servers.server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        DynamicWeatherView sky = activity.findViewById(R.id.main_dynamicweatherview);
        // Advancing the clock by a second gives the sky drawer elapsed time before the frame is
        // drawn.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sky.draw(new Canvas(shown));
        assertEquals(0xFF3D99C2, shown.getPixel(0, 0));
    }

    @Test
    public void aRecreateOnTheMeTabThenBackToWeatherShowsThePage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitPage(controller.get(), "北京市");
        ((TabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        // The activity is recreated while the me tab is current; switching back to weather must
        // still reach a loaded page.
        controller.recreate();
        ((TabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("weather");
        awaitPage(controller.get(), "北京市");
    }

    @Test
    public void effectHostShowsTheEffectOfEachTypeAndClearsParticlesBetween() throws Exception {
        MainActivity activity = weatherTab("北京市");
        WearchView effects = activity.findViewById(R.id.wearch_view);
        View cloudLayer = activity.findViewById(R.id.rl_yintian_duoyun);
        // Each weather type replaces the effect host's first child; cloudy also shows the cloud
        // layer, while clear removes every child and hides that layer.
        effects.setWeatherType(BaseDrawer.Type.CLOUDY_N, activity);
        assertTrue(effects.getChildAt(0) instanceof WearchDuoyunView);
        assertEquals(View.VISIBLE, cloudLayer.getVisibility());
        // ImageView children are counted as particles, and some must already exist right after
        // cloudy is set.
        int particles = 0;
        for (int i = 0; i < effects.getChildCount(); i++) {
            if (effects.getChildAt(i) instanceof ImageView) particles++;
        }
        assertTrue(particles > 0);   // the emitters start 5 s into their run
        effects.setWeatherType(BaseDrawer.Type.THUNDER_D, activity);
        assertTrue(effects.getChildAt(0) instanceof WearchLeiYuView);
        effects.setWeatherType(BaseDrawer.Type.WIND_D, activity);
        assertTrue(effects.getChildAt(0) instanceof WearchDaFengView);
        effects.setWeatherType(BaseDrawer.Type.CLEAR_D, activity);
        assertEquals(0, effects.getChildCount());
        assertEquals(View.GONE, cloudLayer.getVisibility());
    }

    @Test
    public void rainDrawsItsArcsOverTheSky() throws Exception {
        MainActivity activity = weatherTab("北京市");
        DynamicWeatherView sky = activity.findViewById(R.id.main_dynamicweatherview);
        // The clear sky is drawn once to read its corner; rain is then drawn into a second bitmap
        // and sampled every 4 px on both axes, 100 × 100 samples.
        Bitmap clear = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        sky.setDrawerType(BaseDrawer.Type.CLEAR_D);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        sky.draw(new Canvas(clear));
        Bitmap rain = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        sky.setDrawerType(BaseDrawer.Type.RAIN_D);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        // Three draws into the same bitmap let the rain arcs add up before sampling.
        for (int i = 0; i < 3; i++) {
            sky.draw(new Canvas(rain));
        }
        int lighter = 0;
        for (int x = 0; x < 400; x += 4) {
            for (int y = 0; y < 400; y += 4) {
                int c = rain.getPixel(x, y), sky0 = 0xFF4A6079;
                // A sample counts as lighter when its blue byte exceeds that of 0xFF4A6079 (0x79 =
                // 121) by more than 20, so it must be at least 142.
                if ((c & 0xFF) > (sky0 & 0xFF) + 20) lighter++;
            }
        }
        assertEquals(0xFF3D99C2, clear.getPixel(0, 0));
        assertTrue("rain arcs are drawn", lighter > 0);
    }
}
