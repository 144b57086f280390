/*
 * Shows a list of ApiManager.Area entries in a RecyclerView, one row per area with its name_cn
 * text. Row 0 always shows the location icon, and any area whose ischeck flag is set shows the
 * delete icon. Each bind also fetches that area's current weather through WeatherApi and fills the
 * temperature and condition text when the answer arrives. The adapter keeps the list it was given,
 * so changes to that list appear only after the caller notifies the adapter.
 */
package com.talronor.dysx.wearch.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.weather.sdk.api.WeatherApi;
import lib.weather.sdk.bean.geo.GeoResult;
import lib.weather.sdk.bean.weather.NowWeatherResult;

import com.google.gson.Gson;
import com.talronor.dysx.R;
import com.talronor.dysx.wearch.weather.api.ApiManager;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;

import java.util.ArrayList;

/**
 * 地址列表适配器
 */
public class CityListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View currentView;

    /**
     * The same list object the constructor received, not a copy.
     */
    private ArrayList<ApiManager.Area> cities = new ArrayList<>();

    public CityListAdapter(Context context, ArrayList<ApiManager.Area> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CityViewHolder instances.
        CityViewHolder cityHolder = (CityViewHolder) holder;
        cityHolder.nameText.setText(cities.get(position).name_cn);
        // Position 0 is the located city; visibility is set in both branches because a recycled
        // holder may still carry the state of the row it showed before.
        if (position == 0) {
            cityHolder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            cityHolder.locationIcon.setVisibility(View.GONE);
        }
        // The delete icon follows each area's ischeck flag, again set both ways for recycled
        // holders.
        if (cities.get(position).ischeck) {
            cityHolder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            cityHolder.deleteIcon.setVisibility(View.GONE);
        }

        // Each bind runs two requests in turn: a city lookup by area id, then the current weather
        // for the id it returns. The weather texts are cleared first, so on a non-OK code or an
        // error they stay empty. The row is tagged with its area, so an answer that arrives after
        // the row was rebound to another area is dropped.
        ApiManager.Area area = cities.get(position);
        cityHolder.itemView.setTag(area);
        cityHolder.airText.setText("");
        cityHolder.titleText.setText("");
        // The area id goes to the lookup; with an OK code, the first returned location's id is
        // used for the weather request.
        WeatherApi.lookupCity(context, cities.get(position).id, new WeatherApi.OnCityLookupListener() {
            @Override
            public void onSuccess(GeoResult cityBean) {
                if (Code.OK == cityBean.getCode()) {
                    String cityId = cityBean.getLocations().get(0).getId();
                    WeatherApi.getWeatherNow(context, cityId, Lang.ZH_HANS, Unit.METRIC, new WeatherApi.OnWeatherNowListener() {
                        @Override
                        public void onSuccess(NowWeatherResult weatherBean) {
                            // Logs the whole result as Gson JSON before its code is checked, so
                            // failed answers are logged too.
                            LogUtil.d("getWeather onSuccess: " + new Gson().toJson(weatherBean));
                            // The lookup step has no such check, so both requests still run for a
                            // rebound row; only this final write is skipped when the tag no longer
                            // matches.
                            if (Code.OK == weatherBean.getCode() && cityHolder.itemView.getTag() == area) {
                                // A degree sign is appended to the temperature string, e.g. "23"
                                // is shown as "23°".
                                cityHolder.airText.setText(weatherBean.getNow().getTemp() + "°");
                                cityHolder.titleText.setText(weatherBean.getNow().getText());
                            } else {
                                LogUtil.d("failed code: " + weatherBean.getCode());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LogUtil.d("getWeather onError: " + throwable);
                        }
                    });
                }
            }

            // Lookup failures are not logged, unlike weather failures above.
            @Override
            public void onError(Throwable throwable) {

            }
        });


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's context.
        currentView = LayoutInflater.from(context).inflate(R.layout.city_list_item, parent, false);
        return new CityViewHolder(currentView);
    }

    /**
     * Looks up the five row views once per holder so binds only set text and visibility.
     */
    public static class CityViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        private TextView nameText;
        private TextView airText;
        private ImageView locationIcon;
        private ImageView deleteIcon;
        private TextView titleText;

        public CityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text);
            airText = itemView.findViewById(R.id.city_air);
            nameText = itemView.findViewById(R.id.city_name);
            locationIcon = itemView.findViewById(R.id.img_dingwei);
            deleteIcon = itemView.findViewById(R.id.img_delete);

        }

    }

}
