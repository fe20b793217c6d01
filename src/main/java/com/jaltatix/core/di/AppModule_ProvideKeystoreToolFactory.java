/*
 * Builds a KeystoreTool from a Context and a debug flag via AppModule.provideKeystoreTool. Its
 * output is the type that AppModule_ProvideSecurePreferencesFactory takes. That makes it the first
 * link in the KeystoreTool, PreferencesDataStore, PreferenceService chain these factories form by
 * type.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.core.securestoragelibrary.KeystoreTool;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideKeystoreToolFactory implements Factory<KeystoreTool> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isDebugBuildProvider;

  public AppModule_ProvideKeystoreToolFactory(AppModule module, Provider<Context> contextProvider, Provider<Boolean> isDebugBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.isDebugBuildProvider = isDebugBuildProvider;
  }

  public static AppModule_ProvideKeystoreToolFactory create(AppModule module, Provider<Context> contextProvider, Provider<Boolean> isDebugBuildProvider) {
    return new AppModule_ProvideKeystoreToolFactory(module, contextProvider, isDebugBuildProvider);
  }

  /**
   * Receives a primitive boolean, so the caller settles the flag's value before the module is
   * called.
   */
  public static KeystoreTool provideKeystoreTool(AppModule module, Context context, boolean isDebugBuild) {
    return Preconditions.checkNotNullFromProvides(module.provideKeystoreTool(context, isDebugBuild));
  }

  @Override
  public KeystoreTool get() {
    // isDebugBuildProvider returns a Boolean that is unboxed here, so a null from it throws
    // NullPointerException before provideKeystoreTool runs.
    return provideKeystoreTool(module, contextProvider.get(), isDebugBuildProvider.get());
  }
}
