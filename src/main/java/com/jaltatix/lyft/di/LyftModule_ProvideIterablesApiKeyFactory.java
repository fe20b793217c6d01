/*
 * Makes LyftModule's API key String available to the Dagger graph: get and the static helper both
 * call the module's provideIterablesApiKey each time, and checkNotNullFromProvides throws a
 * NullPointerException rather than letting a null key be injected.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LyftModule_ProvideIterablesApiKeyFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideIterablesApiKeyFactory(LyftModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideIterablesApiKey(module);
  }

  public static LyftModule_ProvideIterablesApiKeyFactory create(LyftModule module) {
    return new LyftModule_ProvideIterablesApiKeyFactory(module);
  }

  public static String provideIterablesApiKey(LyftModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIterablesApiKey());
  }
}
