package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideWelcomeScreenActivityPathFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideWelcomeScreenActivityPathFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideWelcomeScreenActivityPathFactory create(LyftModule module) {
    return new LyftModule_ProvideWelcomeScreenActivityPathFactory(module);
  }

  public static String provideWelcomeScreenActivityPath(LyftModule module) {
    return c_2.c(module.provideWelcomeScreenActivityPath());
  }

  @Override
  public String get() {
    // The path string is taken from the module on each get() and not stored here.
    return provideWelcomeScreenActivityPath(module);
  }
}
