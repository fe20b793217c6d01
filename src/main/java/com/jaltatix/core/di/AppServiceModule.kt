/*
 * Builds the app's pluggable services from AppConfig and other bindings. It then gathers them into
 * one Array<PluggableService>. The debug flag switches the thread policy, Timber and lifecycle
 * services, and locale comes from the configured language and country. The session service
 * combines ApiService, the named preferences and appConfig.sessionExpirationInMinutes.
 */
package com.jaltatix.core.di

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.pluggable.service.AppLifecycleService
import com.jaltatix.core.pluggable.service.AppSessionService
import com.jaltatix.core.pluggable.service.LocaleService
import com.jaltatix.core.pluggable.service.PluggableService
import com.jaltatix.core.pluggable.service.ThreadPolicyService
import com.jaltatix.core.pluggable.service.TimberService
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import dagger.Provides
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger module for app contextual services.
 *
 * @param appConfig Common configuration for the application.
 */
class AppServiceModule
    (
    private val appConfig: AppConfig,
) {

    /**
     * Provides the app's threading policy.
     */
    @Provides
    @Singleton
    fun providesThreadPolicyService(): ThreadPolicyService {
        // The thread policy is chosen by appConfig.debug.
        return ThreadPolicyService(
            appConfig.debug,
        )
    }

    /**
     * Provides the app's Timber instance.
     */
    @Provides
    @Singleton
    fun providesTimberService(): TimberService {
        // Timber setup is chosen by appConfig.debug.
        return TimberService(
            appConfig.debug,
        )
    }

    /**
     * Provides the app's lifecycle watcher.
     */
    @Provides
    @Singleton
    fun providesAppLifecycleService(): AppLifecycleService {
        // The lifecycle watcher is chosen by appConfig.debug.
        return AppLifecycleService(
            appConfig.debug,
        )
    }

    /**
     * Provides the app's locale service.
     */
    @Provides
    @Singleton
    fun providesLocaleService(country: Country, language: Language): LocaleService {
        // The default locale is built as language plus country. For example, language.value "es"
        // and country.value "MX" give es_MX, which is checked against appConfig.supportedLocale.
        return LocaleService(
            Locale(language.value, country.value),
            appConfig.supportedLocale,
        )
    }

    /**
     * Provides the location provider.
     */
    @Provides
    @Singleton
    fun provideLocationProvider(context: Context): FusedLocationProviderClient {
        // The fused location client is created from the injected context.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Provides the geocoder.
     */
    @Provides
    @Singleton
    fun provideGeocoder(context: Context): Geocoder {
        // Geocoder uses the device's default locale because no Locale argument is passed.
        return Geocoder(context)
    }

    /**
     * Provides the location service.
     */
    @Provides
    @Singleton
    fun provideLocationService(
        context: Context,
        geocoder: Geocoder,
        @Named("applicationPreferences")
        preferenceService: PreferenceService,
        dispatcherProvider: DispatcherProvider
    ): LocationService {
        // LocationService receives a fused location client fetched directly from LocationServices.
        return LocationService(
            context,
            geocoder,
            LocationServices.getFusedLocationProviderClient(context),
            dispatcherProvider,
            preferenceService
        )
    }

    @Provides
    @Singleton
    fun provideAddressValidationService(): AddressValidationService {
        // AddressValidationService is created with no dependencies.
        return AddressValidationService()
    }

    /**
     * Provides an array of the app's services initialized with the proper values.
     */
    @Provides
    @Singleton
    fun provideAppServices(
        thread: ThreadPolicyService,
        timber: TimberService,
        lifecycle: AppLifecycleService,
        locale: LocaleService,
        location: LocationService,
        appSession: AppSessionService
    ): Array<PluggableService> {
        // The array keeps the order listed: the thread policy comes first and the session service
        // last, for any caller that walks it.
        return arrayOf(
            thread,
            timber,
            lifecycle,
            locale,
            location,
            appSession
        )
    }

    @Provides
    @Singleton
    fun providesAppSessionService(
        api: ApiService,
        @Named("applicationPreferences")
        preferenceService: PreferenceService
    ): AppSessionService {
        // appConfig.sessionExpirationInMinutes is passed in minutes, unconverted, alongside the
        // debug flag.
        return AppSessionService(
            appConfig.debug,
            api,
            preferenceService,
            appConfig.sessionExpirationInMinutes
        )
    }
}
