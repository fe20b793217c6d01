package dosh.core;

import android.content.Context;

import jf.c_2;

import jg.a_2;

/**
 * Builds a new DeviceIdRetriever on every get(), using the Context the provider returns at that
 * call.
 */
public final class DeviceIdRetriever_Factory implements c_2 {
    private final a_2 contextProvider;

    public DeviceIdRetriever_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceIdRetriever_Factory create(a_2 contextProvider) {
        return new DeviceIdRetriever_Factory(contextProvider);
    }

    public static DeviceIdRetriever newInstance(Context context) {
        return new DeviceIdRetriever(context);
    }

    @Override
    public DeviceIdRetriever get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
