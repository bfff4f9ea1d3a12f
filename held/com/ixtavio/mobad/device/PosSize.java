/*
 * Holds a height and width pair as an immutable message and converts it to and from a tagged field
 * encoding through the shared ADAPTER. Writing goes through encode, which emits height under field
 * number 1, width under 2 and then the ByteString from a(). encodedSize adds up the same pieces,
 * so the two must change together. Reading goes through readMessage, which fills a PosSizeBuilder
 * tag by tag and then calls build. Either field may be null; a null field is skipped when writing
 * and stays null when not read.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

public final class PosSize extends x4.b_2<PosSize, PosSize.PosSizeBuilder> {

    public static final x4.e_2<PosSize> ADAPTER = new com.ixtavio.mobad.device.PosSize.PosSizeAdapter();

    public static final Integer DEFAULT_HEIGHT = 0;

    /**
     * Reuses the same boxed zero as DEFAULT_HEIGHT; neither default is applied by the constructor
     * or builder, so a missing field stays null.
     */
    public static final Integer DEFAULT_WIDTH = DEFAULT_HEIGHT;

    private static final long serialVersionUID = 0L;

    public final Integer height;

    public final Integer width;

    public PosSize(Integer height, Integer width, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.height = height;
        this.width = width;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (height != null) sb.append(", height=").append(height);
        if (width != null) sb.append(", width=").append(width);
        // Each present field adds a leading comma and space, and replace turns those first two
        // characters into the prefix: height 3, width 5 gives PosSize{height=3, width=5}. With
        // both null the buffer is empty, replace clamps its end to 0, and the result is PosSize{}.
        return sb.replace(0, 2, "PosSize{").append('}').toString();
    }

    public static final class PosSizeAdapter extends x4.e_2 {
        public PosSizeAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, PosSize.class);
        }

        public int encodedSize(com.ixtavio.mobad.device.PosSize value) {
            // Must equal what encode writes: each non-null field adds its tagged size and the
            // ByteString adds its length, so an empty message with no extra bytes sizes to 0.
            return (value.height != null ? d_3.a(1, value.height) : 0) + (value.width != null ? d_3.a(2, value.width) : 0) + value.a().size();
        }

        @Override
        public int a(Object value) {
            // Untyped bridge that casts and delegates; a value of any other type fails with
            // ClassCastException.
            return encodedSize((com.ixtavio.mobad.device.PosSize) value);
        }

        @Override
        public Object a(x4.f_2 reader) throws IOException {
            return readMessage(reader);
        }

        public void encode(x4.g_2 writer, com.ixtavio.mobad.device.PosSize value) throws IOException {
            if (value.height != null) d_3.a(writer, 1, value.height);
            if (value.width != null) d_3.a(writer, 2, value.width);
            writer.e(value.a());
        }

        @Override
        public void a(x4.g_2 writer, Object value) throws IOException {
            encode(writer, (com.ixtavio.mobad.device.PosSize) value);
        }

        public com.ixtavio.mobad.device.PosSize readMessage(x4.f_2 reader) throws IOException {
            com.ixtavio.mobad.device.PosSize.PosSizeBuilder builder = new com.ixtavio.mobad.device.PosSize.PosSizeBuilder();
            // The token taken before the loop is handed back to reader.c after it, so the two
            // calls must stay paired around the whole read.
            long token = reader.a();
            while (true) {
                int tag = reader.d();
                // A tag of -1 is the only way out of the loop.
                if (tag == -1) break;
                switch (tag) {
                case 1:
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    builder.setHeight(d_3.a(reader));
                    continue;
                case 2:
                    builder.setWidth(d_3.a(reader));
                    continue;
                default:
                    // unrecognised tags are kept as unknown fields
                    x4.a_2 fieldEncoding = reader.f();
                    builder.a(tag, fieldEncoding, fieldEncoding.a().a(reader));
                    break;
                }
            }
            reader.c(token);
            return builder.build();
        }
    }

    public static final class PosSizeBuilder extends x4.b_2.a_2<com.ixtavio.mobad.device.PosSize, PosSizeBuilder> {
        public Integer height;

        public Integer width;

        public PosSize.PosSizeBuilder setHeight(Integer height) {
            this.height = height;
            return this;
        }

        public PosSize.PosSizeBuilder setWidth(Integer width) {
            this.width = width;
            return this;
        }

        public com.ixtavio.mobad.device.PosSize build() {
            // Fields never set are passed as null.
            return new com.ixtavio.mobad.device.PosSize(this.height, this.width, super.a());
        }
    }
}
