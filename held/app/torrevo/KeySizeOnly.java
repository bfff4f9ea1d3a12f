/*
 * Carries one int key size, 0 until set. newBuilder yields a Builder whose setKeySize forwards
 * through the static applyKeySize to the instance setter, and getKeySize reads the value back. The
 * shared DEFAULT_INSTANCE is the template handed to parseFrom, newBuilder and the s dispatcher.
 */
package app.torrevo;

import c4.d1_2;
import c4.u0_2;

public final class KeySizeOnly extends c4.a0_2<KeySizeOnly, Builder> implements u0_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    /**
     * Created on the first GET_PARSER request in s and reused after that. It is volatile so that a
     * thread reading it outside the lock sees a fully published reference.
     */
    private static volatile d1_2<KeySizeOnly> PARSER;
    private static final KeySizeOnly DEFAULT_INSTANCE = new KeySizeOnly();
    private int keySize_;

    static {
        // Static initializers run in text order, so this call sees DEFAULT_INSTANCE already built;
        // placing the block above that field would pass null.
        c4.a0_2.J(KeySizeOnly.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends a_2<KeySizeOnly, Builder> implements u0_2 {
        public Builder() {
            super(KeySizeOnly.DEFAULT_INSTANCE);
        }

        public Builder setKeySize(int value) {
            p();
            // The value reaches b, cast to KeySizeOnly, through applyKeySize. Returning this lets
            // setter calls be chained.
            KeySizeOnly.applyKeySize((KeySizeOnly) b, value);
            return this;
        }
    }

    public static KeySizeOnly getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyKeySize(KeySizeOnly msg, int value) {
        msg.setKeySize(value);
    }

    public int getKeySize() {
        return this.keySize_;
    }

    public final void setKeySize(int value) {
        this.keySize_ = value;
    }

    public static Builder newBuilder() {
        // The result of p() on the shared default instance is cast to Builder, so a
        // ClassCastException would follow if it were any other type.
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static KeySizeOnly parseFrom(c4.j_2 data, c4.r_2 extensionRegistry) throws c4.d0_2 {
        return c4.a0_2.E(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // c4.a0_2
    public final Object s(c4.a0_2.f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeySizeOnly();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The string spells the private field keySize_, so renaming that field leaves the
                // string out of step.
                Object[] objects = {"keySize_"};
                return c4.a0_2.D(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                d1_2<KeySizeOnly> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeOnly.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new c4.a0_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // A constant 1 is returned whatever the instance holds.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
