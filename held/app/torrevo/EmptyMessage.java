package app.torrevo;

import c4.d1_2;
import c4.u0_2;

public final class EmptyMessage extends c4.a0_2<EmptyMessage, Builder> implements u0_2 {
    private static volatile d1_2<EmptyMessage> PARSER;
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    static {
        c4.a0_2.J(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends a_2<EmptyMessage, Builder> implements u0_2 {
        public Builder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage parseFrom(c4.j_2 data, c4.r_2 extensionRegistry) throws c4.d0_2 {
        return c4.a0_2.E(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // c4.a0_2
    public final Object s(c4.a0_2.f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return c4.a0_2.D(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                d1_2<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new c4.a0_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
