/*
 * Fills the App's injected fields from Dagger providers. create builds the injector from four
 * providers. injectMembers calls get on each provider and writes the result into the matching
 * field of App, in the order api, preferenceService, dispatchingAndroidInjector,
 * injectedPluggableServices. Each static inject method sets one field and can also be called on
 * its own.
 */
package com.jaltatix.lyft;

import com.jaltatix.core.pluggable.service.PluggableService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ApiService> apiProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<PluggableService[]> injectedPluggableServicesProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until injectMembers runs.
   */
  public App_MembersInjector(Provider<ApiService> apiProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<PluggableService[]> injectedPluggableServicesProvider) {
    this.apiProvider = apiProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.injectedPluggableServicesProvider = injectedPluggableServicesProvider;
  }

  public static MembersInjector<App> create(Provider<ApiService> apiProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<PluggableService[]> injectedPluggableServicesProvider) {
    return new App_MembersInjector(apiProvider, preferenceServiceProvider, dispatchingAndroidInjectorProvider, injectedPluggableServicesProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get is called each time injectMembers runs, so whether a new or a shared instance comes back
    // depends on how the provider is bound.
    injectApi(instance, apiProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectInjectedPluggableServices(instance, injectedPluggableServicesProvider.get());
  }

  public static void injectApi(App instance, ApiService api) {
    // Writes the field directly, so App's field must not be private for this class in the same
    // package to reach it.
    instance.api = api;
  }

  public static void injectPreferenceService(App instance, PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectDispatchingAndroidInjector(App instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectInjectedPluggableServices(App instance, PluggableService[] injectedPluggableServices) {
    instance.injectedPluggableServices = injectedPluggableServices;
  }
}
