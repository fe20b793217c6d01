package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.ResourceService;

public final class LyftModule_ProvidePasswordValidatorFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 resourcesProvider;

  public LyftModule_ProvidePasswordValidatorFactory(LyftModule module,
      f7.a_2 resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static LyftModule_ProvidePasswordValidatorFactory create(LyftModule module,
      f7.a_2 resourcesProvider) {
    return new LyftModule_ProvidePasswordValidatorFactory(module, resourcesProvider);
  }

  public static PasswordValidator providePasswordValidator(LyftModule module,
      ResourceService resourceService) {
    return c_2.c(module.providePasswordValidator(resourceService));
  }

  @Override
  public PasswordValidator get() {
    // The ResourceService is taken from the provider at each get(), so a validator built later
    // uses whatever the provider yields then.
    return providePasswordValidator(module, (ResourceService) resourcesProvider.get());
  }
}
