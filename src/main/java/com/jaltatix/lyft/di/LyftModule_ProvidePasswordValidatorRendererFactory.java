package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.services.PasswordValidationResultRenderer;
import com.jaltatix.core.services.ResourceService;

public final class LyftModule_ProvidePasswordValidatorRendererFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 resourcesProvider;

  public LyftModule_ProvidePasswordValidatorRendererFactory(LyftModule module,
      f7.a_2 resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static LyftModule_ProvidePasswordValidatorRendererFactory create(LyftModule module,
      f7.a_2 resourcesProvider) {
    return new LyftModule_ProvidePasswordValidatorRendererFactory(module, resourcesProvider);
  }

  /**
   * This is the static entry point for callers that already hold a ResourceService.
   */
  public static PasswordValidationResultRenderer providePasswordValidatorRenderer(LyftModule module,
      ResourceService resourceService) {
    return c_2.c(module.providePasswordValidatorRenderer(resourceService));
  }

  @Override
  public PasswordValidationResultRenderer get() {
    // The provider is read once per get(). A provider of the wrong type shows up here as
    // ClassCastException.
    return providePasswordValidatorRenderer(module, (ResourceService) resourcesProvider.get());
  }
}
