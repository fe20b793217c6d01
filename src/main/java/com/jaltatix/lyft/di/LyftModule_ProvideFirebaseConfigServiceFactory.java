package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import android.content.Context;
import android.content.Intent;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;

public final class LyftModule_ProvideFirebaseConfigServiceFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 contextProvider;

  private final f7.a_2 contentfulClientProvider;

  private final f7.a_2 welcomeScreenActivityPathProvider;

  private final f7.a_2 remoteConfigIdProvider;

  private final f7.a_2 welcomeScreenIntentProvider;

  /**
   * The activity-path and remote-config-id providers are both String-typed, so swapping them
   * compiles and passes the wrong values.
   */
  public LyftModule_ProvideFirebaseConfigServiceFactory(LyftModule module,
      f7.a_2 contextProvider, f7.a_2 contentfulClientProvider,
      f7.a_2 welcomeScreenActivityPathProvider, f7.a_2 remoteConfigIdProvider,
      f7.a_2 welcomeScreenIntentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.welcomeScreenActivityPathProvider = welcomeScreenActivityPathProvider;
    this.remoteConfigIdProvider = remoteConfigIdProvider;
    this.welcomeScreenIntentProvider = welcomeScreenIntentProvider;
  }

  public static LyftModule_ProvideFirebaseConfigServiceFactory create(LyftModule module,
      f7.a_2 contextProvider, f7.a_2 contentfulClientProvider,
      f7.a_2 welcomeScreenActivityPathProvider, f7.a_2 remoteConfigIdProvider,
      f7.a_2 welcomeScreenIntentProvider) {
    return new LyftModule_ProvideFirebaseConfigServiceFactory(module, contextProvider, contentfulClientProvider, welcomeScreenActivityPathProvider, remoteConfigIdProvider, welcomeScreenIntentProvider);
  }

  public static FirebaseRemoteConfigService provideFirebaseConfigService(LyftModule module,
      Context context, ContentfulClient contentfulClient, String welcomeActivityScreen,
      String remoteConfigId, Intent welcomeScreenIntent) {
    return c_2.c(module.provideFirebaseConfigService(context, contentfulClient, welcomeActivityScreen, remoteConfigId, welcomeScreenIntent));
  }

  @Override
  public FirebaseRemoteConfigService get() {
    // All five providers are resolved on each get() before the module is called. Non-String casts
    // are checked at run time, but the two Strings rely only on position.
    return provideFirebaseConfigService(module, (Context) contextProvider.get(), (ContentfulClient) contentfulClientProvider.get(), (String) welcomeScreenActivityPathProvider.get(), (String) remoteConfigIdProvider.get(), (Intent) welcomeScreenIntentProvider.get());
  }
}
