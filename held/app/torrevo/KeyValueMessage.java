/*
 * Pairs an int version_ with a c4.j_2 keyValue_ that starts as c4.j_2.EMPTY. Builder.setVersion
 * and Builder.setKeyValue each call p() and then forward through a static apply method to the
 * matching instance setter; the getters read the fields back. parseFrom hands input to c4.a0_2.E
 * along with the shared default instance. s answers the base class's requests and creates the
 * parser lazily under the class lock.
 */
package app.torrevo;

import c4.d1_2;
import c4.u0_2;

public final class KeyValueMessage extends c4.a0_2<KeyValueMessage, Builder> implements u0_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile d1_2<KeyValueMessage> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private int version_;
    /**
     * The field starts as EMPTY rather than null, so getKeyValue on a freshly constructed instance
     * returns EMPTY.
     */
    private c4.j_2 keyValue_ = c4.j_2.EMPTY;

    static {
        c4.a0_2.J(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends a_2<KeyValueMessage, Builder> implements u0_2 {
        public Builder() {
            super(KeyValueMessage.DEFAULT_INSTANCE);
        }

        public Builder setKeyValue(c4.j_2 value) {
            p();
            // The value lands on b cast to KeyValueMessage. setKeyValue below rejects null with a
            // NullPointerException before anything is stored.
            KeyValueMessage.applyKeyValue((KeyValueMessage) b, value);
            return this;
        }

        public Builder setVersion(int value) {
            p();
            KeyValueMessage.applyVersion((KeyValueMessage) b, value);
            return this;
        }
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyVersion(KeyValueMessage msg, int value) {
        msg.setVersion(value);
    }

    public int getVersion() {
        return this.version_;
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }

    public static void applyKeyValue(KeyValueMessage msg, c4.j_2 value) {
        msg.setKeyValue(value);
    }

    public c4.j_2 getKeyValue() {
        return this.keyValue_;
    }

    public final void setKeyValue(c4.j_2 value) {
        // getClass() throws NullPointerException for a null value before the assignment, so this
        // setter never stores null.
        value.getClass();
        this.keyValue_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static KeyValueMessage parseFrom(c4.j_2 data, c4.r_2 extensionRegistry) throws c4.d0_2 {
        // Input and registry pass straight to c4.a0_2.E with DEFAULT_INSTANCE. A c4.d0_2 from it
        // reaches the caller unchanged.
        return c4.a0_2.E(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // c4.a0_2
    public final Object s(c4.a0_2.f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // version_ comes first here, and its declared number 1 is lower than keyValue_'s
                // 2. Each string must match its private field name exactly.
                Object[] objects = {"version_", "keyValue_"};
                return c4.a0_2.D(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                d1_2<KeyValueMessage> parser = PARSER;
                // The first read avoids locking once PARSER is set. The second read, under the
                // class lock, keeps a racing thread from replacing a parser another thread just
                // created.
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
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
                // Any constant not handled above is rejected, and arg0 and arg1 are ignored in
                // every branch.
                throw new UnsupportedOperationException();
        }
    }
}
