// Stand-in for the AMap location SDK's options (com.amap.api.location), which no registry here
// serves. The stand-in client always answers once, from the device's last known fix.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }
}
