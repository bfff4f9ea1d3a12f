/*
 * Holds a control reply made of an integer code, an optional message and five optional allow
 * flags, and converts it to and from a tagged binary form. ControlResponseAdapter reads the fields
 * one tag at a time into a Builder, whose b() produces the immutable ControlResponse. The same
 * adapter sizes and writes an instance using tag numbers 1 to 7. Its three methods must agree on
 * each field's tag and encoder, or a written message decodes into the wrong fields. A null
 * optional field is left out of the encoding entirely.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

import x4.a$c;

public final class ControlResponse extends x4.b_2<ControlResponse, ControlResponse.Builder> {

    private static final long serialVersionUID = 0L;

    public static final x4.e_2<ControlResponse> ADAPTER = new ControlResponseAdapter();

    public static final Integer DEFAULT_CODE = 0;

    /**
     * All five flag defaults resolve to Boolean.FALSE through this chain, so changing this one
     * line changes the other four as well.
     */
    public static final Boolean DEFAULT_TT_AD_ALLOWED = Boolean.FALSE;

    public static final Boolean DEFAULT_GDT_AD_ALLOWED = DEFAULT_TT_AD_ALLOWED;

    public static final Boolean DEFAULT_CACHE_AD_ALLOWED = DEFAULT_GDT_AD_ALLOWED;

    public static final Boolean DEFAULT_GG_AD_ALLOWED = DEFAULT_CACHE_AD_ALLOWED;

    public static final Boolean DEFAULT_FB_AD_ALLOWED = DEFAULT_GG_AD_ALLOWED;

    /**
     * 返回码
     */
    public final Integer code;

    /**
     * 返回描述
     */
    public final String msg;

    /**
     * tt广告是否拉取
     */
    public final Boolean ttAdAllowed;

    /**
     * gdt广告是否拉取
     */
    public final Boolean gdtAdAllowed;

    /**
     * 缓存广告是否拉取
     */
    public final Boolean cacheAdAllowed;

    /**
     * gg广告是否拉取
     */
    public final Boolean ggAdAllowed;

    /**
     * fb广告是否拉取
     */
    public final Boolean fbAdAllowed;

    /**
     * Stores each value as given, without checks; only Builder.b() rejects a null code, while the
     * adapter reads code without testing it for null.
     */
    public ControlResponse(Integer code, String msg, Boolean ttAdAllowed, Boolean gdtAdAllowed, Boolean cacheAdAllowed, Boolean ggAdAllowed, Boolean fbAdAllowed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.msg = msg;
        this.ttAdAllowed = ttAdAllowed;
        this.gdtAdAllowed = gdtAdAllowed;
        this.cacheAdAllowed = cacheAdAllowed;
        this.ggAdAllowed = ggAdAllowed;
        this.fbAdAllowed = fbAdAllowed;
    }

    @Override
    public String toString() {
        // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
        // separator for the class prefix. For example, code=0 and msg="ok" build ", code=0,
        // msg=ok", which becomes "ControlResponse{code=0, msg=ok}". Because code is always
        // appended, the builder is never empty here.
        StringBuilder builder = new StringBuilder();
        builder.append(", code=");
        builder.append(code);
        if (msg != null) {
            builder.append(", msg=");
            builder.append(msg);
        }
        if (ttAdAllowed != null) {
            builder.append(", ttAdAllowed=");
            builder.append(ttAdAllowed);
        }
        if (gdtAdAllowed != null) {
            builder.append(", gdtAdAllowed=");
            builder.append(gdtAdAllowed);
        }
        if (cacheAdAllowed != null) {
            builder.append(", cacheAdAllowed=");
            builder.append(cacheAdAllowed);
        }
        if (ggAdAllowed != null) {
            builder.append(", ggAdAllowed=");
            builder.append(ggAdAllowed);
        }
        if (fbAdAllowed != null) {
            builder.append(", fbAdAllowed=");
            builder.append(fbAdAllowed);
        }
        return builder.replace(0, 2, "ControlResponse{").append('}').toString();
    }

    public static final class ControlResponseAdapter extends x4.e_2<ControlResponse> {
        public ControlResponseAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, ControlResponse.class);
        }

        @Override
        public int a(ControlResponse value) {
            // Sums the encoded size of each field under its tag, plus value.a().size(). Code is
            // counted without a null check, while every other field adds 0 when null. This total
            // must match exactly what the write method below emits for the same value.
            return x4.e_2.d_3.a(1, value.code)
                    + (value.msg != null ? x4.e_2.p.a(2, value.msg) : 0)
                    + (value.ttAdAllowed != null ? x4.e_2.c.a(3, value.ttAdAllowed) : 0)
                    + (value.gdtAdAllowed != null ? x4.e_2.c.a(4, value.gdtAdAllowed) : 0)
                    + (value.cacheAdAllowed != null ? x4.e_2.c.a(5, value.cacheAdAllowed) : 0)
                    + (value.ggAdAllowed != null ? x4.e_2.c.a(6, value.ggAdAllowed) : 0)
                    + (value.fbAdAllowed != null ? x4.e_2.c.a(7, value.fbAdAllowed) : 0)
                    + value.a().size();
        }

        @Override
        public void a(x4.g_2 writer, ControlResponse value) throws IOException {
            // Code is written first and always; the optional fields follow in tag order, each
            // skipped when null, and value.a() is written last.
            x4.e_2.d_3.a(writer, 1, value.code);
            if (value.msg != null) {
                x4.e_2.p.a(writer, 2, value.msg);
            }
            if (value.ttAdAllowed != null) {
                x4.e_2.c.a(writer, 3, value.ttAdAllowed);
            }
            if (value.gdtAdAllowed != null) {
                x4.e_2.c.a(writer, 4, value.gdtAdAllowed);
            }
            if (value.cacheAdAllowed != null) {
                x4.e_2.c.a(writer, 5, value.cacheAdAllowed);
            }
            if (value.ggAdAllowed != null) {
                x4.e_2.c.a(writer, 6, value.ggAdAllowed);
            }
            if (value.fbAdAllowed != null) {
                x4.e_2.c.a(writer, 7, value.fbAdAllowed);
            }
            writer.e(value.a());
        }

        @Override
        public ControlResponse a(x4.f_2 reader) throws IOException {
            Builder builder = new Builder();
            // The token from reader.a() is handed back to reader.c(token) once the tag loop ends,
            // so both calls must stay around the loop.
            long token = reader.a();
            // Reads tags until reader.d() returns -1. A tag seen twice keeps the later value,
            // because each Builder setter simply replaces its field.
            for (int key; (key = reader.d()) != -1; ) {
                switch (key) {
                    case 1:
                        builder.code(x4.e_2.d_3.a(reader));
                        continue;
                    case 2:
                        builder.msg(x4.e_2.p.a(reader));
                        continue;
                    case 3:
                        builder.ttAdAllowed(x4.e_2.c.a(reader));
                        continue;
                    case 4:
                        builder.gdtAdAllowed(x4.e_2.c.a(reader));
                        continue;
                    case 5:
                        builder.cacheAdAllowed(x4.e_2.c.a(reader));
                        continue;
                    case 6:
                        builder.ggAdAllowed(x4.e_2.c.a(reader));
                        continue;
                    case 7:
                        builder.fbAdAllowed(x4.e_2.c.a(reader));
                        continue;
                    default:
                        // Tags other than 1 to 7 are read with the encoding reported for them and
                        // passed to builder.a instead of being discarded.
                        x4.a_2 fieldEncoding = reader.f();
                        builder.a(key, fieldEncoding, fieldEncoding.a().a(reader));
                }
            }
            reader.c(token);
            // Fails when the input carried no tag 1, since b() requires code.
            return builder.b();
        }
    }

    /**
     * Mutable collector for the pending values, reachable through public fields or fluent setters;
     * b() copies them into a new immutable ControlResponse.
     */
    public static final class Builder extends x4.b_2.a_2<ControlResponse, Builder> {

        public Integer code;

        public String msg;

        public Boolean ttAdAllowed;

        public Boolean gdtAdAllowed;

        public Boolean cacheAdAllowed;

        public Boolean ggAdAllowed;

        public Boolean fbAdAllowed;

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder ttAdAllowed(Boolean ttAdAllowed) {
            this.ttAdAllowed = ttAdAllowed;
            return this;
        }

        public Builder gdtAdAllowed(Boolean gdtAdAllowed) {
            this.gdtAdAllowed = gdtAdAllowed;
            return this;
        }

        public Builder cacheAdAllowed(Boolean cacheAdAllowed) {
            this.cacheAdAllowed = cacheAdAllowed;
            return this;
        }

        public Builder ggAdAllowed(Boolean ggAdAllowed) {
            this.ggAdAllowed = ggAdAllowed;
            return this;
        }

        public Builder fbAdAllowed(Boolean fbAdAllowed) {
            this.fbAdAllowed = fbAdAllowed;
            return this;
        }

        public ControlResponse b() {
            // Code is the one required field. When it is unset, a$c.a is called with the field
            // name, and if that call returns, throw null raises a NullPointerException, so b()
            // never returns an instance with a null code.
            if (code == null) {
                a$c.a(code, "code");
                throw null;
            }
            return new ControlResponse(this.code, this.msg, this.ttAdAllowed, this.gdtAdAllowed, this.cacheAdAllowed, this.ggAdAllowed, this.fbAdAllowed, super.a());
        }
    }
}
