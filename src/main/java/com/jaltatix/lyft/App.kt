/*
 * Application entry point that builds the Dagger graph from a fixed AppConfig and injects the API,
 * preference and pluggable services into itself. onCreate sets up time zones, Firebase,
 * notification channels and Remote Config, then builds the graph and injects before calling
 * super.onCreate. The companion's inject switches environment at runtime: it changes the shared
 * config, rebuilds and re-injects the graph, restarts every pluggable service and then logs out in
 * the background. The companion reaches the single App through PluggableApplication.instance.
 */
package com.jaltatix.lyft

import android.annotation.SuppressLint

import com.jakewharton.threetenabp.AndroidThreeTen

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jaltatix.api.client.model.Company
import com.jaltatix.core.custom.Environment
import com.jaltatix.core.custom.getEnvironmentFromName
import com.jaltatix.core.di.AppConfig
import com.jaltatix.core.di.AppModule
import com.jaltatix.core.di.AppServiceModule
import com.jaltatix.core.pluggable.PluggableApplication
import com.jaltatix.core.pluggable.service.PluggableService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.lyft.di.AppComponent
import com.jaltatix.lyft.di.DaggerAppComponent
import com.jaltatix.lyft.notifications.NotificationHelper
import com.jaltatix.lyft.ui.help.ActivityLifeCycleCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class App : PluggableApplication(false) {
    /**
     * The same config object is passed to both modules and later mutated by inject, so flavor and
     * apiBasePath must stay mutable.
     */
    val config = AppConfig(
        debug = false,
        useDummyAPI = false,
        apiBasePath = BuildConfig.API_BASE_PATH,
        preferenceName = "com.jaltatix.lyft",
        flavor = "JALTATIX_LYFT",
        timeoutInMillis = TimeUnit.MINUTES.toMillis(1),
        bundleId = "com.jaltatix.lyft",
        versionName = "2.1.11",
        locale = Locale.getDefault().toLanguageTag(),
        supportedLocale = listOf(
            Locale("en", "US"),
        ),
        channel = BuildConfig.DEFAULT_CHANNEL,
        country = BuildConfig.DEFAULT_COUNTRY,
        currency = BuildConfig.DEFAULT_CURRENCY,
        language = BuildConfig.DEFAULT_LANGUAGE,
        apiAppVersion = "2.1.11",
        sessionExpirationInMinutes = 15L,
        vgsBasePath = BuildConfig.VGS_BASE_PATH,
        company = Company.LYFT,
        uspsBasePath = BuildConfig.USPS_BASE_PATH,
        contentfulBasePath = BuildConfig.CONTENTFUL_BASE_PATH,
        hostsOnThisMachine = listOf("https://config-cdn.example", "https://config.example", "https://assets.ctfassets.net")
            .associateWith { BuildConfig.CONTENTFUL_BASE_PATH.removeSuffix("/") },
    )
    /**
     * Set to the "prod" environment in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var environment: Environment
    lateinit var applicationComponent: AppComponent

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var injectedPluggableServices: Array<PluggableService>

    @Inject
    lateinit var preferenceService: PreferenceService

    @Inject
    lateinit var api: ApiService

    fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Copies the injected array on each read, so it only works after inject has run.
     */
    override val applicationServices: List<PluggableService>
        get() = injectedPluggableServices.toList()

    override fun getApiService(): ApiService = api

    @SuppressLint("CheckResult")
    override fun onCreate() {
        AndroidThreeTen.init(this)
        // Returns the default app where Firebase's init provider has already made it; makes it from
        // res/values/firebase.xml where no provider ran (Robolectric). Crashlytics below needs it.
        FirebaseApp.initializeApp(this)

        NotificationHelper(applicationContext).registerChannels()
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    // A one-second minimum lets a fetch reach the server almost every time instead
                    // of using cached values.
                    minimumFetchIntervalInSeconds = 1
                },
            )
        }

            // The graph must exist before the inject call below, and it reads config as it is at
            // this moment.
            applicationComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this, config, FirebaseCrashlytics.getInstance()))
                .appServiceModule(AppServiceModule(config))
                .build()
            environment = getEnvironmentFromName("prod")

        // Runs before super.onCreate, so the @Inject fields, applicationServices and getApiService
        // are already set when the base class starts.
        applicationComponent.inject(this)


        // Registered before super.onCreate, so callbacks are in place before the base class
        // finishes starting.
        registerActivityLifecycleCallbacks(ActivityLifeCycleCallback())
        super.onCreate()
    }

    companion object {
        fun getEnvironment(): Environment = instance().environment

        @SuppressLint("CheckResult")
        fun inject(environmentToChange: Environment, customBaseUrl: String?) {
            instance().let { app ->
                app.environment = environmentToChange
                app.config.flavor = environmentToChange.configName
                app.config.apiBasePath = customBaseUrl ?: environmentToChange.baseUrl
                // A new component means the re-injected fields hold objects built from the changed
                // config, not the ones made in onCreate.
                app.applicationComponent = DaggerAppComponent.builder()
                    .appModule(AppModule(app, app.config, FirebaseCrashlytics.getInstance()))
                    .appServiceModule(AppServiceModule(app.config))
                    .build()
                app.applicationComponent.inject(instance())
                // Each service gets onCreate and then onAppCreate again, because its dependencies
                // come from the new graph.
                app.applicationServices.forEach {pluggableService ->
                    pluggableService.onCreate(
                        instance()
                    )
                    pluggableService.onAppCreate(
                        instance()
                    )
                }
                // Runs on the IO dispatcher without waiting; runCatching drops any failure, so a
                // failed logout does not stop the switch.
                CoroutineScope(Dispatchers.IO).launch { runCatching { app.api.logout() } }
            }
        }

        fun instance(): App {
            // Throws ClassCastException if the registered instance is not an App.
            return PluggableApplication.instance as App
        }

        /**
         * Returns the path from the latest inject call, if there was one.
         */
        fun getApiBasePath(): String {
            return instance().config.apiBasePath
        }
    }
}
