// Stand-in for the OPPO (HeyTap) ad SDK: its init settings.
package com.heytap.msp.mobad.api;

public class InitParams {
    private boolean debug;

    public static class Builder {
        private final InitParams params = new InitParams();

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public InitParams build() {
            return params;
        }
    }
}
