/*
 * Holds a response record with an integer code, a message, a nested ResponseInfo and a long
 * deadLineTime, and converts it to and from numbered tags through the nested adapter. Builder
 * gathers values, and build() creates the immutable instance only when code and deadLineTime are
 * both set. encodedSize and encode walk tags 1 to 4 in the same order with the same null skips.
 * decode fills a Builder tag by tag and ends with build(), so an input that lacks code or
 * deadLineTime yields no instance.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

import x4.a$c;

public final class CommonResponse extends x4.b_2<CommonResponse, CommonResponse.Builder> {
    public static final x4.e_2<CommonResponse> ADAPTER = new CommonResponseAdapter();
    public static final Integer DEFAULT_CODE = 0;
    public static final Long DEFAULT_DEADLINETIME = 0L;
    private static final long serialVersionUID = 0;
    public final Integer code;
    public final Long deadLineTime;
    public final String msg;
    public final ResponseInfo responseInfo;

    /**
     * Mutable collector used by decode and by callers; each setter returns the builder so calls
     * chain, and setting a field twice keeps the last value.
     */
    public static final class Builder extends x4.b_2.a_2<CommonResponse, Builder> {

        public Integer code;

        public Long deadLineTime;

        public String msg;

        public ResponseInfo responseInfo;

        public Builder setResponseInfo(ResponseInfo responseInfo) {
            this.responseInfo = responseInfo;
            return this;
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public Builder setDeadLineTime(Long deadLineTime) {
            this.deadLineTime = deadLineTime;
            return this;
        }

        public Builder setMsg(String str) {
            this.msg = str;
            return this;
        }

        /**
         * code and deadLineTime are required, while msg and responseInfo may stay null. If either
         * required value is null, the helper receives both values with their field names and the
         * method then throws, so no instance is ever returned.
         */
        public CommonResponse build() {
            if (this.code != null && this.deadLineTime != null) {
                return new CommonResponse(this.code, this.msg, this.responseInfo, this.deadLineTime, super.a());
            }
            a$c.a(this.code, "code", this.deadLineTime, "deadLineTime");
            throw null;
        }
    }

    /**
     * Maps code to tag 1, msg to tag 2, responseInfo to tag 3 and deadLineTime to tag 4; the
     * nested ResponseInfo goes through its own ADAPTER.
     */
    public static final class CommonResponseAdapter extends x4.e_2 {
        public CommonResponseAdapter() {
            super(x4.a_2.LENGTH_DELIMITED, CommonResponse.class);
        }

        /**
         * Adds the per-field sizes in the order encode writes them. code and deadLineTime are
         * counted unconditionally because build() guarantees them. msg and responseInfo add 0 when
         * null, which keeps the total in step with encode's skips.
         */
        public int encodedSize(CommonResponse commonResponse) {
            int msgSize;
            int codeSize = x4.e_2.d_3.a(1, commonResponse.code);
            String str = commonResponse.msg;
            int responseInfoSize = 0;
            if (str != null) {
                msgSize = x4.e_2.p.a(2, str);
            } else {
                msgSize = 0;
            }
            int size = codeSize + msgSize;
            ResponseInfo responseInfo = commonResponse.responseInfo;
            if (responseInfo != null) {
                responseInfoSize = ResponseInfo.ADAPTER.a(3, responseInfo);
            }
            return size + responseInfoSize + x4.e_2.i.a(4, commonResponse.deadLineTime) + commonResponse.a().size();
        }

        /**
         * Untyped entry point for the base adapter; passing anything other than a CommonResponse
         * fails the cast with ClassCastException.
         */
        @Override
        public int a(Object value) {
            return encodedSize((CommonResponse) value);
        }

        /**
         * Writes tags 1 to 4 in order, omitting null msg and responseInfo, and writes whatever
         * commonResponse.a() returns last.
         */
        public void encode(x4.g_2 writer, CommonResponse commonResponse) throws IOException {
            x4.e_2.d_3.a(writer, 1, commonResponse.code);
            String str = commonResponse.msg;
            if (str != null) {
                x4.e_2.p.a(writer, 2, str);
            }
            ResponseInfo responseInfo = commonResponse.responseInfo;
            if (responseInfo != null) {
                ResponseInfo.ADAPTER.a(writer, 3, responseInfo);
            }
            x4.e_2.i.a(writer, 4, commonResponse.deadLineTime);
            writer.e(commonResponse.a());
        }

        @Override
        public void a(x4.g_2 writer, Object value) throws IOException {
            encode(writer, (CommonResponse) value);
        }

        @Override
        public Object a(x4.f_2 reader) throws IOException {
            return decode(reader);
        }

        /**
         * Reads tags until the reader reports -1 and sends tags 1 to 4 to the matching setter. The
         * token taken before the loop is handed back before build(). A repeated tag overwrites the
         * earlier value, and an input without tag 1 or tag 4 makes build() throw.
         */
        public CommonResponse decode(x4.f_2 reader) throws IOException {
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
                            if (tag != 4) {
                                // unrecognized tag: kept as an unknown field
                                x4.a_2 fieldEncoding = reader.f();
                                builder.a(tag, fieldEncoding, fieldEncoding.a().a(reader));
                            } else {
                                builder.setDeadLineTime(x4.e_2.i.a(reader));
                            }
                        } else {
                            builder.setResponseInfo(ResponseInfo.ADAPTER.a(reader));
                        }
                    } else {
                        builder.setMsg(x4.e_2.p.a(reader));
                    }
                } else {
                    builder.setCode(x4.e_2.d_3.a(reader));
                }
            }
        }
    }

    public CommonResponse(Integer code, String str, ResponseInfo responseInfo2, Long deadLineTime, ByteString byteString) {
        super(ADAPTER, byteString);
        this.code = code;
        this.msg = str;
        this.responseInfo = responseInfo2;
        this.deadLineTime = deadLineTime;
    }

    /**
     * Each part starts with ", ", and code is always appended first, so replacing the first two
     * characters gives the prefix. For example, code 0 and deadLineTime 5, with no msg or
     * responseInfo, print as "Response{code=0, deadLineTime=5}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", code=");
        sb.append(this.code);
        if (this.msg != null) {
            sb.append(", msg=");
            sb.append(this.msg);
        }
        if (this.responseInfo != null) {
            sb.append(", responseInfo=");
            sb.append(this.responseInfo);
        }
        sb.append(", deadLineTime=");
        sb.append(this.deadLineTime);
        StringBuilder replace = sb.replace(0, 2, "Response{");
        replace.append('}');
        return replace.toString();
    }
}
