package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideContentfulTokenFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideContentfulTokenFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulTokenFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulTokenFactory(module);
  }

  public static String provideContentfulToken(LyftModule module) {
    return c_2.c(module.provideContentfulToken());
  }

  @Override
  public String get() {
    // The token is fetched from the module on each get() and never stored here.
    return provideContentfulToken(module);
  }
}
