// Stand-in for the weather SDK's current-weather result (lib.weather.sdk).
package lib.weather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

public class NowWeatherResult {
    private String code;
    private NowData now;

    public Code getCode() {
        return Code.fromValue(code);
    }

    public NowData getNow() {
        return now;
    }

    public static class NowData {
        private String obsTime;
        private String temp;
        private String feelsLike;
        private String icon;
        private String text;
        private String humidity;

        public String getObsTime() {
            return obsTime;
        }

        public String getTemp() {
            return temp;
        }

        public String getFeelsLike() {
            return feelsLike;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getHumidity() {
            return humidity;
        }
    }
}
