/*
 * Supplies the shipping Contentful id string from the held LyftModule, fetched again on each
 * get().
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideShippingContentFulIdFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideShippingContentFulIdFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideShippingContentFulIdFactory create(LyftModule module) {
    return new LyftModule_ProvideShippingContentFulIdFactory(module);
  }

  public static String provideShippingContentFulId(LyftModule module) {
    // A null id from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideShippingContentFulId());
  }

  @Override
  public String get() {
    return provideShippingContentFulId(module);
  }
}
