/*
 * Supplies the DispatcherProvider from AppModule.provideDispatchersProvider with no inputs. The
 * NotificationUpdate, SessionManager and ApiService factories here all take this type.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDispatchersProviderFactory implements Factory<DispatcherProvider> {
  private final AppModule module;

  public AppModule_ProvideDispatchersProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideDispatchersProviderFactory create(AppModule module) {
    return new AppModule_ProvideDispatchersProviderFactory(module);
  }

  public static DispatcherProvider provideDispatchersProvider(AppModule module) {
    // The method name uses Dispatchers while the bound type is DispatcherProvider; consumers
    // request it by type. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDispatchersProvider());
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatchersProvider(module);
  }
}
