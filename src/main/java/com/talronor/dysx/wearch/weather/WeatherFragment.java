/*
 * Shows one area's weather: the cached copy passed to newInstance appears as soon as the view
 * exists, then a fetch replaces it, stores it under the area id and shows it again. show() fills
 * the text views from the first service entry, getDrawerType turns that entry's condition code
 * into a sky type, and sendRefreshEvent runs after every show.
 */
package com.talronor.dysx.wearch.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronor.dysx.R;
import com.talronor.dysx.i.city.WeatherFetcher;
import com.talronor.dysx.wearch.dynamicweather.BaseDrawer;
import com.talronor.dysx.wearch.weather.api.ApiManager;
import com.talronor.dysx.wearch.weather.api.entity.DailyForecast;
import com.talronor.dysx.wearch.weather.api.entity.HeWeatherDataService30;
import com.talronor.dysx.wearch.weather.api.entity.HourlyForecast;
import com.talronor.dysx.wearch.weather.api.entity.Weather;

/**
 * One area's weather page: shows the cached weather at once, then fetches it anew.
 */
public class WeatherFragment extends BaseFragment {
    private ApiManager.Area area;
    private Weather weather;
    private View rootView;

    /**
     * The area and cached weather are set on fields, not in arguments, so they exist only on
     * fragments built through this method.
     */
    public static WeatherFragment newInstance(ApiManager.Area area, Weather cached) {
        WeatherFragment fragment = new WeatherFragment();
        fragment.area = area;
        fragment.weather = cached;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weather, container, false);
        ((TextView) rootView.findViewById(R.id.tv_temp)).setTypeface(MainFragment.getTypeface(getContext()));
        // The cached data goes on screen before the fetch starts; with no cache only the city name
        // is set.
        show();
        sendRefreshEvent();
        loadData();
        return rootView;
    }

    @Override
    public void loadData() {
        // The result is cached even when no view exists yet; the screen is redrawn only once
        // rootView has been created.
        new WeatherFetcher().lookupCity(getContext(), area.id, result -> {
            weather = result;
            ApiManager.cacheWeather(getContext(), area.id, result);
            if (rootView != null) {
                show();
                sendRefreshEvent();
            }
        });
    }

    private HeWeatherDataService30 service() {
        // Null when no weather is loaded or the response lists no entries; only the first entry is
        // ever shown.
        return weather == null || weather.HeWeatherDataService30.isEmpty() ? null : weather.HeWeatherDataService30.get(0);
    }

    private void show() {
        ((TextView) rootView.findViewById(R.id.tv_city)).setText(area.name_cn);
        HeWeatherDataService30 w = service();
        if (w == null) {
            return;
        }
        ((TextView) rootView.findViewById(R.id.tv_temp)).setText(w.now.tmp + "°");
        ((TextView) rootView.findViewById(R.id.tv_text)).setText(w.now.cond.txt);
        ((TextView) rootView.findViewById(R.id.tv_aqi)).setText("空气" + w.aqi.city.qlty + " " + w.aqi.city.aqi);
        StringBuilder hours = new StringBuilder();
        for (HourlyForecast hour : w.hourlyForecast) {
            // Characters 11 to 15 of each date, the five after a ten-character day and one
            // separator; a date shorter than 16 characters throws.
            hours.append(hour.date.substring(11, 16)).append("  ").append(hour.tmp).append("°  ").append(hour.text).append('\n');
        }
        ((TextView) rootView.findViewById(R.id.tv_hourly)).setText(hours.toString().trim());
        StringBuilder days = new StringBuilder();
        for (DailyForecast day : w.dailyForecast) {
            // substring(5) drops the first five characters of the date, the year and dash of a
            // yyyy-MM-dd string.
            days.append(day.date.substring(5)).append("  ").append(day.cond.txtD).append("  ")
                    .append(day.tmp.min).append("° ~ ").append(day.tmp.max).append("°\n");
        }
        ((TextView) rootView.findViewById(R.id.tv_daily)).setText(days.toString().trim());
        StringBuilder tips = new StringBuilder();
        // A tip line is added only for an index present in the result; trim removes the newline
        // left behind when the later ones are missing.
        if (w.suggestion.comf != null) tips.append("舒适度：").append(w.suggestion.comf.brf).append('，').append(w.suggestion.comf.txt).append('\n');
        if (w.suggestion.drsg != null) tips.append("穿衣：").append(w.suggestion.drsg.brf).append('，').append(w.suggestion.drsg.txt).append('\n');
        if (w.suggestion.flu != null) tips.append("感冒：").append(w.suggestion.flu.brf).append('，').append(w.suggestion.flu.txt).append('\n');
        if (w.suggestion.cw != null) tips.append("洗车：").append(w.suggestion.cw.brf).append('，').append(w.suggestion.cw.txt);
        ((TextView) rootView.findViewById(R.id.tv_suggestion)).setText(tips.toString().trim());
    }

    /**
     * The type of the current weather's icon code: 1xx clear or cloudy (150 and up at night),
     * 2xx wind, 302-304 thunder, other 3xx rain; anything else cloudy.
     */
    @Override
    public BaseDrawer.Type getDrawerType() {
        HeWeatherDataService30 w = service();
        if (w == null) {
            return BaseDrawer.Type.DEFAULT;
        }
        // parseInt throws on a code that is not a number.
        int code = Integer.parseInt(w.now.cond.code);
        // Only 150 to 199, 350 and 351 count as night, so no code here yields WIND_N or THUNDER_N.
        boolean night = (code >= 150 && code < 200) || code == 350 || code == 351;
        // Only 100 and 150 are clear; for example 101 falls through to CLOUDY_D and 153 to
        // CLOUDY_N.
        if (code == 100 || code == 150) {
            return night ? BaseDrawer.Type.CLEAR_N : BaseDrawer.Type.CLEAR_D;
        } else if (code >= 200 && code < 300) {
            return night ? BaseDrawer.Type.WIND_N : BaseDrawer.Type.WIND_D;
        } else if (code >= 302 && code <= 304) {
            return night ? BaseDrawer.Type.THUNDER_N : BaseDrawer.Type.THUNDER_D;
        } else if (code >= 300 && code < 400) {
            return night ? BaseDrawer.Type.RAIN_N : BaseDrawer.Type.RAIN_D;
        }
        return night ? BaseDrawer.Type.CLOUDY_N : BaseDrawer.Type.CLOUDY_D;
    }

    @Override
    public String getTitle() {
        // The page title is the same name_cn shown in tv_city.
        return area.name_cn;
    }
}
