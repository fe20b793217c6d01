/*
 * Builds the welcome-screen Intent from a Context. On each get() the Context comes from the
 * injected provider, goes to LyftModule, and the returned Intent is null-checked.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;
import android.content.Intent;

public final class LyftModule_ProvideWelcomeScreenIntentFactory implements Factory<Intent> {
  private final LyftModule module;

  /**
   * Raw Provider cast to Context in get(), so it must be bound to a Context.
   */
  private final Provider contextProvider;

  public LyftModule_ProvideWelcomeScreenIntentFactory(LyftModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LyftModule_ProvideWelcomeScreenIntentFactory create(LyftModule module,
      Provider contextProvider) {
    return new LyftModule_ProvideWelcomeScreenIntentFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context, and it applies the same null check.
   */
  public static Intent provideWelcomeScreenIntent(LyftModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideWelcomeScreenIntent(context));
  }

  @Override
  public Intent get() {
    // Because the module is called on every get(), the Intent returned depends on the module.
    return provideWelcomeScreenIntent(module, (Context) contextProvider.get());
  }
}
