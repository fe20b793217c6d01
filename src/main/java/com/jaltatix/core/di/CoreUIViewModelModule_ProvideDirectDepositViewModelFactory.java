/*
 * Builds DirectDepositViewModel objects for Dagger from an API service, a ContentfulClient, a
 * FileDownloader, dispatchers and preference storage. The providers are captured at construction
 * and are only resolved in get(), which hands the five results to the static
 * provideDirectDepositViewModel. That method delegates to CoreUIViewModelModule.INSTANCE and
 * raises NullPointerException if the module yields null. Because nothing is cached, each get()
 * leads to a new module call.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.utils.FileDownloader;
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideDirectDepositViewModelFactory implements Factory<DirectDepositViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  /**
   * This is the third parameter in the constructor, create and the static method, and get() passes
   * it third; all four must keep the same order when a parameter is added or removed.
   */
  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvideDirectDepositViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CoreUIViewModelModule_ProvideDirectDepositViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideDirectDepositViewModelFactory(apiServiceProvider, contentfulClientProvider, fileDownloaderProvider, dispatchersProvider, preferencesProvider);
  }

  /**
   * Skips the factory and its providers entirely, so it can be called with dependencies obtained
   * elsewhere.
   */
  public static DirectDepositViewModel provideDirectDepositViewModel(ApiService apiService, ContentfulClient contentfulClient, FileDownloader fileDownloader, DispatcherProvider dispatchers, PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideDirectDepositViewModel(apiService, contentfulClient, fileDownloader, dispatchers, preferences));
  }

  @Override
  public DirectDepositViewModel get() {
    // Providers are resolved left to right before the module runs; if any one of them fails, the
    // module is never called.
    return provideDirectDepositViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), fileDownloaderProvider.get(), dispatchersProvider.get(), preferencesProvider.get());
  }
}
