/*
 * Supplies the Contentful space string, fetched from the held LyftModule each time get() is
 * called.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideContentfulSpaceFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideContentfulSpaceFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulSpaceFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulSpaceFactory(module);
  }

  public static String provideContentfulSpace(LyftModule module) {
    // Null from the module is turned into an immediate NullPointerException rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(module.provideContentfulSpace());
  }

  @Override
  public String get() {
    return provideContentfulSpace(module);
  }
}
