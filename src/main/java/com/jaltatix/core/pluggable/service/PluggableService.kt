package com.jaltatix.core.pluggable.service

import android.app.Application
import android.content.res.Configuration

/**
 * A piece of app-wide behaviour that the application hands its lifecycle to. onCreate,
 * onConfigurationChanged and onLowMemory come from the Application; the onApp* callbacks follow
 * the whole process going to the foreground or background.
 */
interface PluggableService {
    fun onCreate(app: Application)
    fun onConfigurationChanged(app: Application, newConfig: Configuration?)
    fun onLowMemory(app: Application)
    fun onAppCreate(app: Application)
    fun onAppStart(app: Application)
    fun onAppResume(app: Application)
    fun onAppPause(app: Application)
    fun onAppStop(app: Application)
}
