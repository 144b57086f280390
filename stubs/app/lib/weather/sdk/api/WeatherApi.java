// Stand-in for the weather SDK client (lib.weather.sdk), which can't be had. Each request GETs the
// weather service at AppConfig's server address (/weather/...) off the main thread and answers on
// it: onSuccess with the parsed result (whose code tells OK or not found), onError when the
// service can't be reached or answers something unreadable.
package lib.weather.sdk.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpHelper;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.talronor.dysx.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.List;

import lib.weather.sdk.bean.IndicesResult;
import lib.weather.sdk.bean.air.AirResult;
import lib.weather.sdk.bean.geo.GeoResult;
import lib.weather.sdk.bean.weather.DailyWeatherResult;
import lib.weather.sdk.bean.weather.HourlyWeatherResult;
import lib.weather.sdk.bean.weather.NowWeatherResult;

public class WeatherApi {

    public interface Listener<T> {
        void onSuccess(T result);

        void onError(Throwable throwable);
    }

    public interface OnCityLookupListener extends Listener<GeoResult> {
    }

    public interface OnWeatherNowListener extends Listener<NowWeatherResult> {
    }

    public interface OnAirNowListener extends Listener<AirResult> {
    }

    public interface OnIndicesListener extends Listener<IndicesResult> {
    }

    public interface OnDailyListener extends Listener<DailyWeatherResult> {
    }

    public interface OnHourlyListener extends Listener<HourlyWeatherResult> {
    }

    /** Finds a location by name, adcode or location id. */
    public static void lookupCity(Context context, String location, OnCityLookupListener listener) {
        request("lookup", location, "", GeoResult.class, listener);
    }

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit, OnWeatherNowListener listener) {
        request("now", location, lang.getCode(), NowWeatherResult.class, listener);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnAirNowListener listener) {
        request("air", location, lang.getCode(), AirResult.class, listener);
    }

    /** Today's life indices of the given types. */
    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types, OnIndicesListener listener) {
        StringBuilder type = new StringBuilder();
        for (IndicesType t : types) {
            type.append(type.length() == 0 ? "" : ",").append(t.getCode());
        }
        request("indices", location, lang.getCode() + "&type=" + type, IndicesResult.class, listener);
    }

    public static void getWeather7D(Context context, String location, OnDailyListener listener) {
        request("7d", location, "", DailyWeatherResult.class, listener);
    }

    public static void getWeather24Hourly(Context context, String location, OnHourlyListener listener) {
        request("24h", location, "", HourlyWeatherResult.class, listener);
    }

    private static <T> void request(String path, String location, String lang, Class<T> type, Listener<T> listener) {
        String url = AppConfig.getServerUrl() + "/weather/" + path + "?location=" + Uri.encode(location) + "&lang=" + lang;
        new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                T result = new Gson().fromJson(new String(HttpHelper.download(url), StandardCharsets.UTF_8), type);
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }
}
