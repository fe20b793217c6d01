/*
 * Hands the auto-savings help topic id string to the dependency graph: every get() asks the held
 * LyftModule again and passes the result through a null check.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LyftModule_ProvideAutoSavingsHelpTopicIdFactory implements Factory<String> {
  private final LyftModule module;

  public LyftModule_ProvideAutoSavingsHelpTopicIdFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_ProvideAutoSavingsHelpTopicIdFactory create(LyftModule module) {
    return new LyftModule_ProvideAutoSavingsHelpTopicIdFactory(module);
  }

  public static String provideAutoSavingsHelpTopicId(LyftModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // consumer ever receives a null topic id.
    return Preconditions.checkNotNullFromProvides(module.provideAutoSavingsHelpTopicId());
  }

  @Override
  public String get() {
    return provideAutoSavingsHelpTopicId(module);
  }
}
