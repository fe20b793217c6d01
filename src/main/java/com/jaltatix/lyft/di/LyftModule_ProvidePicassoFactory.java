package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.custom.PicassoWrapper;

public final class LyftModule_ProvidePicassoFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_ProvidePicassoFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvidePicassoFactory create(LyftModule module) {
    return new LyftModule_ProvidePicassoFactory(module);
  }

  public static PicassoWrapper providePicasso(LyftModule module) {
    return c_2.c(module.providePicasso());
  }

  @Override
  public PicassoWrapper get() {
    // Each call goes back to the module; no PicassoWrapper is held in this class.
    return providePicasso(module);
  }
}
