// Stand-in for the Baidu Location SDK's address: filled from
// the platform Geocoder. The platform has no Chinese administrative codes, so cityCode and adcode
// stay null unless given; areaCode is the same value as adcode.
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String adcode;

    public Address(String province, String city, String cityCode, String district, String adcode) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adcode = adcode;
    }

    public String getAreaCode() { return adcode; }
}
