package com.jaltatix.core.pluggable.service

import android.app.Application
import android.content.res.Configuration

/**
 * A [PluggableService] that does nothing, so a service overrides only the callbacks it needs.
 */
abstract class PluggableServiceAdapter : PluggableService {
    override fun onCreate(app: Application) {}
    override fun onConfigurationChanged(app: Application, newConfig: Configuration?) {}
    override fun onLowMemory(app: Application) {}
    override fun onAppCreate(app: Application) {}
    override fun onAppStart(app: Application) {}
    override fun onAppResume(app: Application) {}
    override fun onAppPause(app: Application) {}
    override fun onAppStop(app: Application) {}
}
