// Stand-in for Google Pay's TapAndPay SDK (see ../TapAndPay.java): asks to show a token.
package com.google.android.gms.tapandpay.issuer;

/**
 * Builder takes a token service provider and an issuer token id, and build copies both into final
 * public fields.
 */
public class ViewTokenRequest {
    public final int tokenServiceProvider;
    public final String issuerTokenId;

    ViewTokenRequest(Builder builder) {
        tokenServiceProvider = builder.tokenServiceProvider;
        issuerTokenId = builder.issuerTokenId;
    }

    public static class Builder {
        private int tokenServiceProvider;
        private String issuerTokenId;

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setIssuerTokenId(String issuerTokenId) {
            this.issuerTokenId = issuerTokenId;
            return this;
        }

        public ViewTokenRequest build() {
            return new ViewTokenRequest(this);
        }
    }
}
