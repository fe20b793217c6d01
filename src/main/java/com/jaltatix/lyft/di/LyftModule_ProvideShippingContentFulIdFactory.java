package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

public final class LyftModule_ProvideShippingContentFulIdFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvideShippingContentFulIdFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideShippingContentFulIdFactory create(LyftModule module) {
    return new LyftModule_ProvideShippingContentFulIdFactory(module);
  }

  public static String provideShippingContentFulId(LyftModule module) {
    return c_2.c(module.provideShippingContentFulId());
  }

  @Override
  public String get() {
    // Each lookup asks the module again; this factory keeps no copy of the id.
    return provideShippingContentFulId(module);
  }
}
