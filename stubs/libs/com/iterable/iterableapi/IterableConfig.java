// Stand-in for the Iterable Android SDK (not served by the registry): the SDK settings the app
// builds, with only the builder members it calls.
package com.iterable.iterableapi;

public class IterableConfig {
    public final IterableAuthHandler authHandler;
    public final boolean autoPushRegistration;

    private IterableConfig(Builder builder) {
        authHandler = builder.authHandler;
        autoPushRegistration = builder.autoPushRegistration;
    }

    public static class Builder {
        private IterableAuthHandler authHandler;
        private boolean autoPushRegistration = true;

        public Builder setAuthHandler(IterableAuthHandler authHandler) {
            this.authHandler = authHandler;
            return this;
        }

        public Builder setAutoPushRegistration(boolean autoPushRegistration) {
            this.autoPushRegistration = autoPushRegistration;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
