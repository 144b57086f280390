// Stand-in for the weather SDK's 24-hour forecast result (lib.weather.sdk).
package lib.weather.sdk.bean.weather;

import com.google.gson.annotations.SerializedName;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class HourlyWeatherResult {
    private String code;
    private List<Hour> hourly;

    public Code getCode() {
        return Code.fromValue(code);
    }

    public List<Hour> getHourly() {
        return hourly;
    }

    public static class Hour {
        @SerializedName("fxTime")
        private String time;
        private String temp;
        private String icon;
        private String text;
        private String wind360;
        private String windDir;
        private String windScale;
        private String windSpeed;
        private String humidity;
        private String pop;
        private String pressure;

        public String getTime() {
            return time;
        }

        public String getTemp() {
            return temp;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getWind360() {
            return wind360;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPop() {
            return pop;
        }

        public String getPressure() {
            return pressure;
        }
    }
}
