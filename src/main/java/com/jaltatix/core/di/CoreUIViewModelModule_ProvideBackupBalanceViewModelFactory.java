/*
 * Builds a BackupBalanceViewModel by passing an ApiService, a ContentfulClient, a
 * DispatcherProvider and a PreferenceService to CoreUIViewModelModule. The four Providers are held
 * until get(), which resolves them and goes through the static provideBackupBalanceViewModel,
 * where the module call and the null check happen. The factory itself holds no view model, so each
 * get() is a separate request to the module.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.backupbalance.BackupBalanceViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBackupBalanceViewModelFactory implements Factory<BackupBalanceViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvideBackupBalanceViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BackupBalanceViewModel get() {
    // The ContentfulClient is requested even if the view model never uses it, because every
    // argument is resolved before the module is called.
    return provideBackupBalanceViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get(), preferencesProvider.get());
  }

  public static CoreUIViewModelModule_ProvideBackupBalanceViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideBackupBalanceViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider, preferencesProvider);
  }

  /**
   * A null ContentfulClient or other argument is not checked here; only the module's return value
   * is checked, and a null return raises a NullPointerException.
   */
  public static BackupBalanceViewModel provideBackupBalanceViewModel(ApiService apiService,
      ContentfulClient contentfulClient, DispatcherProvider dispatchers,
      PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBackupBalanceViewModel(apiService, contentfulClient, dispatchers, preferences));
  }
}
