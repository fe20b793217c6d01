/*
 * Provides the welcome-screen activity path string by delegating each get() to the held
 * LyftModule.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideWelcomeScreenActivityPathFactory implements Factory<String> {
  private final LyftModule module;

  /**
   * Only the module is stored, and the path is read lazily when get() is called.
   */
  public LyftModule_ProvideWelcomeScreenActivityPathFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideWelcomeScreenActivityPathFactory create(LyftModule module) {
    return new LyftModule_ProvideWelcomeScreenActivityPathFactory(module);
  }

  public static String provideWelcomeScreenActivityPath(LyftModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for the
    // path.
    return Preconditions.checkNotNullFromProvides(module.provideWelcomeScreenActivityPath());
  }

  @Override
  public String get() {
    return provideWelcomeScreenActivityPath(module);
  }
}
