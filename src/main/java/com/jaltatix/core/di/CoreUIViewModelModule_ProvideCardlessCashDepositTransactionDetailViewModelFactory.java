/*
 * Builds a CardlessWithdrawalTransactionDetailViewModel for Dagger from an ApiService, a
 * ContentfulClient and a DispatcherProvider. The three providers are stored at construction and
 * are only resolved inside get(), which feeds them to the static provide method. That method
 * forwards to CoreUIViewModelModule.INSTANCE and throws NullPointerException if the module hands
 * back null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory implements Factory<CardlessWithdrawalTransactionDetailViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory(apiServiceProvider, contentfulClientProvider, dispatchersProvider);
  }

  /**
   * Usable directly with arguments built by hand; the null check runs on the module's result, not
   * on the arguments passed in.
   */
  public static CardlessWithdrawalTransactionDetailViewModel provideCardlessCashDepositTransactionDetailViewModel(ApiService apiService, ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardlessCashDepositTransactionDetailViewModel(apiService, contentfulClient, dispatchers));
  }

  @Override
  public CardlessWithdrawalTransactionDetailViewModel get() {
    // Resolves the providers left to right on each call, so a provider that creates new objects
    // gives a fresh set of dependencies each time get() runs.
    return provideCardlessCashDepositTransactionDetailViewModel(apiServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
