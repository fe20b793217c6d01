/*
 * Creates a PasswordValidator through LyftModule. Each get() first obtains a ResourceService from
 * the injected provider, then passes it to the module and null-checks the validator.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.ResourceService;

public final class LyftModule_ProvidePasswordValidatorFactory implements Factory<PasswordValidator> {
  private final LyftModule module;

  /**
   * Raw Provider; get() casts its value to ResourceService, so the binding must produce that type.
   */
  private final Provider resourcesProvider;

  public LyftModule_ProvidePasswordValidatorFactory(LyftModule module,
      Provider resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static LyftModule_ProvidePasswordValidatorFactory create(LyftModule module,
      Provider resourcesProvider) {
    return new LyftModule_ProvidePasswordValidatorFactory(module, resourcesProvider);
  }

  /**
   * Static form for callers that already have a ResourceService in hand.
   */
  public static PasswordValidator providePasswordValidator(LyftModule module,
      ResourceService resourceService) {
    return Preconditions.checkNotNullFromProvides(module.providePasswordValidator(resourceService));
  }

  @Override
  public PasswordValidator get() {
    // The ResourceService is fetched anew on each call, and the module call follows it.
    return providePasswordValidator(module, (ResourceService) resourcesProvider.get());
  }
}
