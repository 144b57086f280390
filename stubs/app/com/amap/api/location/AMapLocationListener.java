// Stand-in for the AMap location SDK's listener (com.amap.api.location). Maven Central serves the
// SDK, but it can't be used here: it needs AMap's key and servers, and ships native libraries for
// ARM only.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
