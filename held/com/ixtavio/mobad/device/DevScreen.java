/*
 * Holds an optional Integer height, Integer width and Float density as an immutable message under
 * tags 1, 2 and 3, and converts it to and from the tagged binary form the other device messages
 * use. Both integers go through x4.e_2.d_3 and the density through x4.e_2.n, using the same member
 * for sizing, writing and reading each tag. DevScreenBuilder gathers values and b() builds the
 * DevScreen, which DevInfo embeds at tag 3.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

/**
 * 屏幕信息
 */
public final class DevScreen extends x4.b_2<DevScreen, DevScreen.DevScreenBuilder> {

    private static final long serialVersionUID = 0L;

    public static final x4.e_2<DevScreen> ADAPTER = new DevScreenAdapter();

    /**
     * DEFAULT_WIDTH is assigned from this constant, so both defaults are the same Integer 0, and
     * changing this value changes the width default too.
     */
    public static final Integer DEFAULT_HEIGHT = 0;

    public static final Integer DEFAULT_WIDTH = DEFAULT_HEIGHT;

    /**
     * A Float zero, kept separate from the integer defaults.
     */
    public static final Float DEFAULT_DENSITY = 0f;

    /**
     * 手机高
     */
    public final Integer height;
    /**
     * 手机宽
     */
    public final Integer width;
    /**
     * 密度
     */
    public final Float density;

    /**
     * A null argument means absent and is different from zero: a height of 0 is still sized,
     * written and printed, while a null height is skipped.
     */
    public DevScreen(Integer height, Integer width, Float density, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.height = height;
        this.width = width;
        this.density = density;
    }

 
    public static final class DevScreenAdapter extends x4.e_2<DevScreen> {
        public DevScreenAdapter() {
            super(x4.a_2.LENGTH_DELIMITED,
                    DevScreen.class);
        }

        @Override
        public int a(DevScreen value) {
            // Example: height=0, width=null and density=2.0 count tags 1 and 3 but not tag 2, plus
            // value.a().size().
            return (value.height != null ? x4.e_2.d_3.a(1, value.height) : 0)
                    + (value.width != null ? x4.e_2.d_3.a(2, value.width) : 0)
                    + (value.density != null ? x4.e_2.n.a(3, value.density) : 0)
                    + value.a().size();
        }

        @Override
        public DevScreen a(x4.f_2 reader) throws IOException {
            return readFields(reader);
        }

        @Override
        public void a(x4.g_2 writer, DevScreen value) throws IOException {
            // Written in tag order, height, width, then density, with nulls skipped and value.a()
            // appended last.
            if (value.height != null) {
                x4.e_2.d_3.a(writer, 1, value.height);
            }
            if (value.width != null) {
                x4.e_2.d_3.a(writer, 2, value.width);
            }
            if (value.density != null) {
                x4.e_2.n.a(writer, 3, value.density);
            }
            writer.e(value.a());
        }

        public DevScreen readFields(x4.f_2 reader) throws IOException {
            DevScreenBuilder builder = new DevScreenBuilder();
            long start = reader.a();
            // Loops until reader.d() returns -1. Tags other than 1 to 3 go to builder.a with the
            // encoding from reader.f(), and a repeated tag keeps its last value.
            for (int tag; (tag = reader.d()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setHeight(x4.e_2.d_3.a(reader));
                        break;
                    case 2:
                        builder.setWidth(x4.e_2.d_3.a(reader));
                        break;
                    case 3:
                        builder.setDensity(x4.e_2.n.a(reader));
                        break;
                    default: {
                        x4.a_2 fieldEncoding = reader.f();
                        Object value = fieldEncoding.a().a(reader);
                        builder.a(tag, fieldEncoding, value);
                    }
                }
            }
            reader.c(start);
            return builder.b();
        }
    }

    public static final class DevScreenBuilder extends x4.b_2.a_2<DevScreen, DevScreenBuilder> {
        public Integer height;
        public Integer width;
        public Float density;

        /**
         * Sets the 'height' field.
         */
        public DevScreenBuilder setHeight(Integer height) {
            this.height = height;
            return this;
        }

        /**
         * Sets the 'width' field.
         */
        public DevScreenBuilder setWidth(Integer width) {
            this.width = width;
            return this;
        }

        /**
         * Sets the 'density' field.
         */
        public DevScreenBuilder setDensity(Float density) {
            this.density = density;
            return this;
        }

        @Override
        public DevScreen b() {
            // Arguments match the constructor's order; super.a() supplies unknownFields.
            return new DevScreen(this.height,
                    this.width,
                    this.density,
                    super.a());
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (height != null) builder.append(", height=").append(height);
        if (width != null) builder.append(", width=").append(width);
        if (density != null) builder.append(", density=").append(density);
        // The first ", " is replaced by the prefix. Example: height=1920 and density=2.5 give
        // "DevScreen{height=1920, density=2.5}"; all nulls give "DevScreen{}".
        return builder.replace(0, 2, "DevScreen{").append('}').toString();
    }
}
