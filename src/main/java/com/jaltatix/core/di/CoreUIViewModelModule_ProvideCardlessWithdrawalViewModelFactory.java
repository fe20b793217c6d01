/*
 * Produces CardlessWithdrawalViewModel objects for Dagger from five dependencies, among them a
 * DataHelper and a FeatureFlagService. Construction only records the providers. get() resolves
 * them and calls the static provideCardlessWithdrawalViewModel, which delegates to the
 * CoreUIViewModelModule instance and turns a null result into a NullPointerException. Nothing is
 * cached, so repeated get() calls each reach the module.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory implements Factory<CardlessWithdrawalViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Like the other fields, this holds a provider rather than the FeatureFlagService itself, so a
   * failure to build that service shows up at get() time, not when this factory is created.
   */
  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DataHelper> dataHelperProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DataHelper> dataHelperProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory(apiServiceProvider, contentfulClientProvider, dataHelperProvider, dispatchersProvider, featureFlagServiceProvider);
  }

  /**
   * The parameter order here fixes the order used by get(); adding a dependency means changing
   * this signature, the constructor, create and get() together.
   */
  public static CardlessWithdrawalViewModel provideCardlessWithdrawalViewModel(ApiService apiService, ContentfulClient contentfulClient, DataHelper dataHelper, DispatcherProvider dispatchers, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardlessWithdrawalViewModel(apiService, contentfulClient, dataHelper, dispatchers, featureFlagService));
  }

  @Override
  public CardlessWithdrawalViewModel get() {
    // Each provider.get() runs before the module is called, so an exception from any dependency
    // stops the view model from being built.
    return provideCardlessWithdrawalViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dataHelperProvider.get(), dispatchersProvider.get(), featureFlagServiceProvider.get());
  }
}
