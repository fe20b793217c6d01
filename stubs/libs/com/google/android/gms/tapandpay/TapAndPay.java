// Stand-in for Google Pay's TapAndPay SDK (a private SDK no registry serves). There is no wallet on
// this device: see TapAndPayClient. Only the members the app calls.
package com.google.android.gms.tapandpay;

import android.app.Activity;

public final class TapAndPay {
    public static final int CARD_NETWORK_VISA = 4;
    public static final int TOKEN_PROVIDER_VISA = 4;
    /** Status code of the calls that need an active wallet. */
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient(activity);
    }
}
