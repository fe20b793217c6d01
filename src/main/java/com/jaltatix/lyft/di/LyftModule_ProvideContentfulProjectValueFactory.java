/*
 * Exposes the Contentful project value string from the held LyftModule, re-reading it on each
 * get() call.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideContentfulProjectValueFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideContentfulProjectValueFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulProjectValueFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulProjectValueFactory(module);
  }

  public static String provideContentfulProjectValue(LyftModule module) {
    // checkNotNullFromProvides rejects a null value with NullPointerException before it reaches
    // injection sites.
    return Preconditions.checkNotNullFromProvides(module.provideContentfulProjectValue());
  }

  @Override
  public String get() {
    return provideContentfulProjectValue(module);
  }
}
