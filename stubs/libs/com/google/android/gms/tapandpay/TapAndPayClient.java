// Stand-in for Google Pay's TapAndPay client (private SDK, see TapAndPay.java). It answers as a
// device without a Google Pay wallet: no tokens, no card is tokenized, the wallet and hardware ids
// and token views fail with TAP_AND_PAY_NO_ACTIVE_WALLET, and tokenize requests open nothing.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class TapAndPayClient {
    TapAndPayClient(Activity activity) {
    }

    private static <T> Task<T> noWallet() {
        return Tasks.forException(new ApiException(new Status(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET)));
    }

    public Task<List<TokenInfo>> listTokens() {
        return Tasks.forResult(Collections.<TokenInfo>emptyList());
    }

    public Task<Boolean> isTokenized(IsTokenizedRequest request) {
        return Tasks.forResult(false);
    }

    public Task<String> getStableHardwareId() {
        return noWallet();
    }

    public Task<String> getActiveWalletId() {
        return noWallet();
    }

    public Task<PendingIntent> viewToken(ViewTokenRequest request) {
        return noWallet();
    }

    public void tokenize(Activity activity, String issuerTokenId, int network, String displayName,
                         int tokenServiceProvider, int requestCode) {
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    }
}
