// Stand-in for the weather SDK's city lookup result (lib.weather.sdk).
package lib.weather.sdk.bean.geo;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class GeoResult {
    private String code;
    private List<Location> location;

    public Code getCode() {
        return Code.fromValue(code);
    }

    public List<Location> getLocations() {
        return location;
    }

    public static class Location {
        private String id;

        public String getId() {
            return id;
        }
    }
}
