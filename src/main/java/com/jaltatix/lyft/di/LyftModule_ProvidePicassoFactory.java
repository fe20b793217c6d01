/*
 * Supplies the PicassoWrapper that LyftModule returns, delegating on each get() with no other
 * inputs.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.jaltatix.core.custom.PicassoWrapper;

public final class LyftModule_ProvidePicassoFactory implements Factory<PicassoWrapper> {
  private final LyftModule module;

  public LyftModule_ProvidePicassoFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvidePicassoFactory create(LyftModule module) {
    return new LyftModule_ProvidePicassoFactory(module);
  }

  public static PicassoWrapper providePicasso(LyftModule module) {
    // A null wrapper from the module causes NullPointerException here instead of a null injection.
    return Preconditions.checkNotNullFromProvides(module.providePicasso());
  }

  @Override
  public PicassoWrapper get() {
    return providePicasso(module);
  }
}
