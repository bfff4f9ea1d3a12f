// Stand-in for the Baidu Location SDK's fix (com.baidu.location.BDLocation): coordinates, the
// result type (61 GPS, 161 network, 62 no fix; a failed fix has Double.MIN_VALUE coordinates) and
// the address when one was asked for.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final int locType;
    private final Address address;

    public BDLocation(double latitude, double longitude, int locType, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
        this.address = address;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public int getLocType() { return locType; }

    public Address getAddress() { return address; }
}
