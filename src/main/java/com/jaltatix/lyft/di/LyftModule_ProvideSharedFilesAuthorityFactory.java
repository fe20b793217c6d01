package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import android.content.Context;

public final class LyftModule_ProvideSharedFilesAuthorityFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 contextProvider;

  public LyftModule_ProvideSharedFilesAuthorityFactory(LyftModule module,
      f7.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LyftModule_ProvideSharedFilesAuthorityFactory create(LyftModule module,
      f7.a_2 contextProvider) {
    return new LyftModule_ProvideSharedFilesAuthorityFactory(module, contextProvider);
  }

  public static String provideSharedFilesAuthority(LyftModule module, Context context) {
    return c_2.c(module.provideSharedFilesAuthority(context));
  }

  @Override
  public String get() {
    // The authority string is computed from the Context on every get(), so it follows whatever
    // Context the provider returns at that moment.
    return provideSharedFilesAuthority(module, (Context) contextProvider.get());
  }
}
