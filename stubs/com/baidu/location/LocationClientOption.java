// Stand-in for the Baidu Location SDK's options. The stand-in client
// uses needAddress and openGps; the other settings are accepted and change nothing for its one-shot
// fix from the platform's last known location (coordinates stay WGS84 whatever the type asked).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Battery_Saving }

    boolean needAddress;
    boolean openGps;

    public void setNeedAddress(boolean value) { needAddress = value; }

    public void setOpenGps(boolean value) { openGps = value; }

    public void setLocationMode(LocationMode mode) {}

    public void setIncludeLocationId(boolean value) {}

    public void setCoordinateType(String type) {}

    public void setScanInterval(int ms) {}

    public void setNeedDeviceDirection(boolean value) {}

    public void setNeedLocationDescription(boolean value) {}

    public void setWifiCacheTimeout(int ms) {}

    public void setLocationNotify(boolean value) {}
}
