/*
 * Gathers a full weather picture for a location by chaining six requests to the weather SDK: a
 * city lookup, current conditions, air quality, daily indices, the 7-day forecast and the 24-hour
 * forecast. Each success stores its result in a field and starts the next request, so the calls
 * run strictly one after another. The last request hands all five stored parts to buildWeather,
 * which wraps them in a Weather for the caller's WeatherCallback. A non-OK code or an error at any
 * step ends the chain there, and the callback is not called.
 */
package com.talronor.dysx.i.city;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import lib.weather.sdk.api.WeatherApi;
import lib.weather.sdk.bean.IndicesResult;
import lib.weather.sdk.bean.air.AirResult;
import lib.weather.sdk.bean.geo.GeoResult;
import lib.weather.sdk.bean.weather.DailyWeatherResult;
import lib.weather.sdk.bean.weather.HourlyWeatherResult;
import lib.weather.sdk.bean.weather.NowWeatherResult;
import com.talronor.dysx.wearch.weather.api.entity.HeWeatherDataService30;
import com.talronor.dysx.wearch.weather.api.entity.Weather;
import com.nextjoy.library.log.LogUtil;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;

import java.util.ArrayList;
import java.util.List;

public class WeatherFetcher {

	/**
	 * Called once per completed chain, and only after all five data requests have succeeded.
	 */
	public interface WeatherCallback {
		 void onWeatherReady(Weather weather);
	}

	// 全局持有各部分数据
	private NowWeatherResult now;
	private AirResult airQuality;
	private IndicesResult indices;
	private DailyWeatherResult daily;
	private HourlyWeatherResult hourly;

	/**
	 * 入口：查询城市
	 */
	public void lookupCity(Context context, String key, WeatherCallback callback) {
		WeatherApi.lookupCity(context, key,
				new WeatherApi.OnCityLookupListener() {
					@Override
					public void onError(Throwable throwable) {
						Log.d("HeFengUtils", "onError: " + throwable.getMessage());
					}

					@Override
					public void onSuccess(GeoResult lookup) {
						if (Code.OK == lookup.getCode()) {
							// Only the first match is used. Its location id, not the search key,
							// is passed to every later request.
							fetchCurrent(context, lookup.getLocations().get(0).getId(), callback);
						}
					}
				});
	}

	/**
	 * 实时天气
	 */
	public void fetchCurrent(Context context, String location, WeatherCallback callback) {
		// Results are requested in Simplified Chinese with metric units.
		WeatherApi.getWeatherNow(context, location, Lang.ZH_HANS, Unit.METRIC,
				new WeatherApi.OnWeatherNowListener() {
					@Override
					public void onError(Throwable throwable) {
						LogUtil.d("getWeather onError: " + throwable);
					}

					@Override
					public void onSuccess(NowWeatherResult nowResult) {
						LogUtil.d("getWeather onSuccess: " + new Gson().toJson(nowResult));
						if (Code.OK == nowResult.getCode()) {
							// Stored before moving on, because buildWeather reads it only after
							// the final step.
							now = nowResult;
							// 拉取空气质量
							fetchAirQuality(context, location, callback);
						} else {
							//在此查看返回数据失败的原因
							LogUtil.d("failed code: " + nowResult.getCode());
						}
					}
				});
	}

	/**
	 * 空气质量
	 */
	public void fetchAirQuality(Context context, String location, WeatherCallback callback) {
		WeatherApi.getAirNow(context, location, Lang.ZH_HANS,
				new WeatherApi.OnAirNowListener() {
					@Override
					public void onError(Throwable throwable) {
					}

					@Override
					public void onSuccess(AirResult airResult) {
						if (Code.OK == airResult.getCode()) {
							airQuality = airResult;
							// 拉取生活指数
							fetchIndices(context, location, callback);
						} else {
							LogUtil.d("failed code: " + airResult.getCode());
						}
					}
				});
	}

	/**
	 * 生活指数
	 */
	public void fetchIndices(Context context, String location, WeatherCallback callback) {
		List<IndicesType> typeList = new ArrayList<>();
		// ALL requests every index type in a single call instead of listing the types one by one.
		typeList.add(IndicesType.ALL);  // 包含全部类型
		WeatherApi.getIndices1D(context, location, Lang.ZH_HANS, typeList,
				new WeatherApi.OnIndicesListener() {
					@Override
					public void onSuccess(IndicesResult indicesBean) {
						if (Code.OK == indicesBean.getCode()) {
							indices = indicesBean;
							// 拉取7天预报
							fetchDaily(context, location, callback);
						}
					}

					@Override
					public void onError(Throwable throwable) {
					}
				});
	}

	/**
	 * 7天预报
	 */
	public void fetchDaily(Context context, String location, WeatherCallback callback) {
		WeatherApi.getWeather7D(context, location,
				new WeatherApi.OnDailyListener() {
					@Override
					public void onError(Throwable throwable) {
						LogUtil.d("7天天气" + throwable);
					}

					@Override
					public void onSuccess(DailyWeatherResult forecastWeatherBean) {
						if (Code.OK == forecastWeatherBean.getCode()) {
							daily = forecastWeatherBean;
							// 拉取24小时预报
							fetchHourly(context, location, callback);
						}
					}
				});
	}

	/**
	 * 24小时预报
	 */
	public void fetchHourly(Context context, String location, WeatherCallback callback) {
		WeatherApi.getWeather24Hourly(context, location,
				new WeatherApi.OnHourlyListener() {
					@Override
					public void onError(Throwable throwable) {
					}

					@Override
					public void onSuccess(HourlyWeatherResult hourlyResult) {
						if (Code.OK == hourlyResult.getCode()) {
							hourly = hourlyResult;
							// 最后再组装 Weather 返回
							buildWeather(callback);
						}
					}
				});
	}

	/**
	 * 汇总 & 回调
	 */
	public void buildWeather(WeatherCallback callback) {
		// This method is public, so calling it directly before a chain completes passes null for
		// any part not yet fetched.
		Weather weather = new Weather();
		weather.HeWeatherDataService30.add(
				new HeWeatherDataService30(
						now,
						airQuality,
						indices,
						daily,
						hourly));
		// With a null callback, every request still runs and only the delivery step is skipped.
		if (callback != null) {
			callback.onWeatherReady(weather);
		}
	}
}
