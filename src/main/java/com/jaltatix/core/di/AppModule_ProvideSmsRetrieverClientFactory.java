/*
 * Supplies a Play services SmsRetrieverClient from AppModule.provideSmsRetrieverClient, which
 * takes no injected arguments; anything it needs must already be inside the module.
 */
package com.jaltatix.core.di;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSmsRetrieverClientFactory implements Factory<SmsRetrieverClient> {
  private final AppModule module;

  public AppModule_ProvideSmsRetrieverClientFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideSmsRetrieverClientFactory create(AppModule module) {
    return new AppModule_ProvideSmsRetrieverClientFactory(module);
  }

  public static SmsRetrieverClient provideSmsRetrieverClient(AppModule module) {
    // Each call asks the module again; a null client throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSmsRetrieverClient());
  }

  @Override
  public SmsRetrieverClient get() {
    return provideSmsRetrieverClient(module);
  }
}
