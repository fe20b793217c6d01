/*
 * Produces a PasswordValidationResultRenderer by giving LyftModule a ResourceService taken from
 * the injected provider. The module call and the null check both run again on each get().
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.jaltatix.core.services.PasswordValidationResultRenderer;
import com.jaltatix.core.services.ResourceService;

public final class LyftModule_ProvidePasswordValidatorRendererFactory implements Factory<PasswordValidationResultRenderer> {
  private final LyftModule module;

  /**
   * The only input besides the module; its raw value is cast to ResourceService in get().
   */
  private final Provider resourcesProvider;

  public LyftModule_ProvidePasswordValidatorRendererFactory(LyftModule module,
      Provider resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static LyftModule_ProvidePasswordValidatorRendererFactory create(LyftModule module,
      Provider resourcesProvider) {
    return new LyftModule_ProvidePasswordValidatorRendererFactory(module, resourcesProvider);
  }

  /**
   * Lets a caller supply the ResourceService itself instead of going through the provider.
   */
  public static PasswordValidationResultRenderer providePasswordValidatorRenderer(LyftModule module,
      ResourceService resourceService) {
    // If the module returns null, NullPointerException is thrown here, so consumers always get a
    // renderer.
    return Preconditions.checkNotNullFromProvides(module.providePasswordValidatorRenderer(resourceService));
  }

  @Override
  public PasswordValidationResultRenderer get() {
    // The provider is consulted on every call, so its scoping decides whether the same
    // ResourceService is reused.
    return providePasswordValidatorRenderer(module, (ResourceService) resourcesProvider.get());
  }
}
