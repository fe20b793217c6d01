/*
 * Provides a GetSharedFilesDir built from an Android Context by AppModule.provideSharedFilesDir;
 * the Context is read from contextProvider each time get() runs.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.core.file.GetSharedFilesDir;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSharedFilesDirFactory implements Factory<GetSharedFilesDir> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedFilesDirFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideSharedFilesDirFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedFilesDirFactory(module, contextProvider);
  }

  public static GetSharedFilesDir provideSharedFilesDir(AppModule module, Context context) {
    // A null from the module throws NullPointerException; otherwise the module's object is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideSharedFilesDir(context));
  }

  @Override
  public GetSharedFilesDir get() {
    return provideSharedFilesDir(module, contextProvider.get());
  }
}
