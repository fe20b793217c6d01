/*
 * Dagger factory that builds a new DeviceIdRetriever from a Context drawn from its Provider; get
 * creates a fresh instance each call, and newInstance lets callers build one from a Context
 * directly.
 */
package dosh.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdRetriever_Factory implements Factory<DeviceIdRetriever> {
    private final Provider<Context> contextProvider;

    public DeviceIdRetriever_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceIdRetriever_Factory create(Provider<Context> contextProvider) {
        return new DeviceIdRetriever_Factory(contextProvider);
    }

    public static DeviceIdRetriever newInstance(Context context) {
        return new DeviceIdRetriever(context);
    }

    @Override
    public DeviceIdRetriever get() {
        // No caching here: each get asks the Provider for a Context.
        return newInstance(this.contextProvider.get());
    }
}
