/*
 * Builds the PreferencesDataStore through AppModule.provideSecurePreferences from a Context and a
 * KeystoreTool. The KeystoreTool is the type AppModule_ProvideKeystoreToolFactory supplies, and
 * AppModule_ProvidePreferenceServiceFactory wraps the returned store. Through these types, a
 * PreferenceService request resolves KeystoreTool, then this store, then the service.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.core.securestoragelibrary.KeystoreTool;
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSecurePreferencesFactory implements Factory<PreferencesDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held unresolved, so the keystore tool is created only inside get(), after the Context.
   */
  private final Provider<KeystoreTool> keystoreToolProvider;

  public AppModule_ProvideSecurePreferencesFactory(AppModule module, Provider<Context> contextProvider, Provider<KeystoreTool> keystoreToolProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keystoreToolProvider = keystoreToolProvider;
  }

  public static AppModule_ProvideSecurePreferencesFactory create(AppModule module, Provider<Context> contextProvider, Provider<KeystoreTool> keystoreToolProvider) {
    return new AppModule_ProvideSecurePreferencesFactory(module, contextProvider, keystoreToolProvider);
  }

  public static PreferencesDataStore provideSecurePreferences(AppModule module, Context context, KeystoreTool keystoreTool) {
    return Preconditions.checkNotNullFromProvides(module.provideSecurePreferences(context, keystoreTool));
  }

  @Override
  public PreferencesDataStore get() {
    // Java's left-to-right evaluation fetches the Context before the KeystoreTool; if either
    // throws, provideSecurePreferences is not called.
    return provideSecurePreferences(module, contextProvider.get(), keystoreToolProvider.get());
  }
}
