/*
 * Holds an int version_ and an int keySize_, both 0 on a new instance. Only getKeySize reads a
 * field, and no setter is declared, so the Builder has nothing beyond its constructor. parseFrom
 * is the one declared method that takes input, and s serves the base class's lifecycle requests
 * from the shared DEFAULT_INSTANCE.
 */
package app.torrevo;

import c4.d1_2;
import c4.u0_2;

public final class VersionWithKeySize extends c4.a0_2<VersionWithKeySize, Builder> implements u0_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile d1_2<VersionWithKeySize> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionWithKeySize DEFAULT_INSTANCE = new VersionWithKeySize();
    private int keySize_;
    private int version_;

    static {
        // This block sits after the DEFAULT_INSTANCE initializer so that, with static initializers
        // running in text order, a built instance is passed rather than null.
        c4.a0_2.J(VersionWithKeySize.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends a_2<VersionWithKeySize, Builder> implements u0_2 {
        public Builder() {
            super(VersionWithKeySize.DEFAULT_INSTANCE);
        }
    }

    public static VersionWithKeySize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionWithKeySize parseFrom(c4.j_2 data, c4.r_2 extensionRegistry) throws c4.d0_2 {
        // DEFAULT_INSTANCE, the input and the registry go to c4.a0_2.E, and any c4.d0_2
        // propagates.
        return c4.a0_2.E(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public int getKeySize() {
        return this.keySize_;
    }

    @Override // c4.a0_2
    public final Object s(c4.a0_2.f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionWithKeySize();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // version_ is listed before keySize_, the reverse of their declaration order. The
                // strings must spell the private field names exactly.
                Object[] objects = {"version_", "keySize_"};
                return c4.a0_2.D(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                d1_2<VersionWithKeySize> parser = PARSER;
                if (parser == null) {
                    // The locked re-read of PARSER catches a parser that another thread installed
                    // between the unlocked check and acquiring the lock.
                    synchronized (VersionWithKeySize.class) {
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
                // Any unhandled constant throws, and arg0 and arg1 are unused in every branch.
                throw new UnsupportedOperationException();
        }
    }
}
