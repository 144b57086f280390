package com.talronor.dysx.i.city;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.talronor.dysx.wearch.weather.api.entity.HeWeatherDataService30;
import com.talronor.dysx.wearch.weather.api.entity.Weather;
import com.nextjoy.library.log.LogUtil;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests run in a fixed chain: lookup, current, air quality, indices, 7-day, 24-hour, then
 * buildWeather. Each step starts only when the previous one returns Code.OK. Any error or non-OK
 * code ends the chain, and the callback never fires.
 */
public class WeatherFetcher {

	public interface WeatherCallback {
		 void onWeatherReady(Weather weather);
	}

	// 全局持有各部分数据
	private b.f.a.c.p.c_2 now;
	private b.f.a.c.i.b_2 airQuality;
	private b.f.a.c.b_2 indices;
	private b.f.a.c.p.a daily;
	private b.f.a.c.p.b_2 hourly;

	/**
	 * 入口：查询城市
	 */
	public void lookupCity(Context context, String key, WeatherCallback callback) {
		((b.f.a.e.c_2) null).a(context, key,
				new b.f.a.e.c_2.d_2() {
					@Override
					public void a(Throwable throwable) {
						Log.d("HeFengUtils", "onError: " + throwable.getMessage());
					}

					@Override
					public void a(b.f.a.c.j.a lookup) {
						if (Code.OK == lookup.a()) {
							List<?> locationList = lookup.b();
							// Only the first match is used, so the match list must not be empty.
							fetchCurrent(context, ((b.f.a.c.j.a.a_2) locationList.get(0)).e(), callback);
						}
					}
				});
	}

	/**
	 * 实时天气
	 */
	public void fetchCurrent(Context context, String location, WeatherCallback callback) {
		((b.f.a.e.c_2) null).a(context, location, Lang.ZH_HANS, Unit.METRIC,
				new b.f.a.e.c_2.w() {
					@Override
					public void a(Throwable throwable) {
						LogUtil.d("getWeather onError: " + throwable);
					}

					@Override
					public void a(b.f.a.c.p.c_2 noe) {
						LogUtil.d("getWeather onSuccess: " + new Gson().toJson(noe));
						// A non-OK code is only logged, and the chain stops here.
						if (Code.OK == noe.b()) {
							now = noe;
							// 拉取空气质量
							fetchAirQuality(context, location, callback);
						} else {
							//在此查看返回数据失败的原因
							Code code = noe.b();
							LogUtil.d("failed code: " + code);
						}
					}
				});
	}

	/**
	 * 空气质量
	 */
	public void fetchAirQuality(Context context, String location, WeatherCallback callback) {
		((b.f.a.e.c_2) null).a(context, location, Lang.ZH_HANS,
				new b.f.a.e.c_2.c_3() {
					@Override
					public void a(Throwable throwable) {
					}

					@Override
					public void a(b.f.a.c.i.b_2 airQlity) {
						if (Code.OK == airQlity.c()) {
							airQuality = airQlity;
							// 拉取生活指数
							fetchIndices(context, location, callback);
						} else {
							Code code = airQlity.c();
							LogUtil.d("failed code: " + code);
						}
					}
				});
	}

	/**
	 * 生活指数
	 */
	public void fetchIndices(Context context, String location, WeatherCallback callback) {
		List<IndicesType> typeList = new ArrayList<>();
		// ALL requests every index type in one call.
		typeList.add(IndicesType.ALL);  // 包含全部类型
		((b.f.a.e.c_2) null).a(context, location, Lang.ZH_HANS, typeList,
				new b.f.a.e.c_2.f() {
					@Override
					public void a(b.f.a.c.b_2 indicesBean) {
						if (Code.OK == indicesBean.b()) {
							indices = indicesBean;
							// 拉取7天预报
							fetchDaily(context, location, callback);
						}
					}

					@Override
					public void a(Throwable throwable) {
					}
				});
	}

	/**
	 * 7天预报
	 */
	public void fetchDaily(Context context, String location, WeatherCallback callback) {
		((b.f.a.e.c_2) null).d(context, location,
				new b.f.a.e.c_2.t() {
					@Override
					public void a(Throwable throwable) {
						LogUtil.d("7天天气" + throwable);
					}

					@Override
					public void a(b.f.a.c.p.a forecastWeatherBean) {
						if (Code.OK == forecastWeatherBean.b()) {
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
		b.f.a.e.c_2.b(context, location,
				new b.f.a.e.c_2.v() {
					@Override
					public void a(Throwable throwable) {
					}

					@Override
					public void a(b.f.a.c.p.b_2 noe) {
						if (Code.OK == noe.b()) {
							hourly = noe;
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
		// The Weather is built from the fields stored by the earlier steps. With a null callback
		// the result is dropped.
		Weather weather = new Weather();
		weather.HeWeatherDataService30.add(
				new HeWeatherDataService30(
						now,
						airQuality,
						indices,
						daily,
						hourly));
		if (callback != null) {
			callback.onWeatherReady(weather);
		}
	}
}
