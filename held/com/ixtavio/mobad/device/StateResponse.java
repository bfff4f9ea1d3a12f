/*
 * Carries a code and a validTime that must both be present, and converts them to and from a tagged
 * field encoding through ADAPTER. Unlike the optional fields elsewhere, encode and encodedSize
 * write both fields without null checks: code under field number 1 and validTime under 10, then
 * the ByteString from a(). readMessage gathers tags into a StateResponseBuilder, and build refuses
 * to produce a message unless both fields were set. Because of that, messages made through build
 * always encode.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

import x4.a$c;

public final class StateResponse extends x4.b_2<StateResponse, StateResponse.StateResponseBuilder> {

    public static final x4.e_2<StateResponse> ADAPTER = new com.ixtavio.mobad.device.StateResponse.StateResponseAdapter();

    public static final Integer DEFAULT_CODE = 0;

    /**
     * Shares the boxed zero of DEFAULT_CODE; build never falls back to either default.
     */
    public static final Integer DEFAULT_VALID_TIME = DEFAULT_CODE;

    private static final long serialVersionUID = 0L;

    public final Integer code;

    public final Integer validTime;

    public StateResponse(Integer code, Integer validTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.validTime = validTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", code=").append(code);
        sb.append(", validTime=").append(validTime);
        // Both fields are printed even when null, so a value built directly with nulls shows
        // code=null; code 0 and validTime 60 give StateResponse{code=0, validTime=60}.
        return sb.replace(0, 2, "StateResponse{").append('}').toString();
    }

    public static final class StateResponseAdapter extends x4.e_2 {
        public StateResponseAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, StateResponse.class);
        }

        public int encodedSize(com.ixtavio.mobad.device.StateResponse value) {
            // Field numbers 1 and 10 here must match encode and readMessage; the gap means tags 2
            // to 9 land in the default branch as unknown.
            return d_3.a(1, value.code) + d_3.a(10, value.validTime) + value.a().size();
        }

        @Override
        public int a(Object value) {
            return encodedSize((com.ixtavio.mobad.device.StateResponse) value);
        }

        @Override
        public Object a(x4.f_2 reader) throws IOException {
            return readMessage(reader);
        }

        public void encode(x4.g_2 writer, com.ixtavio.mobad.device.StateResponse value) throws IOException {
            // No null checks are made: both fields are treated as required, relying on build
            // having set them.
            d_3.a(writer, 1, value.code);
            d_3.a(writer, 10, value.validTime);
            writer.e(value.a());
        }

        @Override
        public void a(x4.g_2 writer, Object value) throws IOException {
            encode(writer, (com.ixtavio.mobad.device.StateResponse) value);
        }

        public com.ixtavio.mobad.device.StateResponse readMessage(x4.f_2 reader) throws IOException {
            com.ixtavio.mobad.device.StateResponse.StateResponseBuilder builder = new com.ixtavio.mobad.device.StateResponse.StateResponseBuilder();
            long token = reader.a();
            while (true) {
                int tag = reader.d();
                if (tag == -1) break;
                switch (tag) {
                case 1:
                    builder.setCode(d_3.a(reader));
                    continue;
                // Tag 10, not 2, carries validTime.
                case 10:
                    builder.setValidTime(d_3.a(reader));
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

    public static final class StateResponseBuilder extends x4.b_2.a_2<com.ixtavio.mobad.device.StateResponse, StateResponseBuilder> {
        public Integer code;

        public Integer validTime;

        public StateResponse.StateResponseBuilder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public StateResponse.StateResponseBuilder setValidTime(Integer validTime) {
            this.validTime = validTime;
            return this;
        }

        public com.ixtavio.mobad.device.StateResponse build() {
            Integer code = this.code;
            if (code == null || this.validTime == null) {
                // reports the missing required fields
                a$c.a(code, "code", this.validTime, "validTime");
                // If the call above returns, throw null raises a NullPointerException, so build
                // never returns with a null field.
                throw null;
            }
            return new com.ixtavio.mobad.device.StateResponse(this.code, this.validTime, super.a());
        }
    }
}
