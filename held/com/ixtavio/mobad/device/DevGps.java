/*
 * Holds a location sample: longitude, latitude, a timestamp and two text fields labelled as
 * encrypted coordinates. It converts the sample to and from a tagged binary form. DevGpsAdapter
 * sizes, writes and reads the five fields under tags 1 to 5, and its reader fills a Builder whose
 * b() creates the immutable DevGps. Every field is optional, so an instance with all fields null
 * is valid and encodes to nothing beyond value.a().
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

public final class DevGps extends x4.b_2<DevGps, DevGps.Builder> {

    private static final long serialVersionUID = 0L;

    public static final x4.e_2<DevGps> ADAPTER = new DevGpsAdapter();

    public static final Double DEFAULT_LONGITUDE = 0D;

    /**
     * DEFAULT_LATITUDE reuses the same boxed 0.0 as DEFAULT_LONGITUDE, while DEFAULT_TIMESTAMP is
     * 0L.
     */
    public static final Double DEFAULT_LATITUDE = DEFAULT_LONGITUDE;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    /**
     * 经度坐标
     */
    public final Double longitude;

    /**
     * 纬度坐标
     */
    public final Double latitude;

    /**
     * 时间戳
     */
    public final Long timestamp;

    /**
     * 对经度的加密
     */
    public final String cryptLon;

    /**
     * 对纬度的加密
     */
    public final String cryptLat;

    /**
     * No checks are made; any field may be null, and a null field is omitted from the encoding.
     */
    public DevGps(Double longitude, Double latitude, Long timestamp, String cryptLon, String cryptLat, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.longitude = longitude;
        this.latitude = latitude;
        this.timestamp = timestamp;
        this.cryptLon = cryptLon;
        this.cryptLat = cryptLat;
    }

    @Override
    public String toString() {
        // When every field is null nothing is appended, and replace(0, 2, ...) on the empty
        // builder still works because StringBuilder clamps the end to the length, giving
        // "DevGps{}". Otherwise, latitude=1.5 alone builds ", latitude=1.5" and then
        // "DevGps{latitude=1.5}".
        StringBuilder builder = new StringBuilder();
        if (longitude != null) {
            builder.append(", longitude=");
            builder.append(longitude);
        }
        if (latitude != null) {
            builder.append(", latitude=");
            builder.append(latitude);
        }
        if (timestamp != null) {
            builder.append(", timestamp=");
            builder.append(timestamp);
        }
        if (cryptLon != null) {
            builder.append(", cryptLon=");
            builder.append(cryptLon);
        }
        if (cryptLat != null) {
            builder.append(", cryptLat=");
            builder.append(cryptLat);
        }
        return builder.replace(0, 2, "DevGps{").append('}').toString();
    }

    public static final class DevGpsAdapter extends x4.e_2<DevGps> {
        public DevGpsAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, DevGps.class);
        }

        @Override
        public int a(DevGps value) {
            // Adds the size of each non-null field under its tag, using the same encoder per field
            // as the write method (o for the two coordinates, i for timestamp, p for the strings),
            // plus value.a().size(). The two methods must stay in step field by field.
            return (value.longitude != null ? x4.e_2.o.a(1, value.longitude) : 0) + (value.latitude != null ? x4.e_2.o.a(2, value.latitude) : 0) + (value.timestamp != null ? x4.e_2.i.a(3, value.timestamp) : 0) + (value.cryptLon != null ? x4.e_2.p.a(4, value.cryptLon) : 0) + (value.cryptLat != null ? x4.e_2.p.a(5, value.cryptLat) : 0) + value.a().size();
        }

        @Override
        public void a(x4.g_2 writer, DevGps value) throws IOException {
            // Fields are written in tag order, each only when non-null, and value.a() follows
            // them.
            if (value.longitude != null) {
                x4.e_2.o.a(writer, 1, value.longitude);
            }
            if (value.latitude != null) {
                x4.e_2.o.a(writer, 2, value.latitude);
            }
            if (value.timestamp != null) {
                x4.e_2.i.a(writer, 3, value.timestamp);
            }
            if (value.cryptLon != null) {
                x4.e_2.p.a(writer, 4, value.cryptLon);
            }
            if (value.cryptLat != null) {
                x4.e_2.p.a(writer, 5, value.cryptLat);
            }
            writer.e(value.a());
        }

        @Override
        public DevGps a(x4.f_2 reader) throws IOException {
            Builder builder = new Builder();
            // reader.a() and reader.c(token) bracket the tag loop, with the token passed back
            // unchanged.
            long token = reader.a();
            // Loops until reader.d() returns -1; a repeated tag keeps the last value read.
            for (int key; (key = reader.d()) != -1; ) {
                switch (key) {
                    case 1:
                        builder.longitude(x4.e_2.o.a(reader));
                        continue;
                    case 2:
                        builder.latitude(x4.e_2.o.a(reader));
                        continue;
                    case 3:
                        builder.timestamp(x4.e_2.i.a(reader));
                        continue;
                    case 4:
                        builder.cryptLon(x4.e_2.p.a(reader));
                        continue;
                    case 5:
                        builder.cryptLat(x4.e_2.p.a(reader));
                        continue;
                    default:
                        // Tags other than 1 to 5 are decoded with their reported encoding and
                        // handed to builder.a.
                        x4.a_2 fieldEncoding = reader.f();
                        builder.a(key, fieldEncoding, fieldEncoding.a().a(reader));
                }
            }
            reader.c(token);
            return builder.b();
        }
    }

    public static final class Builder extends x4.b_2.a_2<DevGps, Builder> {

        public Double longitude;

        public Double latitude;

        public Long timestamp;

        public String cryptLon;

        public String cryptLat;

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder cryptLon(String cryptLon) {
            this.cryptLon = cryptLon;
            return this;
        }

        public Builder cryptLat(String cryptLat) {
            this.cryptLat = cryptLat;
            return this;
        }

        /**
         * Needs no field to be set, so an empty builder yields a DevGps with all five fields null.
         */
        public DevGps b() {
            return new DevGps(this.longitude, this.latitude, this.timestamp, this.cryptLon, this.cryptLat, super.a());
        }
    }
}
