/*
 * Makes StatementViewModel available to Dagger. get() draws an ApiService, a ContentfulClient, a
 * DispatcherProvider and a FileDownloader from the stored Providers and delegates to the module's
 * provideStatementViewModel, whose result must be non-null. The class holds no state besides its
 * four final Providers.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.utils.FileDownloader;
import com.jaltatix.core.viewmodel.statements.StatementViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideStatementViewModelFactory implements Factory<StatementViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  /**
   * Parameter order must match create and get. Since all four types are distinct, a misordering is
   * a compile error, not a silent miswire.
   */
  public CoreUIViewModelModule_ProvideStatementViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FileDownloader> fileDownloaderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  public static CoreUIViewModelModule_ProvideStatementViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FileDownloader> fileDownloaderProvider) {
    return new CoreUIViewModelModule_ProvideStatementViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider, fileDownloaderProvider);
  }

  public static StatementViewModel provideStatementViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers, FileDownloader fileDownloader) {
    // Goes through CoreUIViewModelModule.INSTANCE and wraps the call in checkNotNullFromProvides,
    // which raises NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideStatementViewModel(apiService, contentfulClient, dispatchers, fileDownloader));
  }

  @Override
  public StatementViewModel get() {
    // FileDownloader is requested last, after apiService, contentfulClient and dispatchers.
    return provideStatementViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), fileDownloaderProvider.get());
  }
}
