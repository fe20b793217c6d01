package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideContentfulProjectValueFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideContentfulProjectValueFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulProjectValueFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulProjectValueFactory(module);
  }

  public static String provideContentfulProjectValue(LyftModule module) {
    return c_2.c(module.provideContentfulProjectValue());
  }

  @Override
  public String get() {
    // Each call reaches the module afresh; the factory adds no caching of the project value.
    return provideContentfulProjectValue(module);
  }
}
