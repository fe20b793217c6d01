/*
 * Supplies OCTTransactionDetailViewModel by resolving an API Provider and a dispatcher Provider on
 * demand and passing both to CoreUIViewModelModule.provideOCTTransactionDetailViewModel through a
 * static helper that rejects null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory implements Factory<OCTTransactionDetailViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only records the two Providers; resolution waits for get().
   */
  public CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static form of the constructor, used while the graph is wired.
   */
  public static CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static OCTTransactionDetailViewModel provideOCTTransactionDetailViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOCTTransactionDetailViewModel(apiService, dispatchers));
  }

  @Override
  public OCTTransactionDetailViewModel get() {
    // The API provider is asked before the dispatcher provider, matching the module method's
    // parameter order.
    return provideOCTTransactionDetailViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
