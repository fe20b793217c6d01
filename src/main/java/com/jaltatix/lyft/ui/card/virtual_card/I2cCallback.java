/*
 * Exposes two methods to JavaScript in a WebView and forwards each string unchanged to the held
 * WebViewCallBack: failure text goes to onError and success data goes to onSuccess.
 */
package com.jaltatix.lyft.ui.card.virtual_card;

import android.webkit.JavascriptInterface;

public class I2cCallback {
    public static final String TAG = "i2cCallback";

    WebViewCallBack callback;

    public I2cCallback(WebViewCallBack callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void handleFailure(String failure) {
        callback.onError(failure);
    }

    @JavascriptInterface
    public void handleSuccess(String data) {
        callback.onSuccess(data);
    }
}
