/*
 * Produces the carrier name string by passing a TelephonyManager to AppModule.providesCarrierName.
 * The manager comes from an injected provider, so this factory depends on whichever binding
 * supplies TelephonyManager.
 */
package com.jaltatix.core.di;

import android.telephony.TelephonyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidesCarrierNameFactory implements Factory<String> {
  private final AppModule module;

  /**
   * Kept unresolved until get, so building this factory does not obtain a TelephonyManager.
   */
  private final Provider<TelephonyManager> serviceProvider;

  public AppModule_ProvidesCarrierNameFactory(AppModule module, Provider<TelephonyManager> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AppModule_ProvidesCarrierNameFactory create(AppModule module, Provider<TelephonyManager> serviceProvider) {
    return new AppModule_ProvidesCarrierNameFactory(module, serviceProvider);
  }

  public static String providesCarrierName(AppModule module, TelephonyManager service) {
    return Preconditions.checkNotNullFromProvides(module.providesCarrierName(service));
  }

  @Override
  public String get() {
    // The manager is fetched fresh from its provider on every call, before the module runs. A
    // failure in that provider surfaces here, and the null check on the resulting string follows.
    return providesCarrierName(module, serviceProvider.get());
  }
}
