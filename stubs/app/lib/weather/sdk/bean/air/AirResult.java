// Stand-in for the weather SDK's air-quality result (lib.weather.sdk).
package lib.weather.sdk.bean.air;

import com.google.gson.annotations.SerializedName;
import com.qweather.sdk.bean.base.Code;

public class AirResult {
    private String code;
    private AirNow now;

    public Code getCode() {
        return Code.fromValue(code);
    }

    public AirNow getNow() {
        return now;
    }

    public static class AirNow {
        private String aqi;
        private String category;
        private String pm10;
        @SerializedName("pm2p5")
        private String pm25;
        private String no2;
        private String so2;
        private String co;
        private String o3;

        public String getAqi() {
            return aqi;
        }

        public String getCategory() {
            return category;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getNo2() {
            return no2;
        }

        public String getSo2() {
            return so2;
        }

        public String getCo() {
            return co;
        }

        public String getO3() {
            return o3;
        }
    }
}
