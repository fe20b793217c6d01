/*
 * Dagger factory producing ApplicationLifeCycleObserver instances. It stores a Provider of
 * LifecycleMonitorStore and, on each get, fetches a store and passes it to the observer's
 * constructor through newInstance, which is also usable on its own when a store is at hand.
 */
package dosh.core.utils;

import dosh.core.monitors.LifecycleMonitorStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationLifeCycleObserver_Factory implements Factory<ApplicationLifeCycleObserver> {
    private final Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider;

    public ApplicationLifeCycleObserver_Factory(Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider) {
        this.lifecycleMonitorStoreProvider = lifecycleMonitorStoreProvider;
    }

    public static ApplicationLifeCycleObserver_Factory create(Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider) {
        return new ApplicationLifeCycleObserver_Factory(lifecycleMonitorStoreProvider);
    }

    public static ApplicationLifeCycleObserver newInstance(LifecycleMonitorStore lifecycleMonitorStore) {
        return new ApplicationLifeCycleObserver(lifecycleMonitorStore);
    }

    @Override
    public ApplicationLifeCycleObserver get() {
        // Every call yields a new observer; sharing one store across observers depends on how the
        // Provider is scoped.
        return newInstance(this.lifecycleMonitorStoreProvider.get());
    }
}
