// Stand-in for Google Pay's TapAndPay SDK (see ../TapAndPay.java): asks whether a card is in the
// wallet.
package com.google.android.gms.tapandpay.issuer;

/**
 * Builder collects a card identifier, network and token service provider, and build copies them
 * into final public fields with no check on any value.
 */
public class IsTokenizedRequest {
    public final String identifier;
    public final int network;
    public final int tokenServiceProvider;

    IsTokenizedRequest(Builder builder) {
        identifier = builder.identifier;
        network = builder.network;
        tokenServiceProvider = builder.tokenServiceProvider;
    }

    public static class Builder {
        private String identifier;
        private int network;
        private int tokenServiceProvider;

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public IsTokenizedRequest build() {
            return new IsTokenizedRequest(this);
        }
    }
}
