/*
 * Supplies the Contentful environment name string by calling the held LyftModule on each get().
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideContentfulEnvironmentNameFactory implements Factory<String> {
  private final LyftModule module;

  /**
   * The module reference is kept, and the name is not read here; it is only fetched when get()
   * runs.
   */
  public LyftModule_ProvideContentfulEnvironmentNameFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulEnvironmentNameFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulEnvironmentNameFactory(module);
  }

  public static String provideContentfulEnvironmentName(LyftModule module) {
    // A null name from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideContentfulEnvironmentName());
  }

  @Override
  public String get() {
    return provideContentfulEnvironmentName(module);
  }
}
