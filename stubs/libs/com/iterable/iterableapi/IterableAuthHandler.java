// Stand-in for the Iterable Android SDK (not served by the registry): the callbacks through which
// the SDK asks the app for a JWT and reports whether registering it worked. Only the members the
// app implements.
package com.iterable.iterableapi;

public interface IterableAuthHandler {
    String onAuthTokenRequested();

    void onTokenRegistrationSuccessful(String authToken);

    void onTokenRegistrationFailed(Throwable throwable);
}
