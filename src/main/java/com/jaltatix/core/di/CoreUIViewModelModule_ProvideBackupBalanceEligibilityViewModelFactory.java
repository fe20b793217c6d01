/*
 * Delivers a BackupBalanceEligibilityViewModel made by CoreUIViewModelModule from an ApiService, a
 * PreferenceService and a DispatcherProvider. The constructor records the three Providers. Each
 * get() call resolves them and passes them to the static provideBackupBalanceEligibilityViewModel,
 * which forwards them to the module and refuses a null view model.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.backupbalance.BackupBalanceEligibilityViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBackupBalanceEligibilityViewModelFactory implements Factory<BackupBalanceEligibilityViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBackupBalanceEligibilityViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BackupBalanceEligibilityViewModel get() {
    // Here preferences come before dispatchers, unlike the auto-payout factory, because the order
    // follows this module method's signature and not a shared convention.
    return provideBackupBalanceEligibilityViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }

  public static CoreUIViewModelModule_ProvideBackupBalanceEligibilityViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBackupBalanceEligibilityViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null. Otherwise
   * the module's instance is returned unchanged.
   */
  public static BackupBalanceEligibilityViewModel provideBackupBalanceEligibilityViewModel(
      ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBackupBalanceEligibilityViewModel(apiService, preferences, dispatchers));
  }
}
