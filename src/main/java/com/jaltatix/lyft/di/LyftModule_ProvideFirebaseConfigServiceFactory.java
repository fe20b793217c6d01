/*
 * Assembles a FirebaseRemoteConfigService by gathering five inputs from injected providers: a
 * Context, a ContentfulClient, the welcome-screen activity path, the remote-config id and the
 * welcome-screen Intent. It hands them in that order to LyftModule and null-checks the result.
 * Nothing is cached here, so each get() resolves all five providers and calls the module again.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;
import android.content.Intent;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;

public final class LyftModule_ProvideFirebaseConfigServiceFactory implements Factory<FirebaseRemoteConfigService> {
  private final LyftModule module;

  private final Provider contextProvider;

  private final Provider contentfulClientProvider;

  /**
   * Supplies the String passed as the module's welcomeActivityScreen argument.
   */
  private final Provider welcomeScreenActivityPathProvider;

  /**
   * Both this and the path provider are raw and both yield Strings, so swapping them would compile
   * yet pass each value into the other's parameter.
   */
  private final Provider remoteConfigIdProvider;

  private final Provider welcomeScreenIntentProvider;

  /**
   * The parameter order must match the argument order in get(); create() forwards the providers in
   * this same order.
   */
  public LyftModule_ProvideFirebaseConfigServiceFactory(LyftModule module,
      Provider contextProvider, Provider contentfulClientProvider,
      Provider welcomeScreenActivityPathProvider, Provider remoteConfigIdProvider,
      Provider welcomeScreenIntentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.welcomeScreenActivityPathProvider = welcomeScreenActivityPathProvider;
    this.remoteConfigIdProvider = remoteConfigIdProvider;
    this.welcomeScreenIntentProvider = welcomeScreenIntentProvider;
  }

  public static LyftModule_ProvideFirebaseConfigServiceFactory create(LyftModule module,
      Provider contextProvider, Provider contentfulClientProvider,
      Provider welcomeScreenActivityPathProvider, Provider remoteConfigIdProvider,
      Provider welcomeScreenIntentProvider) {
    return new LyftModule_ProvideFirebaseConfigServiceFactory(module, contextProvider, contentfulClientProvider, welcomeScreenActivityPathProvider, remoteConfigIdProvider, welcomeScreenIntentProvider);
  }

  /**
   * Static form for callers that already hold all five values, and it applies the same null check
   * as get().
   */
  public static FirebaseRemoteConfigService provideFirebaseConfigService(LyftModule module,
      Context context, ContentfulClient contentfulClient, String welcomeActivityScreen,
      String remoteConfigId, Intent welcomeScreenIntent) {
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseConfigService(context, contentfulClient, welcomeActivityScreen, remoteConfigId, welcomeScreenIntent));
  }

  @Override
  public FirebaseRemoteConfigService get() {
    // Arguments are resolved left to right, so the context provider runs first and the
    // welcome-screen Intent provider last; each raw result is cast to the type the module expects.
    return provideFirebaseConfigService(module, (Context) contextProvider.get(), (ContentfulClient) contentfulClientProvider.get(), (String) welcomeScreenActivityPathProvider.get(), (String) remoteConfigIdProvider.get(), (Intent) welcomeScreenIntentProvider.get());
  }
}
