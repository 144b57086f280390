// Stand-in for the AMap location SDK's result (com.amap.api.location). Maven Central serves the
// SDK, but it can't be used here: it needs AMap's key and servers, and ships native libraries for
// ARM only.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;
    private final String adCode;
    private final String city;
    private final String district;

    AMapLocation(double latitude, double longitude, int errorCode, String errorInfo, String adCode, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.adCode = adCode;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
