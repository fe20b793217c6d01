package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideContentfulSpaceFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideContentfulSpaceFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulSpaceFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulSpaceFactory(module);
  }

  public static String provideContentfulSpace(LyftModule module) {
    return c_2.c(module.provideContentfulSpace());
  }

  @Override
  public String get() {
    // Every get() asks the module again; no space value is kept in this class.
    return provideContentfulSpace(module);
  }
}
