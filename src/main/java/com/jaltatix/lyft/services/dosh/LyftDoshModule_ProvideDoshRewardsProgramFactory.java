/*
 * Supplies the rewards program name String that LyftDoshModule derives from a Context. The Context
 * comes from a Provider resolved on each get call. The module call's result is null-checked, so a
 * null name throws a NullPointerException instead of being injected.
 */
package com.jaltatix.lyft.services.dosh;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LyftDoshModule_ProvideDoshRewardsProgramFactory implements Factory<String> {
  private final LyftDoshModule module;

  private final Provider<Context> contextProvider;

  public LyftDoshModule_ProvideDoshRewardsProgramFactory(LyftDoshModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched at call time rather than at construction, so the factory can be built
    // before a Context is available.
    return provideDoshRewardsProgram(module, contextProvider.get());
  }

  public static LyftDoshModule_ProvideDoshRewardsProgramFactory create(LyftDoshModule module,
      Provider<Context> contextProvider) {
    return new LyftDoshModule_ProvideDoshRewardsProgramFactory(module, contextProvider);
  }

  public static String provideDoshRewardsProgram(LyftDoshModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoshRewardsProgram(context));
  }
}
