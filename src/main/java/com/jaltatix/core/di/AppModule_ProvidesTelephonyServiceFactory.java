/*
 * Obtains a TelephonyManager by passing a Context to AppModule.providesTelephonyService. The
 * result of this factory can in turn feed the carrier name factory, which takes a TelephonyManager
 * provider.
 */
package com.jaltatix.core.di;

import android.content.Context;
import android.telephony.TelephonyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidesTelephonyServiceFactory implements Factory<TelephonyManager> {
  private final AppModule module;

  /**
   * Kept as a Provider so the Context is resolved only when get runs.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesTelephonyServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesTelephonyServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesTelephonyServiceFactory(module, contextProvider);
  }

  public static TelephonyManager providesTelephonyService(AppModule module, Context context) {
    // If the module yields no TelephonyManager, NullPointerException is thrown here instead of
    // reaching dependants such as the carrier name lookup.
    return Preconditions.checkNotNullFromProvides(module.providesTelephonyService(context));
  }

  @Override
  public TelephonyManager get() {
    return providesTelephonyService(module, contextProvider.get());
  }
}
