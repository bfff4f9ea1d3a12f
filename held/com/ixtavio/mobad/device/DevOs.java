/*
 * Holds three optional version strings, osVer, romVer and anVer, as an immutable message under
 * tags 1, 2 and 3, and converts it to and from the tagged binary form the other device messages
 * share. DevOsBuilder collects values from callers or from readFields, and b() creates the DevOs.
 * DevInfo embeds it at its tag 2.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

/**
 * 操作系统信息
 */
public final class DevOs extends x4.b_2<DevOs, DevOs.DevOsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final x4.e_2<DevOs> ADAPTER = new DevOsAdapter();

    /**
     * 系统版本
     */
    public final String osVer;
    /**
     * rom版本
     */
    public final String romVer;
    /**
     * android版本
     */
    public final String anVer;

    /**
     * All three parameters are Strings, so their order must match DevOsBuilder.b() or values land
     * under the wrong tags.
     */
    public DevOs(String osVer, String romVer, String anVer, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.osVer = osVer;
        this.romVer = romVer;
        this.anVer = anVer;
    }


    public static final class DevOsAdapter extends x4.e_2<DevOs> {
        public DevOsAdapter() {
            super(x4.a_2.LENGTH_DELIMITED,
                    DevOs.class);
        }

        @Override
        public int a(DevOs value) {
            // Null fields add 0. Example: with only anVer set, the size is the tag-3 string size
            // plus value.a().size(), which the writer also emits last.
            return (value.osVer != null ? x4.e_2.p.a(1, value.osVer) : 0)
                    + (value.romVer != null ? x4.e_2.p.a(2, value.romVer) : 0)
                    + (value.anVer != null ? x4.e_2.p.a(3, value.anVer) : 0)
                    + value.a().size();
        }

        @Override
        public DevOs a(x4.f_2 reader) throws IOException {
            return readFields(reader);
        }

        @Override
        public void a(x4.g_2 writer, DevOs value) throws IOException {
            // Written in tag order with nulls skipped; value.a() follows the last field, matching
            // the size sum.
            if (value.osVer != null) {
                x4.e_2.p.a(writer, 1, value.osVer);
            }
            if (value.romVer != null) {
                x4.e_2.p.a(writer, 2, value.romVer);
            }
            if (value.anVer != null) {
                x4.e_2.p.a(writer, 3, value.anVer);
            }
            writer.e(value.a());
        }

        public DevOs readFields(x4.f_2 reader) throws IOException {
            DevOsBuilder builder = new DevOsBuilder();
            long start = reader.a();
            // Loops until reader.d() returns -1. Tags other than 1 to 3 go to builder.a with the
            // encoding from reader.f(), and for a repeated tag the last value wins.
            for (int tag; (tag = reader.d()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setOsVer(x4.e_2.p.a(reader));
                        break;
                    case 2:
                        builder.setRomVer(x4.e_2.p.a(reader));
                        break;
                    case 3:
                        builder.setAnVer(x4.e_2.p.a(reader));
                        break;
                    default: {
                        x4.a_2 fieldEncoding = reader.f();
                        Object value = fieldEncoding.a().a(reader);
                        builder.a(tag, fieldEncoding, value);
                    }
                }
            }
            // Pairs with the reader.a() call before the loop.
            reader.c(start);
            return builder.b();
        }
    }

    public static final class DevOsBuilder extends x4.b_2.a_2<DevOs, DevOsBuilder> {
        public String osVer;
        public String romVer;
        public String anVer;

        /**
         * Sets the 'osVer' field.
         */
        public DevOsBuilder setOsVer(String osVer) {
            this.osVer = osVer;
            return this;
        }

        /**
         * Sets the 'romVer' field.
         */
        public DevOsBuilder setRomVer(String romVer) {
            this.romVer = romVer;
            return this;
        }

        /**
         * Sets the 'anVer' field.
         */
        public DevOsBuilder setAnVer(String anVer) {
            this.anVer = anVer;
            return this;
        }

        @Override
        public DevOs b() {
            return new DevOs(this.osVer,
                    this.romVer,
                    this.anVer,
                    super.a());
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (osVer != null) builder.append(", osVer=").append(osVer);
        if (romVer != null) builder.append(", romVer=").append(romVer);
        if (anVer != null) builder.append(", anVer=").append(anVer);
        // The leading ", " is replaced by the prefix. Example: only romVer="r" gives
        // "DevOs{romVer=r}", and all nulls give "DevOs{}".
        return builder.replace(0, 2, "DevOs{").append('}').toString();
    }
}
