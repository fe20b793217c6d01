/*
 * Produces a GetUriForSharedFile from an Android Context and an authority String via
 * AppModule.provideGetUriForSharedFile. Its output is the type that
 * AppModule_ProvideOpenPdfFileFactory takes, so resolving a PDF opener through these types
 * resolves this factory's Context and authority too.
 */
package com.jaltatix.core.di;

import android.content.Context;
import com.jaltatix.core.file.GetUriForSharedFile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideGetUriForSharedFileFactory implements Factory<GetUriForSharedFile> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * A plain String binding: the type alone does not tell it apart from the other String providers
   * in the graph, so only the provider passed into this slot decides which value arrives.
   */
  private final Provider<String> sharedFilesAuthorityProvider;

  public AppModule_ProvideGetUriForSharedFileFactory(AppModule module, Provider<Context> contextProvider, Provider<String> sharedFilesAuthorityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedFilesAuthorityProvider = sharedFilesAuthorityProvider;
  }

  public static AppModule_ProvideGetUriForSharedFileFactory create(AppModule module, Provider<Context> contextProvider, Provider<String> sharedFilesAuthorityProvider) {
    return new AppModule_ProvideGetUriForSharedFileFactory(module, contextProvider, sharedFilesAuthorityProvider);
  }

  /**
   * Takes already resolved values; a null from the module throws NullPointerException.
   */
  public static GetUriForSharedFile provideGetUriForSharedFile(AppModule module, Context context, String sharedFilesAuthority) {
    return Preconditions.checkNotNullFromProvides(module.provideGetUriForSharedFile(context, sharedFilesAuthority));
  }

  @Override
  public GetUriForSharedFile get() {
    // The Context is read before the authority, in the module method's parameter order.
    return provideGetUriForSharedFile(module, contextProvider.get(), sharedFilesAuthorityProvider.get());
  }
}
