/*
 * Supplies TaxFormsViewModel to Dagger. On each get() it fetches an ApiService, a
 * PreferenceService, a FileDownloader and a DispatcherProvider from its Providers and passes them
 * to the module's provideTaxFormsViewModel. Here the FileDownloader precedes the
 * DispatcherProvider in every signature, the reverse of the statement factory, so arguments to
 * create must follow this class's order.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.utils.FileDownloader;
import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideTaxFormsViewModelFactory implements Factory<TaxFormsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the four Providers unchanged; nothing is resolved until get().
   */
  public CoreUIViewModelModule_ProvideTaxFormsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideTaxFormsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideTaxFormsViewModelFactory(apiServiceProvider, preferencesProvider, fileDownloaderProvider, dispatchersProvider);
  }

  public static TaxFormsViewModel provideTaxFormsViewModel(ApiService apiService, PreferenceService preferences, FileDownloader fileDownloader, DispatcherProvider dispatchers) {
    // A null return from the module becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideTaxFormsViewModel(apiService, preferences, fileDownloader, dispatchers));
  }

  @Override
  public TaxFormsViewModel get() {
    // One get() triggers four Provider calls, then one module call, all in left-to-right order.
    return provideTaxFormsViewModel(apiServiceProvider.get(), preferencesProvider.get(), fileDownloaderProvider.get(), dispatchersProvider.get());
  }
}
