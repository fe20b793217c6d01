package dosh.core.utils;

import dosh.core.monitors.LifecycleMonitorStore;

import jf.c_2;

import jg.a_2;

/**
 * Each get() builds a new observer, bound to the store the provider returns at that call.
 */
public final class ApplicationLifeCycleObserver_Factory implements c_2 {
    private final a_2 lifecycleMonitorStoreProvider;

    public ApplicationLifeCycleObserver_Factory(a_2 lifecycleMonitorStoreProvider) {
        this.lifecycleMonitorStoreProvider = lifecycleMonitorStoreProvider;
    }

    public static ApplicationLifeCycleObserver_Factory create(a_2 lifecycleMonitorStoreProvider) {
        return new ApplicationLifeCycleObserver_Factory(lifecycleMonitorStoreProvider);
    }

    /**
     * Static, so an observer can be built from a store directly, without a provider.
     */
    public static ApplicationLifeCycleObserver newInstance(LifecycleMonitorStore lifecycleMonitorStore) {
        return new ApplicationLifeCycleObserver(lifecycleMonitorStore);
    }

    @Override
    public ApplicationLifeCycleObserver get() {
        return newInstance((LifecycleMonitorStore) this.lifecycleMonitorStoreProvider.get());
    }
}
