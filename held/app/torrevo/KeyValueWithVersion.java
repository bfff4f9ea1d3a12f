/*
 * Holds an int version_ and a c4.j_2 keyValue_ that defaults to c4.j_2.EMPTY. Its declared field
 * numbers are 1 and 3. Builder setters call p() and then reach the instance setters through static
 * apply methods. getVersion and getKeyValue return the stored values. All entry points share one
 * DEFAULT_INSTANCE, which parseFrom passes to c4.a0_2.E and which s returns for default-instance
 * requests. s also builds the parser once under the class lock.
 */
package app.torrevo;

import c4.d1_2;
import c4.u0_2;

public final class KeyValueWithVersion extends c4.a0_2<KeyValueWithVersion, Builder> implements u0_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile d1_2<KeyValueWithVersion> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueWithVersion DEFAULT_INSTANCE = new KeyValueWithVersion();
    private int version_;
    /**
     * The field begins as EMPTY, so a new instance never reports a null key value.
     */
    private c4.j_2 keyValue_ = c4.j_2.EMPTY;

    static {
        // The initializer of DEFAULT_INSTANCE runs first because it appears earlier in the text;
        // this block relies on that order.
        c4.a0_2.J(KeyValueWithVersion.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends a_2<KeyValueWithVersion, Builder> implements u0_2 {
        public Builder() {
            super(KeyValueWithVersion.DEFAULT_INSTANCE);
        }

        public Builder setKeyValue(c4.j_2 value) {
            p();
            // The value goes to b, cast to KeyValueWithVersion, via applyKeyValue. A null argument
            // fails in setKeyValue with a NullPointerException.
            KeyValueWithVersion.applyKeyValue((KeyValueWithVersion) b, value);
            return this;
        }

        public Builder setVersion(int value) {
            p();
            KeyValueWithVersion.applyVersion((KeyValueWithVersion) b, value);
            return this;
        }
    }

    public static KeyValueWithVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyVersion(KeyValueWithVersion msg, int value) {
        msg.setVersion(value);
    }

    public int getVersion() {
        return this.version_;
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }

    public static void applyKeyValue(KeyValueWithVersion msg, c4.j_2 value) {
        msg.setKeyValue(value);
    }

    public c4.j_2 getKeyValue() {
        return this.keyValue_;
    }

    public final void setKeyValue(c4.j_2 value) {
        // Calling getClass() forces a NullPointerException on null, so keyValue_ keeps its old
        // value when a null is passed.
        value.getClass();
        this.keyValue_ = value;
    }

    public static Builder newBuilder() {
        // The object p() returns from the default instance is cast to Builder; any other type
        // would raise ClassCastException.
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static KeyValueWithVersion parseFrom(c4.j_2 data, c4.r_2 extensionRegistry) throws c4.d0_2 {
        return c4.a0_2.E(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // c4.a0_2
    public final Object s(c4.a0_2.f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueWithVersion();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The order is version_, then keyValue_. Both strings must spell the private field
                // names exactly, or they fall out of step with the class.
                Object[] objects = {"version_", "keyValue_"};
                return c4.a0_2.D(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is published lazily. The volatile read skips the lock after first
                // creation, and the locked re-read makes sure only one parser is ever stored.
                d1_2<KeyValueWithVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueWithVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new c4.a0_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // A fixed 1 is returned, and the SET case below records nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
