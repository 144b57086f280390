// Stand-in for the AMap location SDK's client (com.amap.api.location). Maven Central serves the
// SDK, but it can't be used here: it needs AMap's key and servers, and ships native libraries for
// ARM only. The fix is the device's last known location from Android's LocationManager; the place
// comes from Android's Geocoder: the city from the address's locality, the district from its
// sub-locality and the adcode from its postal code field. Like the SDK, the constructor refuses
// (throws) until the privacy notice was shown and agreed to. One answer per start, on the main
// thread; with no fix the answer carries an error code and text.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private final Context context;
    private AMapLocationListener listener;
    private volatile boolean running;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy notice must be shown and agreed to before locating");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        running = true;
        new Thread(() -> {
            AMapLocation result = locate();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (running && listener != null) {
                    listener.onLocationChanged(result);
                }
            });
        }).start();
    }

    private AMapLocation locate() {
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(0, 0, 12, "缺少定位权限", null, null, null);
        }
        if (fix == null) {
            return new AMapLocation(0, 0, 13, "定位失败，没有可用的位置", null, null, null);
        }
        try {
            List<Address> places = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (places != null && !places.isEmpty()) {
                Address place = places.get(0);
                return new AMapLocation(fix.getLatitude(), fix.getLongitude(), 0, "success",
                        place.getPostalCode(), place.getLocality(), place.getSubLocality());
            }
        } catch (Exception e) {
            return new AMapLocation(fix.getLatitude(), fix.getLongitude(), 4, "逆地理编码失败：" + e.getMessage(), null, null, null);
        }
        return new AMapLocation(fix.getLatitude(), fix.getLongitude(), 4, "逆地理编码失败：没有地址", null, null, null);
    }

    public void stopLocation() {
        running = false;
    }

    public void stopAssistantLocation() {
        running = false;
    }

    public void onDestroy() {
        running = false;
        listener = null;
    }
}
