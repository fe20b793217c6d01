/*
 * Produces a ConnectivityManager by handing a Context to AppModule.providesConnectivityManager.
 * The Context comes from an injected provider, and get resolves it on each call before delegating
 * to the static method.
 */
package com.jaltatix.core.di;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  /**
   * Held as a Provider rather than a Context, so no Context is requested until get runs.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesConnectivityManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesConnectivityManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(AppModule module, Context context) {
    // If the module returns null, for instance because the system service lookup yields nothing,
    // NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.providesConnectivityManager(context));
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(module, contextProvider.get());
  }
}
