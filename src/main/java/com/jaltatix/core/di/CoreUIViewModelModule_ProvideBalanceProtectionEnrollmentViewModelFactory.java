/*
 * Assembles a BalanceProtectionEnrollmentViewModel from an ApiService, a ContentfulClient, a
 * PreferenceService and a DispatcherProvider through CoreUIViewModelModule. Construction only
 * stores the Providers. get() resolves all four in the module's parameter order and calls the
 * static provideBalanceProtectionEnrollmentViewModel, which forwards to the module and turns a
 * null result into a NullPointerException. No result is kept between calls.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory implements Factory<BalanceProtectionEnrollmentViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider,
      Provider<PreferenceService> preferencesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BalanceProtectionEnrollmentViewModel get() {
    // The order of calls here (api, contentful, preferences, dispatchers) differs from the
    // backup-balance factory, where dispatchers come before preferences. Each factory follows its
    // own module method.
    return provideBalanceProtectionEnrollmentViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }

  public static CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider,
      Provider<PreferenceService> preferencesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory(apiServiceProvider, contentfulClientProvider, preferencesProvider, dispatchersProvider);
  }

  /**
   * Each call goes to the single CoreUIViewModelModule.INSTANCE, so every factory in this package
   * shares the same module object.
   */
  public static BalanceProtectionEnrollmentViewModel provideBalanceProtectionEnrollmentViewModel(
      ApiService apiService, ContentfulClient contentfulClient, PreferenceService preferences,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBalanceProtectionEnrollmentViewModel(apiService, contentfulClient, preferences, dispatchers));
  }
}
