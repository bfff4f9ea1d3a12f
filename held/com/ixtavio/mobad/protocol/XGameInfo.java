/*
 * Holds three optional fields, an installed flag, a version and an sdkVersion, and converts them
 * to and from tags 1, 2 and 3 through the nested adapter. build() checks nothing, so every field
 * may be null and every decoded input produces an instance. encodedSize and encode skip the same
 * null fields in the same tag order, and decode fills a Builder tag by tag before calling build().
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

public final class XGameInfo extends x4.b_2<XGameInfo, XGameInfo.Builder> {
    public static final x4.e_2<XGameInfo> ADAPTER = new GameInfoAdapter();
    public static final Boolean DEFAULT_INSTALLED = Boolean.FALSE;
    private static final long serialVersionUID = 0;
    public final Boolean installed;
    public final String sdkVersion;
    public final String version;

    /**
     * Setters return the builder for chaining; a later call replaces the earlier value.
     */
    public static final class Builder extends x4.b_2.a_2<XGameInfo, Builder> {

        public Boolean installed;

        public String version;

        public String sdkVersion;

        public Builder setInstalled(Boolean bool) {
            this.installed = bool;
            return this;
        }

        public Builder setVersion(String str) {
            this.version = str;
            return this;
        }

        public Builder setSdkVersion(String str) {
            this.sdkVersion = str;
            return this;
        }

        /**
         * There is no validation, so a builder with nothing set yields an instance whose three
         * fields are all null.
         */
        public XGameInfo build() {
            return new XGameInfo(this.installed, this.version, this.sdkVersion, super.a());
        }
    }

    public static final class GameInfoAdapter extends x4.e_2 {
        public GameInfoAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, XGameInfo.class);
        }

        /**
         * Each null field contributes 0, matching encode, which writes only non-null fields; the
         * sum always includes the size of what xGameInfo.a() returns.
         */
        public int encodedSize(XGameInfo xGameInfo) {
            int installedSize;
            int versionSize;
            Boolean bool = xGameInfo.installed;
            int sdkVersionSize = 0;
            if (bool != null) {
                installedSize = x4.e_2.c.a(1, bool);
            } else {
                installedSize = 0;
            }
            String str = xGameInfo.version;
            if (str != null) {
                versionSize = x4.e_2.p.a(2, str);
            } else {
                versionSize = 0;
            }
            int size = installedSize + versionSize;
            String str2 = xGameInfo.sdkVersion;
            if (str2 != null) {
                sdkVersionSize = x4.e_2.p.a(3, str2);
            }
            return size + sdkVersionSize + xGameInfo.a().size();
        }

        /**
         * Untyped entry point for the base adapter; any other type fails the cast with
         * ClassCastException.
         */
        @Override
        public int a(Object value) {
            return encodedSize((XGameInfo) value);
        }

        /**
         * Writes tags in order 1, 2, 3, omitting null fields, and ends with whatever xGameInfo.a()
         * returns.
         */
        public void encode(x4.g_2 writer, XGameInfo xGameInfo) throws IOException {
            Boolean bool = xGameInfo.installed;
            if (bool != null) {
                x4.e_2.c.a(writer, 1, bool);
            }
            String str = xGameInfo.version;
            if (str != null) {
                x4.e_2.p.a(writer, 2, str);
            }
            String str2 = xGameInfo.sdkVersion;
            if (str2 != null) {
                x4.e_2.p.a(writer, 3, str2);
            }
            writer.e(xGameInfo.a());
        }

        /**
         * Untyped entry point; the cast throws ClassCastException for anything that is not an
         * XGameInfo.
         */
        @Override
        public void a(x4.g_2 writer, Object value) throws IOException {
            encode(writer, (XGameInfo) value);
        }

        @Override
        public Object a(x4.f_2 reader) throws IOException {
            return decode(reader);
        }

        /**
         * Loops until the tag is -1. Tags 1 to 3 set installed, version and sdkVersion, a repeated
         * tag keeps its last value, and an absent tag leaves its field null, because build()
         * requires nothing.
         */
        public XGameInfo decode(x4.f_2 reader) throws IOException {
            long token = reader.a();
            Builder builder = new Builder();
            while (true) {
                int tag = reader.d();
                if (tag == -1) {
                    reader.c(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            // unrecognized tag: kept as an unknown field
                            x4.a_2 fieldEncoding = reader.f();
                            builder.a(tag, fieldEncoding, fieldEncoding.a().a(reader));
                        } else {
                            builder.setSdkVersion(x4.e_2.p.a(reader));
                        }
                    } else {
                        builder.setVersion(x4.e_2.p.a(reader));
                    }
                } else {
                    builder.setInstalled(x4.e_2.c.a(reader));
                }
            }
        }
    }

    public XGameInfo(Boolean bool, String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.installed = bool;
        this.version = str;
        this.sdkVersion = str2;
    }

    /**
     * Only non-null fields are appended, each led by ", " so the replace turns the first one into
     * the prefix. With installed true and version "1.0" the text is "XgameInfo{installed=true,
     * version=1.0}". When all fields are null the builder is empty, replace clamps its end index
     * to length 0, and the result is "XgameInfo{}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.installed != null) {
            sb.append(", installed=");
            sb.append(this.installed);
        }
        if (this.version != null) {
            sb.append(", version=");
            sb.append(this.version);
        }
        if (this.sdkVersion != null) {
            sb.append(", sdkVersion=");
            sb.append(this.sdkVersion);
        }
        StringBuilder replace = sb.replace(0, 2, "XgameInfo{");
        replace.append('}');
        return replace.toString();
    }
}
