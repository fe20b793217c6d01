package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideContentfulEnvironmentNameFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideContentfulEnvironmentNameFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideContentfulEnvironmentNameFactory create(LyftModule module) {
    return new LyftModule_ProvideContentfulEnvironmentNameFactory(module);
  }

  public static String provideContentfulEnvironmentName(LyftModule module) {
    return c_2.c(module.provideContentfulEnvironmentName());
  }

  @Override
  public String get() {
    // Nothing is held besides the module, so every lookup goes back to the module for the
    // environment name.
    return provideContentfulEnvironmentName(module);
  }
}
