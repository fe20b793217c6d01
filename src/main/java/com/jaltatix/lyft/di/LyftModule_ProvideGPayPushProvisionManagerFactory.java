/*
 * Supplies the GPayUiService.GPayPushProvisionManager that LyftModule builds. It takes no other
 * dependencies, so every get() simply calls the module and null-checks the result.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.jaltatix.core.services.provisioning.GPayUiService;

public final class LyftModule_ProvideGPayPushProvisionManagerFactory implements Factory<GPayUiService.GPayPushProvisionManager> {
  private final LyftModule module;

  public LyftModule_ProvideGPayPushProvisionManagerFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideGPayPushProvisionManagerFactory create(LyftModule module) {
    return new LyftModule_ProvideGPayPushProvisionManagerFactory(module);
  }

  /**
   * Static variant usable with just a module reference.
   */
  public static GPayUiService.GPayPushProvisionManager provideGPayPushProvisionManager(
      LyftModule module) {
    // The module must not return null here, because checkNotNullFromProvides throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(module.provideGPayPushProvisionManager());
  }

  @Override
  public GPayUiService.GPayPushProvisionManager get() {
    return provideGPayPushProvisionManager(module);
  }
}
