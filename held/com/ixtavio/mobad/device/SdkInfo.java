/*
 * Carries four version-related values as an immutable message and converts them to and from a
 * tagged field encoding through ADAPTER. encode writes verCode, verName, cVerCode and statSdkVc
 * under field numbers 1 to 4 in that order, followed by the ByteString from a(). encodedSize must
 * sum exactly the same parts. readMessage collects tags into an SdkInfoBuilder until the reader
 * yields -1, and build creates the message. Every field is optional: null means absent and is
 * neither written nor sized.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

public final class SdkInfo extends x4.b_2<SdkInfo, SdkInfo.SdkInfoBuilder> {

    public static final x4.e_2<SdkInfo> ADAPTER = new com.ixtavio.mobad.device.SdkInfo.SdkInfoAdapter();

    /**
     * None of these zero defaults is applied by the builder or constructor; unset fields remain
     * null.
     */
    public static final Integer DEFAULT_C_VER_CODE = 0;

    public static final Integer DEFAULT_STAT_SDK_VC = 0;

    public static final Integer DEFAULT_VER_CODE = 0;

    private static final long serialVersionUID = 0L;

    public final Integer cVerCode;

    public final Integer statSdkVc;

    public final Integer verCode;

    public final String verName;

    /**
     * Parameter order follows the field numbers 1 to 4, not the order the fields are declared in,
     * so callers must match this order.
     */
    public SdkInfo(Integer verCode, String verName, Integer cVerCode, Integer statSdkVc, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.verCode = verCode;
        this.verName = verName;
        this.cVerCode = cVerCode;
        this.statSdkVc = statSdkVc;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (verCode != null) sb.append(", verCode=").append(verCode);
        if (verName != null) sb.append(", verName=").append(verName);
        if (cVerCode != null) sb.append(", cVerCode=").append(cVerCode);
        if (statSdkVc != null) sb.append(", statSdkVc=").append(statSdkVc);
        // Only non-null fields appear; verCode 7 and verName "a" give SdkInfo{verCode=7,
        // verName=a}, and no fields give SdkInfo{}.
        return sb.replace(0, 2, "SdkInfo{").append('}').toString();
    }

    public static final class SdkInfoAdapter extends x4.e_2 {
        public SdkInfoAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, SdkInfo.class);
        }

        public int encodedSize(com.ixtavio.mobad.device.SdkInfo value) {
            // verName is the only String and is sized through p, while the three Integer fields go
            // through d_3; every term must match a write in encode.
            return (value.verCode != null ? d_3.a(1, value.verCode) : 0) + (value.verName != null ? p.a(2, value.verName) : 0) + (value.cVerCode != null ? d_3.a(3, value.cVerCode) : 0) + (value.statSdkVc != null ? d_3.a(4, value.statSdkVc) : 0) + value.a().size();
        }

        @Override
        public int a(Object value) {
            return encodedSize((com.ixtavio.mobad.device.SdkInfo) value);
        }

        @Override
        public Object a(x4.f_2 reader) throws IOException {
            return readMessage(reader);
        }

        public void encode(x4.g_2 writer, com.ixtavio.mobad.device.SdkInfo value) throws IOException {
            if (value.verCode != null) d_3.a(writer, 1, value.verCode);
            if (value.verName != null) p.a(writer, 2, value.verName);
            if (value.cVerCode != null) d_3.a(writer, 3, value.cVerCode);
            if (value.statSdkVc != null) d_3.a(writer, 4, value.statSdkVc);
            // The ByteString goes last, after all known fields.
            writer.e(value.a());
        }

        @Override
        public void a(x4.g_2 writer, Object value) throws IOException {
            encode(writer, (com.ixtavio.mobad.device.SdkInfo) value);
        }

        public com.ixtavio.mobad.device.SdkInfo readMessage(x4.f_2 reader) throws IOException {
            com.ixtavio.mobad.device.SdkInfo.SdkInfoBuilder builder = new com.ixtavio.mobad.device.SdkInfo.SdkInfoBuilder();
            long token = reader.a();
            while (true) {
                int tag = reader.d();
                if (tag == -1) break;
                switch (tag) {
                case 1:
                    builder.setVerCode(d_3.a(reader));
                    continue;
                case 2:
                    // Field 2 is read through p, paired with the p call in encode; switching it to
                    // d_3 would mismatch the String type.
                    builder.setVerName(p.a(reader));
                    continue;
                case 3:
                    builder.setCVerCode(d_3.a(reader));
                    continue;
                case 4:
                    builder.setStatSdkVc(d_3.a(reader));
                    continue;
                // The default break only leaves the switch, so the loop moves on to the next tag
                // just as continue does.
                default:
                    // unrecognised tags are kept as unknown fields
                    x4.a_2 fieldEncoding = reader.f();
                    builder.a(tag, fieldEncoding, fieldEncoding.a().a(reader));
                    break;
                }
            }
            // Must follow the loop with the token from reader.a().
            reader.c(token);
            return builder.build();
        }
    }

    public static final class SdkInfoBuilder extends x4.b_2.a_2<com.ixtavio.mobad.device.SdkInfo, SdkInfoBuilder> {
        public Integer cVerCode;

        public Integer statSdkVc;

        public Integer verCode;

        public String verName;

        public SdkInfo.SdkInfoBuilder setCVerCode(Integer cVerCode) {
            this.cVerCode = cVerCode;
            return this;
        }

        public SdkInfo.SdkInfoBuilder setStatSdkVc(Integer statSdkVc) {
            this.statSdkVc = statSdkVc;
            return this;
        }

        public SdkInfo.SdkInfoBuilder setVerCode(Integer verCode) {
            this.verCode = verCode;
            return this;
        }

        public SdkInfo.SdkInfoBuilder setVerName(String verName) {
            this.verName = verName;
            return this;
        }

        public com.ixtavio.mobad.device.SdkInfo build() {
            // Arguments are passed in constructor order, which differs from the order the builder
            // fields are declared in.
            return new com.ixtavio.mobad.device.SdkInfo(this.verCode, this.verName, this.cVerCode, this.statSdkVc, super.a());
        }
    }
}
