/*
 * Gives Dagger a way to build TransactionDetailViewModel from six dependencies: ApiService,
 * PreferenceService, ContentfulClient, DataHelper, DispatcherProvider and FeatureFlagService. Each
 * is held as a Provider and resolved only inside get(). get() then forwards all six to
 * CoreUIViewModelModule.provideTransactionDetailViewModel and rejects a null result. Among these
 * factories it is the only one that takes a DataHelper.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory implements Factory<TransactionDetailViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * Each assignment copies a Provider reference. The Providers must be non-null, or get() fails
   * with NullPointerException at its first dereference.
   */
  public CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DataHelper> dataHelperProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  /**
   * Returns a new factory per call, passing the six Providers through in the same order the
   * constructor declares them.
   */
  public static CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DataHelper> dataHelperProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory(apiServiceProvider, preferencesProvider, contentfulClientProvider, dataHelperProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  public static TransactionDetailViewModel provideTransactionDetailViewModel(ApiService apiService, PreferenceService preferences, ContentfulClient contentfulClient, DataHelper dataHelper, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    // Delegates through the module's static INSTANCE; checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideTransactionDetailViewModel(apiService, preferences, contentfulClient, dataHelper, dispatchers, featureFlagService));
  }

  @Override
  public TransactionDetailViewModel get() {
    // Arguments are evaluated left to right, so dataHelperProvider is queried after
    // contentfulClientProvider and before dispatchersProvider. If any Provider throws, the later
    // ones are not asked and no view model is made.
    return provideTransactionDetailViewModel(apiServiceProvider.get(), preferencesProvider.get(), contentfulClientProvider.get(), dataHelperProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
