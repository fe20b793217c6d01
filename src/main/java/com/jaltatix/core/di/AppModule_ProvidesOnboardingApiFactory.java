/*
 * Exposes the OnboardingApi held or built by AppModule. The get method routes through the static
 * providesOnboardingApi method, so callers using either one get the same null check.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.OnboardingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesOnboardingApiFactory implements Factory<OnboardingApi> {
  private final AppModule module;

  public AppModule_ProvidesOnboardingApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesOnboardingApiFactory create(AppModule module) {
    return new AppModule_ProvidesOnboardingApiFactory(module);
  }

  public static OnboardingApi providesOnboardingApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesOnboardingApi());
  }

  @Override
  public OnboardingApi get() {
    // No caching happens here, so each call reaches the module method again.
    return providesOnboardingApi(module);
  }
}
