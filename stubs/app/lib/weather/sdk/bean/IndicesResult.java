// Stand-in for the weather SDK's life-indices result (lib.weather.sdk).
package lib.weather.sdk.bean;

import com.google.gson.annotations.SerializedName;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class IndicesResult {
    private String code;
    @SerializedName("daily")
    private List<Index> indices;

    public Code getCode() {
        return Code.fromValue(code);
    }

    public List<Index> getDailyList() {
        return indices;
    }

    public static class Index {
        private String type;
        private String category;
        private String text;

        /** The index type: "2" car wash, "3" dressing, "8" comfort, "9" catching a cold. */
        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getText() {
            return text;
        }
    }
}
