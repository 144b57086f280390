// Stand-in for the AMap location SDK's options (com.amap.api.location), which no registry here
// serves. The stand-in client always answers once, with the device's last known fix, so the
// options change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
