package dosh.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dosh.core.monitors.LifecycleMonitorStore

/** Observes the host app's process and tells [lifecycleMonitorStore] when it comes forward or leaves. */
class ApplicationLifeCycleObserver(private val lifecycleMonitorStore: LifecycleMonitorStore) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = lifecycleMonitorStore.onForeground()

    override fun onStop(owner: LifecycleOwner) = lifecycleMonitorStore.onBackground()
}
