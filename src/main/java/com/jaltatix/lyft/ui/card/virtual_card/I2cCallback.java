package com.jaltatix.lyft.ui.card.virtual_card;

import android.webkit.JavascriptInterface;

import java.util.concurrent.ConcurrentHashMap;

public class I2cCallback {
    public static final String TAG = "i2cCallback";

    WebViewCallBack callback;

    /**
     * callback must be non-null, because both handlers dereference it.
     */
    public I2cCallback(WebViewCallBack callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void handleFailure(String failure) {
        callback.onError(failure);
    }

    @JavascriptInterface
    public void handleSuccess(String data) {
        ConcurrentHashMap<String, String> jsonMap = new ConcurrentHashMap<>();
        callback.onSuccess(data);
    }
}
