/*
 * Dagger factory that supplies the ClipboardManager from AppModule.provideClipboardService,
 * through both the static method and get.
 */
package com.jaltatix.core.di;

import android.content.ClipboardManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClipboardServiceFactory implements Factory<ClipboardManager> {
  private final AppModule module;

  public AppModule_ProvideClipboardServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideClipboardServiceFactory create(AppModule module) {
    return new AppModule_ProvideClipboardServiceFactory(module);
  }

  public static ClipboardManager provideClipboardService(AppModule module) {
    // Fails fast with a NullPointerException if the module returns null, rather than handing null
    // to the class being injected.
    return Preconditions.checkNotNullFromProvides(module.provideClipboardService());
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardService(module);
  }
}
