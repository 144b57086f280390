/*
 * Builds the city picker from a bundled JSON list of provinces, each with its cities, and shows it
 * in an expandable list whose groups are provinces and whose children are that province's cities.
 * What happens on a pick is left to the adapter.
 */
package com.talronor.dysx.wearch.weather;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talronor.dysx.server.entry.CityBean;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.wearch.weather.adapter.CityExpandableAdapter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The city picker: provinces and their cities from assets/cities.json. A pick is stored and the
 * weather follows it.
 */
public class UserModifyAddressActivity extends BaseActivity {

    /**
     * Gson fills these fields by name from each JSON object, so the keys must be province and
     * cities.
     */
    private static class Province {
        String province;
        ArrayList<CityBean> cities;
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserModifyAddressActivity.class));
    }

    @Override
    public void initView() {
        ArrayList<String> provinces = new ArrayList<>();
        // Parallel lists: group i is provinces.get(i) and its children are cities.get(i).
        ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
        // Read as UTF-8 and closed by try-with-resources; if the asset cannot be opened the lists
        // stay empty and an empty picker is shown.
        try (Reader reader = new InputStreamReader(getAssets().open("cities.json"), StandardCharsets.UTF_8)) {
            List<Province> data = new Gson().fromJson(reader, new TypeToken<List<Province>>() {}.getType());
            for (Province province : data) {
                provinces.add(province.province);
                cities.add(province.cities);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ExpandableListView list = new ExpandableListView(this);
        list.setAdapter(new CityExpandableAdapter(provinces, cities, this));
        setContentView(list);
    }
}
