/*
 * Derives the shared-files authority string from a Context. get() pulls the Context from the
 * injected provider, asks LyftModule for the authority and rejects null.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class LyftModule_ProvideSharedFilesAuthorityFactory implements Factory<String> {
  private final LyftModule module;

  /**
   * Raw Provider that must yield a Context, because get() casts its result to Context.
   */
  private final Provider contextProvider;

  public LyftModule_ProvideSharedFilesAuthorityFactory(LyftModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LyftModule_ProvideSharedFilesAuthorityFactory create(LyftModule module,
      Provider contextProvider) {
    return new LyftModule_ProvideSharedFilesAuthorityFactory(module, contextProvider);
  }

  /**
   * Static variant that takes a Context directly, so no factory instance or provider is needed.
   */
  public static String provideSharedFilesAuthority(LyftModule module, Context context) {
    // A null authority from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharedFilesAuthority(context));
  }

  @Override
  public String get() {
    return provideSharedFilesAuthority(module, (Context) contextProvider.get());
  }
}
