/*
 * Runs a single AMap location fix and reports it through a LocationCallback. The caller gets the
 * shared instance, sets the callback and then calls start(), which creates a fresh client in
 * one-shot, high-accuracy mode. On success, the listener writes latitude, longitude, adcode, a
 * timestamp and a place name to PreferenceHelper, then calls onLocationSuccess. On an error code,
 * it calls onLocationError instead. Either way, the client is then stopped and destroyed and the
 * callback cleared, so setCallback must be called again before each start().
 */
package com.talronor.dysx.location.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talronor.dysx.utils.PreferenceHelper;
import com.nextjoy.library.log.LogUtil;

/**
 * 高德定位辅助类,单次定位
 *
 */
public class LocationHelper {

    /**
     * Holds the context from the first getInstance call; contexts passed in later calls are
     * ignored.
     */
    Context context;

    public static volatile LocationHelper instance;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored: no callback fires and the client is left running.
            if (amapLocation != null) {
                LogUtil.d("Location-----amapLocation"+amapLocation.getLatitude()+"======"+amapLocation.getLongitude());
                if (amapLocation.getErrorCode() == 0) {
                    double lat = amapLocation.getLatitude();
                    double lng = amapLocation.getLongitude();

                    PreferenceHelper.ins().storeShareStringData("lat",""+lat);
                    PreferenceHelper.ins().storeShareStringData("lng",""+lng);
                    PreferenceHelper.ins().storeShareStringData("adcode",amapLocation.getAdCode());
                    // Stored in milliseconds since the epoch alongside the coordinates of this
                    // fix.
                    PreferenceHelper.ins().storeLongShareData("locationTime", System.currentTimeMillis());

                    // Prefers the district name and falls back to the city name when the district
                    // is empty.
                    if (!TextUtils.isEmpty(amapLocation.getDistrict())) {
                        PreferenceHelper.ins().storeShareStringData("cityname", amapLocation.getDistrict());
                    } else {
                        PreferenceHelper.ins().storeShareStringData("cityname", amapLocation.getCity());
                    }
                    // Runs before onLocationSuccess, so the stored values are written first.
                    PreferenceHelper.ins().commit();
                    callback.onLocationSuccess(lat, lng);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    callback.onLocationError(amapLocation.getErrorCode(), amapLocation.getErrorInfo().toString());
                }
                LogUtil.d("Location---获取完定位后，立即进行销毁处理");

                // This teardown runs after both success and error, and stop() also sets callback
                // to null.
                client.stopLocation();
                client.stopAssistantLocation();
                stop();
            }
        }
    };
    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient client;
    //声明AMapLocationClientOption对象，定位参数
    private AMapLocationClientOption option;
    LocationCallback callback;


    //初始化AMapLocationClientOption对象
    private AMapLocationClientOption createOption() {
        option = new AMapLocationClientOption();
        //设置为高精度，GPS+定位网络
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        return option;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始定位
     */
    public void start() {
        // The privacy flags are set to shown and agreed before any client is created.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.setLocationListener(locationListener);
        // A new option object is built on each start, because stop() discards the previous one.
        client.setLocationOption(createOption());
        //启动定位
        client.startLocation();
        LogUtil.d("Location-----startLocation");
    }

    /**
     * Double-checked locking on the volatile field ensures concurrent first calls create only one
     * instance.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    private LocationHelper(Context context) {
        this.context = context;
    }

    public void stop() {
        if (client != null) {
            // start() builds a new client each time, so a destroyed client is never started again.
            client.onDestroy();
            callback = null;
        }


        if (option != null) {
            option = null;
        }
    }

    /**
     * 定位成功和定位失败的回调接口
     */
    public interface LocationCallback {
        /**
         * 定位成功的回调
         * @param lat 纬度
         * @param lng 经度
         */
        void onLocationSuccess(double lat, double lng);

        /**
         * 定位失败时的回调
         */
        void onLocationError(int errCode,String errMsg);
    }
}
