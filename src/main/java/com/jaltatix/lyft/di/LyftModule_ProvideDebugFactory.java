package com.jaltatix.lyft.di;

import dagger.internal.Factory;

public final class LyftModule_ProvideDebugFactory implements Factory<Boolean> {
  private final LyftModule module;

  public LyftModule_ProvideDebugFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideDebugFactory create(LyftModule module) {
    return new LyftModule_ProvideDebugFactory(module);
  }

  public static boolean provideDebug(LyftModule module) {
    return module.provideDebug();
  }

  @Override
  public Boolean get() {
    // This boolean returns without passing through Preconditions.checkNotNullFromProvides, unlike the other factories, and get()
    // boxes it.
    return provideDebug(module);
  }
}
