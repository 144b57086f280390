// Stand-in for the AMap location SDK's options (com.amap.api.location). Maven Central serves the
// SDK, but it can't be used here: it needs AMap's key and servers, and ships native libraries for
// ARM only. The stand-in client always answers once, with the device's last known fix, so the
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
