/*
 * Base application that passes each process and lifecycle callback to a list of PluggableService
 * objects. onCreate stores the instance in the companion. It then registers this class with
 * ProcessLifecycleOwner, so the annotated methods receive app-wide ON_CREATE, ON_START, ON_RESUME,
 * ON_PAUSE and ON_STOP events. Last, it calls each service's onCreate. Subclasses supply
 * getApiService and may override applicationServices to change which services run.
 */
package com.jaltatix.core.pluggable

import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.jaltatix.core.pluggable.service.AppLifecycleService
import com.jaltatix.core.pluggable.service.LocaleService
import com.jaltatix.core.pluggable.service.PluggableService
import com.jaltatix.core.pluggable.service.ThreadPolicyService
import com.jaltatix.core.pluggable.service.TimberService
import com.jaltatix.core.services.ApiService
import java.util.Locale

abstract class PluggableApplication(private val isDebugBuild: Boolean) :
    MultiDexApplication(), LifecycleObserver {

    companion object {
        /**
         * Set in onCreate, so it is null before that runs.
         */
        var instance: PluggableApplication? = null
    }

    abstract fun getApiService(): ApiService

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applicationServices.forEach { service -> service.onConfigurationChanged(this, newConfig) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onAppCreate() {
        applicationServices.forEach { service -> service.onAppCreate(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onAppPause() {
        applicationServices.forEach { service -> service.onAppPause(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onAppResume() {
        applicationServices.forEach { service -> service.onAppResume(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppStart() {
        applicationServices.forEach { service -> service.onAppStart(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppStop() {
        applicationServices.forEach { service -> service.onAppStop(this) }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // ProcessLifecycleOwner reports on the whole process, so services see ON_STOP when the app
        // as a whole goes to the background, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        applicationServices.forEach { service -> service.onCreate(this) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        applicationServices.forEach { service -> service.onLowMemory(this) }
    }

    /**
     * Services receive each callback in list order. The locale service matches against Canadian
     * English, Canadian French and Mexican Spanish, and falls back to plain English.
     */
    open val applicationServices: List<PluggableService>
        get() {
            val supportedLocales = listOf(
                Locale("en", "CA"),
                Locale("fr", "CA"),
                Locale("es", "MX")
            )
            return listOf(
                ThreadPolicyService(isDebugBuild),
                TimberService(isDebugBuild),
                LocaleService(Locale.ENGLISH, supportedLocales),
                AppLifecycleService(isDebugBuild)
            )
        }
}
