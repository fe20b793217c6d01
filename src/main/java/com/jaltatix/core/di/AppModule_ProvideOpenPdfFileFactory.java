/*
 * Supplies an OpenPdfFile built by AppModule.provideOpenPdfFile from a Context and a
 * GetUriForSharedFile. The second input is the type AppModule_ProvideGetUriForSharedFileFactory
 * produces. This factory therefore sits one step downstream of that one and of its Context and
 * authority inputs.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.core.file.GetUriForSharedFile;
import com.jaltatix.core.file.OpenPdfFile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideOpenPdfFileFactory implements Factory<OpenPdfFile> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider, so the URI helper is created only when get() runs, not when this factory
   * is constructed.
   */
  private final Provider<GetUriForSharedFile> getUriForSharedFileProvider;

  public AppModule_ProvideOpenPdfFileFactory(AppModule module, Provider<Context> contextProvider, Provider<GetUriForSharedFile> getUriForSharedFileProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getUriForSharedFileProvider = getUriForSharedFileProvider;
  }

  public static AppModule_ProvideOpenPdfFileFactory create(AppModule module, Provider<Context> contextProvider, Provider<GetUriForSharedFile> getUriForSharedFileProvider) {
    return new AppModule_ProvideOpenPdfFileFactory(module, contextProvider, getUriForSharedFileProvider);
  }

  public static OpenPdfFile provideOpenPdfFile(AppModule module, Context context, GetUriForSharedFile getUriForSharedFile) {
    return Preconditions.checkNotNullFromProvides(module.provideOpenPdfFile(context, getUriForSharedFile));
  }

  @Override
  public OpenPdfFile get() {
    // The Context is read first, then the URI helper, mirroring provideOpenPdfFile's parameters; a
    // null OpenPdfFile throws NullPointerException.
    return provideOpenPdfFile(module, contextProvider.get(), getUriForSharedFileProvider.get());
  }
}
