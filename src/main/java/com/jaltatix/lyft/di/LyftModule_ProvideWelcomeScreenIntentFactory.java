package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import android.content.Context;
import android.content.Intent;

public final class LyftModule_ProvideWelcomeScreenIntentFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 contextProvider;

  public LyftModule_ProvideWelcomeScreenIntentFactory(LyftModule module,
      f7.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LyftModule_ProvideWelcomeScreenIntentFactory create(LyftModule module,
      f7.a_2 contextProvider) {
    return new LyftModule_ProvideWelcomeScreenIntentFactory(module, contextProvider);
  }

  public static Intent provideWelcomeScreenIntent(LyftModule module, Context context) {
    return c_2.c(module.provideWelcomeScreenIntent(context));
  }

  @Override
  public Intent get() {
    // Each get() asks the module again with the current Context, so callers get whatever Intent it
    // returns for that call. Nothing is cached here.
    return provideWelcomeScreenIntent(module, (Context) contextProvider.get());
  }
}
