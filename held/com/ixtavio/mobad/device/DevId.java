/*
 * Holds up to eleven optional identifier strings as an immutable message and converts it to and
 * from a tagged binary form. DevIdBuilder collects the values, either through its setters or from
 * readFields while decoding, and b() turns them into a DevId. DevIdAdapter, shared as ADAPTER,
 * sizes, writes and reads a message using one fixed tag per field, 1 for imei through 11 for
 * serialId. A field left null is not counted, not written and not printed.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

/**
 * 设备id
 */
public final class DevId extends x4.b_2<DevId, DevId.DevIdBuilder> {

    private static final long serialVersionUID = 0L;

    /**
     * One shared adapter instance; the constructor passes it to the superclass, so every DevId,
     * whether built by callers or decoded, is bound to it.
     */
    public static final x4.e_2<DevId> ADAPTER = new DevIdAdapter();

    /**
     * Imei属性id
     */
    public final String imei;
    /**
     * Android id
     */
    public final String anId;
    /**
     * 物理地址
     */
    public final String mac;
    /**
     * 匿名设备标识符
     */
    public final String oaId;
    /**
     * Like the documented fields above, each identifier below is optional: null means absent, so
     * the field is dropped from encoding and from toString.
     */
    public final String vaId;
    public final String udId;
    public final String ouId;
    public final String duId;
    public final String guId;
    public final String mkDuId;
    public final String serialId;

    /**
     * The argument order must match the call in DevIdBuilder.b(). All eleven values are Strings,
     * so two swapped arguments still compile but store values under the wrong fields and therefore
     * the wrong tags.
     */
    public DevId(String imei, String anId, String mac, String oaId, String vaId, String udId, String ouId, String duId, String guId, String mkDuId, String serialId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imei = imei;
        this.anId = anId;
        this.mac = mac;
        this.oaId = oaId;
        this.vaId = vaId;
        this.udId = udId;
        this.ouId = ouId;
        this.duId = duId;
        this.guId = guId;
        this.mkDuId = mkDuId;
        this.serialId = serialId;
    }

    public static final class DevIdAdapter extends x4.e_2<DevId> {
        public DevIdAdapter() {
            // Registered as length-delimited, the encoding under which this message sits inside
            // DevInfo at tag 1.
            super(x4.a_2.LENGTH_DELIMITED, 
                 DevId.class);
         }
        //Calculate encoding length
        @Override
        public int a(DevId value) {
            // Adds the tagged size of each non-null field plus value.a().size(), which the writer
            // emits last. This sum and a(writer, value) must stay in step: a field added to one
            // needs the same tag and null check in the other. Example: with only imei and mac set,
            // the result is the tag-1 and tag-3 string sizes plus value.a().size().
            return ( value.imei != null ? x4.e_2.p.a(1, value.imei) : 0)
                + ( value.anId != null ? x4.e_2.p.a(2, value.anId) : 0)
                + ( value.mac != null ? x4.e_2.p.a(3, value.mac) : 0)
                + ( value.oaId != null ? x4.e_2.p.a(4, value.oaId) : 0)
                + ( value.vaId != null ? x4.e_2.p.a(5, value.vaId) : 0)
                + ( value.udId != null ? x4.e_2.p.a(6, value.udId) : 0)
                + ( value.ouId != null ? x4.e_2.p.a(7, value.ouId) : 0)
                + ( value.duId != null ? x4.e_2.p.a(8, value.duId) : 0)
                + ( value.guId != null ? x4.e_2.p.a(9, value.guId) : 0)
                + ( value.mkDuId != null ? x4.e_2.p.a(10, value.mkDuId) : 0)
                + ( value.serialId != null ? x4.e_2.p.a(11, value.serialId) : 0)
                + value.a().size();
        }

        @Override
        public DevId a(x4.f_2 reader) throws IOException {
            return readFields(reader);
        }
        
        //serialized data
        @Override
        public void a(x4.g_2 writer, DevId value) throws IOException {
            // Fields are written in ascending tag order, 1 to 11, each only when non-null; an
            // all-null DevId writes only what value.a() holds.
            if (value.imei != null) {
                x4.e_2.p.a(writer, 1, value.imei);
            }
            if (value.anId != null) {
                x4.e_2.p.a(writer, 2, value.anId);
            }
            if (value.mac != null) {
                x4.e_2.p.a(writer, 3, value.mac);
            }
            if (value.oaId != null) {
                x4.e_2.p.a(writer, 4, value.oaId);
            }
            if (value.vaId != null) {
                x4.e_2.p.a(writer, 5, value.vaId);
            }
            if (value.udId != null) {
                x4.e_2.p.a(writer, 6, value.udId);
            }
            if (value.ouId != null) {
                x4.e_2.p.a(writer, 7, value.ouId);
            }
            if (value.duId != null) {
                x4.e_2.p.a(writer, 8, value.duId);
            }
            if (value.guId != null) {
                x4.e_2.p.a(writer, 9, value.guId);
            }
            if (value.mkDuId != null) {
                x4.e_2.p.a(writer, 10, value.mkDuId);
            }
            if (value.serialId != null) {
                x4.e_2.p.a(writer, 11, value.serialId);
            }
            // The bytes from value.a() go after every known field, matching the last term of the
            // size sum.
            writer.e(value.a());
        }
        //deserialization
        public DevId readFields(x4.f_2 reader) throws IOException {
            // A new builder for each call, so values decoded in one call never carry into the
            // next.
            DevIdBuilder builder = new DevIdBuilder();
            // The position read here is handed to reader.c after the loop; the two calls bracket
            // this message and must stay paired.
            long start = reader.a();
            // Reads tags until reader.d() returns -1. A repeated tag calls its setter again, so
            // the last value read wins.
            for (int tag; (tag = reader.d()) != -1;) {
                switch (tag) {
                    case 1: builder.setImei(x4.e_2.p.a(reader)); break;
                    case 2: builder.setAnId(x4.e_2.p.a(reader)); break;
                    case 3: builder.setMac(x4.e_2.p.a(reader)); break;
                    case 4: builder.setOaId(x4.e_2.p.a(reader)); break;
                    case 5: builder.setVaId(x4.e_2.p.a(reader)); break;
                    case 6: builder.setUdId(x4.e_2.p.a(reader)); break;
                    case 7: builder.setOuId(x4.e_2.p.a(reader)); break;
                    case 8: builder.setDuId(x4.e_2.p.a(reader)); break;
                    case 9: builder.setGuId(x4.e_2.p.a(reader)); break;
                    case 10: builder.setMkDuId(x4.e_2.p.a(reader)); break;
                    case 11: builder.setSerialId(x4.e_2.p.a(reader)); break;
                    // Tags outside 1 to 11 are read with the encoding reported by reader.f() and
                    // passed, with that tag, to builder.a instead of being discarded here.
                    default: {
                        x4.a_2 fieldEncoding = reader.f();
                        Object value = fieldEncoding.a().a(reader);
                        builder.a(tag, fieldEncoding, value);
                    }
                }
            }
            reader.c(start);
            // Any field whose tag never appeared stays null in the result.
            return builder.b();
        }
    }

    /**
     * Mutable counterpart of DevId. Each setter returns the builder so calls can be chained, and
     * no value is checked, so null or empty strings pass through unchanged.
     */
    public static final class DevIdBuilder extends x4.b_2.a_2<DevId, DevIdBuilder> {
        public String imei;
        public String anId;
        public String mac;
        public String oaId;
        public String vaId;
        public String udId;
        public String ouId;
        public String duId;
        public String guId;
        public String mkDuId;
        public String serialId;

        /**
         * Sets the 'imei' field.
         */
        public DevIdBuilder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        /**
         * Sets the 'anId' field.
         */
        public DevIdBuilder setAnId(String anId) {
            this.anId = anId;
            return this;
        }

        /**
         * Sets the 'mac' field.
         */
        public DevIdBuilder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        /**
         * Sets the 'oaId' field.
         */
        public DevIdBuilder setOaId(String oaId) {
            this.oaId = oaId;
            return this;
        }

        /**
         * Sets the 'vaId' field.
         */
        public DevIdBuilder setVaId(String vaId) {
            this.vaId = vaId;
            return this;
        }

        /**
         * Sets the 'udId' field.
         */
        public DevIdBuilder setUdId(String udId) {
            this.udId = udId;
            return this;
        }

        /**
         * Sets the 'ouId' field.
         */
        public DevIdBuilder setOuId(String ouId) {
            this.ouId = ouId;
            return this;
        }

        /**
         * Sets the 'duId' field.
         */
        public DevIdBuilder setDuId(String duId) {
            this.duId = duId;
            return this;
        }

        /**
         * Sets the 'guId' field.
         */
        public DevIdBuilder setGuId(String guId) {
            this.guId = guId;
            return this;
        }

        /**
         * Sets the 'mkDuId' field.
         */
        public DevIdBuilder setMkDuId(String mkDuId) {
            this.mkDuId = mkDuId;
            return this;
        }

        /**
         * Sets the 'serialId' field.
         */
        public DevIdBuilder setSerialId(String serialId) {
            this.serialId = serialId;
            return this;
        }

        @Override
        public DevId b() {
            // Arguments follow the constructor's order exactly; super.a() supplies the final
            // unknownFields argument.
            return new DevId(this.imei,
                    this.anId,
                    this.mac,
                    this.oaId,
                    this.vaId,
                    this.udId,
                    this.ouId,
                    this.duId,
                    this.guId,
                    this.mkDuId,
                    this.serialId,
                    super.a());
        }
    }

    @Override
    public String toString() {
        // Each non-null field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the prefix. Example: imei="a" and mac="b" give ", imei=a, mac=b",
        // which becomes "DevId{imei=a, mac=b}". With every field null, replace clamps its end to
        // length 0 and the result is "DevId{}".
        StringBuilder builder = new StringBuilder();
        if (imei != null) builder.append(", imei=").append(imei);
        if (anId != null) builder.append(", anId=").append(anId);
        if (mac != null) builder.append(", mac=").append(mac);
        if (oaId != null) builder.append(", oaId=").append(oaId);
        if (vaId != null) builder.append(", vaId=").append(vaId);
        if (udId != null) builder.append(", udId=").append(udId);
        if (ouId != null) builder.append(", ouId=").append(ouId);
        if (duId != null) builder.append(", duId=").append(duId);
        if (guId != null) builder.append(", guId=").append(guId);
        if (mkDuId != null) builder.append(", mkDuId=").append(mkDuId);
        if (serialId != null) builder.append(", serialId=").append(serialId);
        return builder.replace(0, 2, "DevId{").append('}').toString();
    }
}
