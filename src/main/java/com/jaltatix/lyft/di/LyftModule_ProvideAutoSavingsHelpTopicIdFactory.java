package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideAutoSavingsHelpTopicIdFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideAutoSavingsHelpTopicIdFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideAutoSavingsHelpTopicIdFactory create(LyftModule module) {
    return new LyftModule_ProvideAutoSavingsHelpTopicIdFactory(module);
  }

  public static String provideAutoSavingsHelpTopicId(LyftModule module) {
    return c_2.c(module.provideAutoSavingsHelpTopicId());
  }

  @Override
  public String get() {
    // Each get() calls the module again; this factory keeps no copy of the returned topic id.
    return provideAutoSavingsHelpTopicId(module);
  }
}
