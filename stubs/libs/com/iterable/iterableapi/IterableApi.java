// Stand-in for the Iterable Android SDK (not served by the registry). The marketing messaging
// service is not rebuilt: the stand-in keeps what the app hands it (key, settings, user id, push
// registration) in memory and sends nothing. Only the members the app calls.
package com.iterable.iterableapi;

import android.content.Context;

public class IterableApi {
    private static final IterableApi instance = new IterableApi();

    private IterableConfig config;

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        instance.config = config;
    }

    public static IterableApi getInstance() {
        return instance;
    }

    /** Sets the user; with the JWT handler set, the SDK asks it for a token for that user. */
    public void setUserId(String userId) {
        if (userId != null && config != null && config.authHandler != null) {
            String token = config.authHandler.onAuthTokenRequested();
            if (token != null && !token.isEmpty()) {
                config.authHandler.onTokenRegistrationSuccessful(token);
            }
        }
    }

    /** Push registration goes to the messaging service, which is not rebuilt: nothing is sent. */
    public void registerForPush() {
    }
}
