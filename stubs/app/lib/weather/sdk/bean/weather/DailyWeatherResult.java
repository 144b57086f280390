// Stand-in for the weather SDK's 7-day forecast result (lib.weather.sdk).
package lib.weather.sdk.bean.weather;

import com.google.gson.annotations.SerializedName;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class DailyWeatherResult {
    private String code;
    private List<Day> daily;

    public Code getCode() {
        return Code.fromValue(code);
    }

    public List<Day> getDaily() {
        return daily;
    }

    public static class Day {
        @SerializedName("fxDate")
        private String date;
        private String sunrise;
        private String sunset;
        private String tempMax;
        private String tempMin;
        private String iconDay;
        private String iconNight;
        private String textDay;
        private String textNight;
        private String wind360Day;
        private String windDirDay;
        private String windScaleDay;
        private String windSpeedDay;
        private String humidity;
        private String precip;
        private String pressure;
        @SerializedName("vis")
        private String visibility;

        public String getDate() {
            return date;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getIconNight() {
            return iconNight;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getTextNight() {
            return textNight;
        }

        public String getWind360Day() {
            return wind360Day;
        }

        public String getWindDirDay() {
            return windDirDay;
        }

        public String getWindScaleDay() {
            return windScaleDay;
        }

        public String getWindSpeedDay() {
            return windSpeedDay;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPrecip() {
            return precip;
        }

        public String getPressure() {
            return pressure;
        }

        public String getVisibility() {
            return visibility;
        }
    }
}
